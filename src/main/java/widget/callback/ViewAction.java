/*
 * Callback that runs an action against a given View.
 */
package widget.callback;

import android.view.View;

public interface ViewAction {
    void onViewAction(View v);
}
