/*
 * Dialog callback that stores a PermissionRequestCallback and an Activity and on confirm passes
 * both to the static PermissionRequestCallback.invokeShowManageStorage; cancel only forwards this
 * callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper.PermissionRequestCallback;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemMultiVerDetailActivityTask implements DialogCallback {
    public final PermissionRequestCallback callback;
    public final Activity activity;

    public ItemMultiVerDetailActivityTask(PermissionRequestCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * The stored callback is handed over as an argument rather than called directly, and the
     * activity follows it unchanged from construction.
     */
    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        PermissionRequestCallback.invokeShowManageStorage(this.callback, this.activity);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
