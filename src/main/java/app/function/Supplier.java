/*
 * Generic supplier interface whose get method yields a value of type T with no arguments.
 */
package app.function;

public interface Supplier<T> {

    T get();
}
