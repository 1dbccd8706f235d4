package app.download.task;

import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.widget.ConfirmDialog;

/**
 * Forwards the dialog confirmation to {@link ItemMultiVerDownloadHelper}.
 */
public final class ItemMultiVerDownloadAction implements ConfirmDialog.DialogCallback {
    public final ItemMultiVerDownloadHelper helper;

    public ItemMultiVerDownloadAction(ItemMultiVerDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        // Reads only the stored helper. Confirming twice calls the handler twice, because nothing
        // here guards against repeats.
        ItemMultiVerDownloadHelper.onDownloadConfirmed(helper);
    }
}
