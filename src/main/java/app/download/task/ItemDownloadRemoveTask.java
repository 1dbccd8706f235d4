package app.download.task;

import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm passes the captured helper to checkAppStateInstall. The helper reference is final,
 * so the same instance is used however late the dialog is confirmed.
 */
public final class ItemDownloadRemoveTask implements DialogCallback {
    public final ItemDownloadHelper helper;

    public ItemDownloadRemoveTask(ItemDownloadHelper helper) {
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
