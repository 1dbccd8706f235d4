package widget.callback;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Handed to the caller of FloatingViewManager.Builder.setDismissListener; the action set with
 * onDismiss runs once the floating view is gone, with (success, tag, view).
 */
public class DismissListener {
    private Function3<? super Boolean, ? super String, ? super View, Unit> action;

    public void onDismiss(Function3<? super Boolean, ? super String, ? super View, Unit> action) {
        this.action = action;
    }

    public void dispatch(boolean success, String tag, View view) {
        if (action != null) action.invoke(success, tag, view);
    }
}
