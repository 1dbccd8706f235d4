package util.functional;

/**
 * Predicate whose test may throw E.
 */
public interface ThrowingPredicate<T, E extends Throwable> {
    boolean test(T value) throws E;
}
