/*
 * Callback that receives an item together with a long value.
 */
package util.functional;

public interface LongObjConsumer<T> {
    
    void accept(T item, long value);
}
