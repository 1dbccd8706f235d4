/*
 * Callback that receives a View together with a boolean value.
 */
package app.callback2;

import android.view.View;

public interface ViewBoolCallback {
    void accept(View view, boolean value);
}
