/*
 * Callbacks an item holder exposes: binding data, restoring Bundle state, reporting position and
 * count, refreshing and releasing.
 */
package app.callback;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ItemCallback {
    void bindData(Object data);
    void restoreState(@Nullable Bundle state);
    int getPosition();
    int getCount();
    void showItem(Object item);
    void refresh();
    void release();
}
