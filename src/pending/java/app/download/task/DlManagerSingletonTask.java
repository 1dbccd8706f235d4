/*
 * Stateless dialog callback: confirm calls the static DlManagerHelper.openRealNameAuth, and cancel
 * passes this callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.DlManagerHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class DlManagerSingletonTask implements DialogCallback {
    /**
     * The class has no fields that could differ, so one shared INSTANCE can serve every caller
     * that uses it.
     */
    public static final DlManagerSingletonTask INSTANCE = new DlManagerSingletonTask();

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        DlManagerHelper.openRealNameAuth();
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
