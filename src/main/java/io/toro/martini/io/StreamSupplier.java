/*
 * Supplies an input stream on demand; producing it may throw IOException.
 */
package io.toro.martini.io;

import java.io.IOException;
import java.io.InputStream;

@FunctionalInterface
public interface StreamSupplier {

    InputStream get() throws IOException;

}
