/*
 * Dialog callback holding a ManageStoragePermissionCallback and an Activity; confirm passes both
 * to the static showManageStorageDialogFor on that callback type, and cancel only passes this
 * callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.MultiVerDlManagerHelper.ManageStoragePermissionCallback;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class MultiVerDetailActivityTask implements DialogCallback {
    public final ManageStoragePermissionCallback callback;
    public final Activity activity;

    public MultiVerDetailActivityTask(ManageStoragePermissionCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * The arguments go in the order callback then activity, both taken without a check from the
     * final fields set at construction.
     */
    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ManageStoragePermissionCallback.showManageStorageDialogFor(this.callback, this.activity);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
