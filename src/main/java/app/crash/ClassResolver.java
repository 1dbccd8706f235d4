/*
 * Resolves a class by name for stack-frame details. It tries the thread's context class loader,
 * then the system class loader, then Class.forName with this class's own loader. If every attempt
 * fails, it returns null instead of throwing.
 */
package app.crash;

import app.trace.ClassLocator;

public class ClassResolver implements ClassLocator {
    @Override
    public Class<?> loadClass(String name) {
        Class<?> cls = null;
        try {
            ClassLoader currentThreadClassLoader = Thread.currentThread().getContextClassLoader();
            if (currentThreadClassLoader != null) {
                cls = currentThreadClassLoader.loadClass(name);
            }
        } catch (ClassNotFoundException | SecurityException ignored) {
        }
        // Each later attempt runs only while cls is still null, so the first loader that finds the
        // name wins. A null context loader simply falls through to the next attempt.
        if (cls == null) {
            try {
                ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
                if (systemClassLoader != null) {
                    cls = systemClassLoader.loadClass(name);
                }
            } catch (ClassNotFoundException | SecurityException | IllegalStateException | Error ignored2) {
            }
        }
        if (cls == null) {
            try {
                cls = Class.forName(name);
            } catch (ClassNotFoundException | LinkageError ignored3) {
            }
        }
        return cls;
    }
}
