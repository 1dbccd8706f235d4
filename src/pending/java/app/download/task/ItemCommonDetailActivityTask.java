/*
 * Dialog callback holding a ManageStorageListener and an Activity; confirm gives both to the
 * static ManageStorageListener.invokeOpenManageStorage, and cancel only passes this callback to
 * PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemCommonDownloadHelper.ManageStorageListener;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemCommonDetailActivityTask implements DialogCallback {
    public final ManageStorageListener listener;
    /**
     * The reference is final, so the activity given at construction is the one used however late
     * the dialog is confirmed.
     */
    public final Activity activity;

    public ItemCommonDetailActivityTask(ManageStorageListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ManageStorageListener.invokeOpenManageStorage(this.listener, this.activity);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
