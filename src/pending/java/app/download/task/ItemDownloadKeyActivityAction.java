/*
 * Dialog confirm listener that captures a helper, a key and an Activity, and on confirmation
 * forwards all three to a static handler on the helper class.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemDownloadHelper}.
 */
public final class ItemDownloadKeyActivityAction implements CommonDialogs.ConfirmListener {
    public final ItemDownloadHelper helper;
    public final String key;
    /**
     * Holding the Activity keeps it reachable for as long as this listener is reachable.
     */
    public final Activity activity;

    public ItemDownloadKeyActivityAction(ItemDownloadHelper helper, String key, Activity activity) {
        this.helper = helper;
        this.key = key;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Arguments keep the constructor's order: helper, key, then Activity.
        ItemDownloadHelper.onKeyActivityDownloadConfirmed(helper, key, activity);
    }
}
