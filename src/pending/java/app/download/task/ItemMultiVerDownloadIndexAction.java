/*
 * Dialog confirm listener that captures a helper, an index, an Activity and a key, and on
 * confirmation forwards all four, in constructor order, to a static handler on the helper class.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemMultiVerDownloadHelper}.
 */
public final class ItemMultiVerDownloadIndexAction implements CommonDialogs.ConfirmListener {
    public final ItemMultiVerDownloadHelper helper;
    /**
     * Not range-checked in this class; any int, negative ones included, is handed on as given.
     */
    public final int index;
    public final Activity activity;
    public final String key;

    public ItemMultiVerDownloadIndexAction(ItemMultiVerDownloadHelper helper, int index, Activity activity, String key) {
        this.helper = helper;
        this.index = index;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onConfirm() {
        // The order is helper, index, Activity, key, matching the constructor.
        ItemMultiVerDownloadHelper.onIndexDownloadConfirmed(helper, index, activity, key);
    }
}
