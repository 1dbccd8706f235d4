package app.function;

/**
 * One method, so a lambda can implement it.
 */
public interface Function4<T, R> {

    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    R apply(T t);
}
