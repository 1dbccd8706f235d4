/*
 * Dialog confirm listener that holds a storage request callback and an Activity, and on
 * confirmation passes both to a static method on the callback type.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemDownloadHelper.StorageRequestCallback;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link StorageRequestCallback}.
 */
public final class ItemDownloadTaskActivityAction implements CommonDialogs.ConfirmListener {
    public final StorageRequestCallback task;
    /**
     * Holding the Activity keeps it reachable for as long as this listener is reachable.
     */
    public final Activity activity;

    public ItemDownloadTaskActivityAction(StorageRequestCallback task, Activity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The callback goes in as an explicit argument, not as the call's receiver.
        StorageRequestCallback.invokeShowStorageDialog(task, activity);
    }
}
