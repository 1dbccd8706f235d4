/*
 * Dialog confirm listener that keeps a storage listener and an Activity, and on confirmation
 * passes both to a static method on the listener type.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemMultiVerDownloadHelper.ManageStorageListener;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ManageStorageListener}.
 */
public final class ItemMultiVerDownloadTaskActivityAction implements CommonDialogs.ConfirmListener {
    public final ManageStorageListener task;
    /**
     * Holding the Activity keeps it reachable for as long as this confirm listener is reachable.
     */
    public final Activity activity;

    public ItemMultiVerDownloadTaskActivityAction(ManageStorageListener task, Activity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The storage listener is an explicit argument rather than the call's receiver.
        ManageStorageListener.invokeShowManageStorage(task, activity);
    }
}
