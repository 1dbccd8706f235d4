/*
 * Dialog confirm listener that holds a helper and a name, and on confirmation forwards both to a
 * static handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemMultiVerDownloadHelper}.
 */
public final class ItemMultiVerDownloadNameAction implements CommonDialogs.ConfirmListener {
    public final ItemMultiVerDownloadHelper helper;
    public final String name;

    public ItemMultiVerDownloadNameAction(ItemMultiVerDownloadHelper helper, String name) {
        this.helper = helper;
        this.name = name;
    }

    @Override
    public final void onConfirm() {
        // The name reaches the handler unchanged; nothing here checks it for null or emptiness.
        ItemMultiVerDownloadHelper.onNameDownloadConfirmed(helper, name);
    }
}
