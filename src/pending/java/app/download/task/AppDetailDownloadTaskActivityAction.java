/*
 * Dialog confirm listener that holds a storage callback and an Activity, and on confirmation
 * passes both to a static method on the callback type.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.AppDetailDownloadHelper.ManageStorageCallback;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ManageStorageCallback}.
 */
public final class AppDetailDownloadTaskActivityAction implements CommonDialogs.ConfirmListener {
    public final ManageStorageCallback task;
    /**
     * Holding the Activity keeps it reachable for as long as this listener is reachable.
     */
    public final Activity activity;

    public AppDetailDownloadTaskActivityAction(ManageStorageCallback task, Activity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The callback is passed explicitly rather than used as the call's receiver, and nothing
        // is checked before the call.
        ManageStorageCallback.invokeRequestManageStorage(task, activity);
    }
}
