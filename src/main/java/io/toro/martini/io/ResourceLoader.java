/*
 * Contract for opening a named resource as a stream; the lookup may throw IOException.
 */
package io.toro.martini.io;

import java.io.IOException;
import java.io.InputStream;

public interface ResourceLoader {

    InputStream getResourceStream(String name) throws IOException;
}
