/*
 * Dialog confirm listener that keeps a helper and, on confirmation, hands it to a static start
 * handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemMultiVerCommonDownloadHelper}.
 */
public final class ItemMultiVerCommonDownloadStartAction implements CommonDialogs.ConfirmListener {
    public final ItemMultiVerCommonDownloadHelper helper;

    public ItemMultiVerCommonDownloadStartAction(ItemMultiVerCommonDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        // The helper is forwarded exactly as stored, with no check before the call.
        ItemMultiVerCommonDownloadHelper.onStartConfirmed(helper);
    }
}
