/*
 * Dialog confirm listener that stores a helper and, on confirmation, passes it to a static refresh
 * handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemCommonDownloadHelper}.
 */
public final class ItemCommonDownloadRefreshAction implements CommonDialogs.ConfirmListener {
    public final ItemCommonDownloadHelper helper;

    public ItemCommonDownloadRefreshAction(ItemCommonDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        // Only the captured helper is forwarded, so the refresh applies to the instance given at
        // construction.
        ItemCommonDownloadHelper.onRefreshConfirmed(helper);
    }
}
