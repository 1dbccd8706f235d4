/*
 * Receives an ArrayList of T, or a separate notice through onCancel.
 */
package app.callback2;

import java.util.ArrayList;

public interface ListSelectionCallback<T> {
    void accept(ArrayList<T> list);

    void onCancel();
}
