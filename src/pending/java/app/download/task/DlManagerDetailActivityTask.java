/*
 * Dialog callback that keeps a StoragePermissionCallback and an Activity and, on confirm, gives
 * both to the static callShowStorageDialog on that callback type; cancel only passes this instance
 * to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.DlManagerHelper.StoragePermissionCallback;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class DlManagerDetailActivityTask implements DialogCallback {
    public final StoragePermissionCallback callback;
    public final Activity activity;

    public DlManagerDetailActivityTask(StoragePermissionCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Both arguments come from the final fields set in the constructor, callback first and then
     * activity, with no null check here.
     */
    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        StoragePermissionCallback.callShowStorageDialog(this.callback, this.activity);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
