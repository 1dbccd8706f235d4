/*
 * Dialog callback that on confirm passes its single helper to the static
 * UpdateDownloadHelper.runRestartTask; cancel only hands this callback to
 * PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.UpdateDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class UpdateDownloadTask implements DialogCallback {
    public final UpdateDownloadHelper helper;

    public UpdateDownloadTask(UpdateDownloadHelper helper) {
        this.helper = helper;
    }

    /**
     * The helper is passed as an argument rather than called on, so a null helper from the
     * constructor reaches runRestartTask unchecked.
     */
    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        UpdateDownloadHelper.runRestartTask(this.helper);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
