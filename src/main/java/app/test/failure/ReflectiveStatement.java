package app.test.failure;

import java.lang.reflect.InvocationTargetException;

public abstract class ReflectiveStatement {

    // Rethrows the original exception instead of the reflection wrapper.
    public Object evaluate() throws Throwable {
        try {
            return runTarget();
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    /**
     * Reflective calls may throw InvocationTargetException; evaluate unwraps it for callers.
     */
    public abstract Object runTarget() throws Throwable;

}
