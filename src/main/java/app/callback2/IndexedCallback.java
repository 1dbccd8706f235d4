/*
 * Callback that receives an item of type T together with its index.
 */
package app.callback2;

public interface IndexedCallback<T> {
    void accept(T item, int index);
}
