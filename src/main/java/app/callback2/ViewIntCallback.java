/*
 * Callback that receives a View together with an int value.
 */
package app.callback2;

import android.view.View;

public interface ViewIntCallback {
    void accept(View view, int value);
}
