/*
 * Dialog confirm listener that holds a helper and an Activity, and on confirmation forwards both
 * to a static handler on the helper class.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemMultiVerDownloadHelper}.
 */
public final class ItemMultiVerDownloadActivityAction implements CommonDialogs.ConfirmListener {
    public final ItemMultiVerDownloadHelper helper;
    /**
     * Holding the Activity keeps it reachable for as long as this listener is reachable.
     */
    public final Activity activity;

    public ItemMultiVerDownloadActivityAction(ItemMultiVerDownloadHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Both values reach the handler unchanged and unchecked.
        ItemMultiVerDownloadHelper.onActivityDownloadConfirmed(helper, activity);
    }
}
