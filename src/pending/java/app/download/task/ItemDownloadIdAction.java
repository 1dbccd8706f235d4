/*
 * Dialog confirm listener that keeps a helper and an id, and on confirmation forwards both to a
 * static handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemDownloadHelper}.
 */
public final class ItemDownloadIdAction implements CommonDialogs.ConfirmListener {
    public final ItemDownloadHelper helper;
    public final String id;

    public ItemDownloadIdAction(ItemDownloadHelper helper, String id) {
        this.helper = helper;
        this.id = id;
    }

    @Override
    public final void onConfirm() {
        // The id reaches the handler unchanged; nothing here validates it.
        ItemDownloadHelper.onIdDownloadConfirmed(helper, id);
    }
}
