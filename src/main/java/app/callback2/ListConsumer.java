/*
 * Consumer that takes a List of T, the same shape as ListCallback.
 */
package app.callback2;

import java.util.List;

public interface ListConsumer<T> {
    void accept(List<T> list);
}
