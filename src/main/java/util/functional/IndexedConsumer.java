/*
 * Callback that receives an item together with its integer position.
 */
package util.functional;

public interface IndexedConsumer<T> {
    
    void accept(T item, int index);
}
