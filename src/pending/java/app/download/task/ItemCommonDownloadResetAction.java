package app.download.task;

import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.widget.ConfirmDialog;

/**
 * Forwards the dialog confirmation to {@link ItemCommonDownloadHelper}.
 */
public final class ItemCommonDownloadResetAction implements ConfirmDialog.DialogCallback {
    public final ItemCommonDownloadHelper helper;

    public ItemCommonDownloadResetAction(ItemCommonDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        // Forwards the stored helper to the static reset handler; a null helper is passed through
        // unchecked.
        ItemCommonDownloadHelper.onResetConfirmed(helper);
    }
}
