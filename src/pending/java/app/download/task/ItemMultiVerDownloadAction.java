/*
 * Dialog confirm listener that stores a helper and, on confirmation, passes it to a static
 * download handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemMultiVerDownloadHelper}.
 */
public final class ItemMultiVerDownloadAction implements CommonDialogs.ConfirmListener {
    public final ItemMultiVerDownloadHelper helper;

    public ItemMultiVerDownloadAction(ItemMultiVerDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        // The helper is the only value forwarded, so the download is handled for the instance
        // captured at construction.
        ItemMultiVerDownloadHelper.onDownloadConfirmed(helper);
    }
}
