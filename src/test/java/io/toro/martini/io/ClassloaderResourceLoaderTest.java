/*
 * Checks that the classpath loader returns a stream holding a test resource's exact bytes, and
 * null rather than an exception for an unknown name.
 */
package io.toro.martini.io;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

class ClassloaderResourceLoaderTest {

    @Test
    void readsResourceAndGivesNullForUnknownName() throws IOException {
        final ResourceLoader loader = new ClassloaderResourceLoader();
        try (InputStream in = loader.getResourceStream("greeting.txt")) {
            // The trailing newline is compared too, so the resource must hold exactly these six
            // characters.
            assertEquals("hello\n", new String(in.readAllBytes(), UTF_8));
        }
        assertNull(loader.getResourceStream("no/such/resource.txt"));
    }
}
