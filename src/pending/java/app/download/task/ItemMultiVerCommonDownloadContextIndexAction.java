/*
 * Dialog confirm listener that captures a helper, an index, a Context and a key, and on
 * confirmation forwards all four, in constructor order, to a static handler on the helper class.
 */
package app.download.task;

import android.content.Context;

import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemMultiVerCommonDownloadHelper}.
 */
public final class ItemMultiVerCommonDownloadContextIndexAction implements CommonDialogs.ConfirmListener {
    public final ItemMultiVerCommonDownloadHelper helper;
    /**
     * An int with no range check here: any value, including a negative one, reaches the handler as
     * given.
     */
    public final int index;
    public final Context context;
    public final String key;

    public ItemMultiVerCommonDownloadContextIndexAction(ItemMultiVerCommonDownloadHelper helper, int index, Context context, String key) {
        this.helper = helper;
        this.index = index;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onConfirm() {
        // The order is helper, index, Context, key, which matches the constructor's parameters one
        // for one.
        ItemMultiVerCommonDownloadHelper.onContextIndexDownloadConfirmed(helper, index, context, key);
    }
}
