/*
 * Opens named resources through the class loader that loaded this class and returns whatever
 * stream that loader yields.
 */
package io.toro.martini.io;

import java.io.InputStream;

public class ClassloaderResourceLoader implements ResourceLoader {

    @Override
    public InputStream getResourceStream(final String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }
}
