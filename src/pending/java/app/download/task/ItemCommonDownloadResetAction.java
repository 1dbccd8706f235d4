/*
 * Dialog confirm listener that keeps a helper and, on confirmation, hands it to a static reset
 * handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemCommonDownloadHelper}.
 */
public final class ItemCommonDownloadResetAction implements CommonDialogs.ConfirmListener {
    public final ItemCommonDownloadHelper helper;

    public ItemCommonDownloadResetAction(ItemCommonDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        // The helper is forwarded exactly as stored, with no null check in this class.
        ItemCommonDownloadHelper.onResetConfirmed(helper);
    }
}
