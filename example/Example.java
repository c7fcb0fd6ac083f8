/*
 * Prints the UTF-8 text of each classpath resource named in the arguments, or "not found" when the
 * loader yields no stream, then probes the two constant limiters. Each name is read through a
 * StreamSupplier lambda over the shared loader, and ask reports the boolean tryConsume answers
 * before trying the throwing consume calls.
 */
import io.toro.martini.io.ClassloaderResourceLoader;
import io.toro.martini.io.ResourceLoader;
import io.toro.martini.io.StreamSupplier;
import io.toro.martini.throttling.RateLimitAlgorithm;
import io.toro.martini.throttling.RateLimitException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads each classpath resource named on the command line, then asks the two ready limiters for
 * tokens.
 */
public class Example {

    public static void main(final String[] args) throws IOException {
        final ResourceLoader loader = new ClassloaderResourceLoader();
        for (final String name : args) {
            final StreamSupplier supplier = () -> loader.getResourceStream(name);
            // Try-with-resources skips close on a null resource, so a missing name needs no
            // separate guard here.
            try (InputStream in = supplier.get()) {
                System.out.println(name + ": "
                        + (in == null ? "not found" : new String(in.readAllBytes(), StandardCharsets.UTF_8).trim()));
            }
        }
        ask("ALWAYS_TRUE", RateLimitAlgorithm.ALWAYS_TRUE);
        ask("ALWAYS_FALSE", RateLimitAlgorithm.ALWAYS_FALSE);
    }

    private static void ask(final String name, final RateLimitAlgorithm limiter) {
        // tryConsume declares no checked exception, so its answers are printed outside the try
        // block.
        System.out.println(name + " tryConsume(): " + limiter.tryConsume() + ", tryConsume(5): " + limiter.tryConsume(5L));
        try {
            limiter.consume();
            // Runs only if consume() returned normally; a refusal there skips this call and goes
            // straight to the catch.
            limiter.consume(5L);
            System.out.println(name + " consume() and consume(5): passed");
        } catch (final RateLimitException e) {
            System.out.println(name + " consume(): refused, " + e.getMessage());
        }
    }
}
