/*
 * Stateless dialog callback: confirm calls the static MultiVerDlManagerHelper.openRealNameAuth,
 * and cancel passes this callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.MultiVerDlManagerHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class MultiVerManagerSingletonTask implements DialogCallback {
    /**
     * No fields are held, so one shared INSTANCE gives the same behaviour to every caller.
     */
    public static final MultiVerManagerSingletonTask INSTANCE = new MultiVerManagerSingletonTask();

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        MultiVerDlManagerHelper.openRealNameAuth();
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
