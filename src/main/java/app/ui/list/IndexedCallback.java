/*
 * Single-method callback that is handed a start and end index for a changed range.
 */
package app.ui.list;

public interface IndexedCallback {
    void onRangeChanged(int start, int end);
}
