/*
 * Dialog confirm listener that stores a helper and, on confirmation, passes it to a static reset
 * handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemMultiVerCommonDownloadHelper}.
 */
public final class ItemMultiVerCommonDownloadResetAction implements CommonDialogs.ConfirmListener {
    public final ItemMultiVerCommonDownloadHelper helper;

    public ItemMultiVerCommonDownloadResetAction(ItemMultiVerCommonDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        // The helper captured at construction is the only value forwarded, so the reset applies to
        // that instance.
        ItemMultiVerCommonDownloadHelper.onResetConfirmed(helper);
    }
}
