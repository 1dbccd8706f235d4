/*
 * Callback that receives a List of T values in one call.
 */
package app.callback2;

import java.util.List;

public interface ListCallback<T> {
    void accept(List<T> list);
}
