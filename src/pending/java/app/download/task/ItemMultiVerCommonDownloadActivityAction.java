/*
 * Dialog confirm listener that keeps a helper and an Activity, and on confirmation forwards both
 * to a static handler on the helper class.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemMultiVerCommonDownloadHelper}.
 */
public final class ItemMultiVerCommonDownloadActivityAction implements CommonDialogs.ConfirmListener {
    public final ItemMultiVerCommonDownloadHelper helper;
    /**
     * Final and assigned once, so the handler receives the Activity that was current when the
     * dialog was built.
     */
    public final Activity activity;

    public ItemMultiVerCommonDownloadActivityAction(ItemMultiVerCommonDownloadHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Both values are passed unchanged, and this class does no null checks.
        ItemMultiVerCommonDownloadHelper.onActivityDownloadConfirmed(helper, activity);
    }
}
