/*
 * Dialog confirm listener that stores a helper and, on confirmation, hands it to a static handler
 * on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemMultiVerDownloadHelper}.
 */
public final class ItemMultiVerDownloadMoreAction implements CommonDialogs.ConfirmListener {
    public final ItemMultiVerDownloadHelper helper;

    public ItemMultiVerDownloadMoreAction(ItemMultiVerDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        // Only the captured helper is forwarded; the handler receives no other data from this
        // listener.
        ItemMultiVerDownloadHelper.onMoreDownloadConfirmed(helper);
    }
}
