package util.functional;

/**
 * Function from an int to a value.
 */
public interface IntResultFunction<R> {
    R apply(int value);
}
