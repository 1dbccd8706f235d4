/*
 * Int-keyed store of values: put, get or remove one entry, or clear all.
 */
package cache;

public interface Cache<T> {

    void clear();

    void put(int key, T info);

    T get(int key);

    void remove(int key);
}
