package app.function;

/**
 * Represents a function that accepts two arguments and produces a result.
 */
public interface BiFunction2<T, U, R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param t the first function argument
     * @param u the second function argument
     * @return the function result
     */
    R apply(T t, U u);
}
