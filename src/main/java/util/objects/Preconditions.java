package util.objects;

import java.util.Collection;

/**
 * Argument checks that throw NullPointerException for a null argument or element.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static <T> Collection<T> requireNonNullElements(Collection<T> collection) {
        requireNonNull(collection);
        for (T t : collection) {
            requireNonNull(t);
        }
        return collection;
    }
}
