package app.download.task;

import com.mitanor.market.download.UpdateDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Holds one helper fixed at construction, and confirm forwards it to checkAppStateInstall.
 * Cancel leaves the helper untouched, only passing this callback to ignoreCallback.
 */
public final class UpdateDownloadRetryTask implements DialogCallback {
    public final UpdateDownloadHelper helper;

    public UpdateDownloadRetryTask(UpdateDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        this.helper.checkAppStateInstall();
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
