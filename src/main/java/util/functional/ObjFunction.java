package util.functional;

/**
 * Function from one value to another.
 */
public interface ObjFunction<T, R> {
    R apply(T value);
}
