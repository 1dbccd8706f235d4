/*
 * Dialog confirm listener that keeps a helper and a key, and on confirmation passes both to a
 * static handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemMultiVerDownloadHelper}.
 */
public final class ItemMultiVerDownloadKeyAction implements CommonDialogs.ConfirmListener {
    public final ItemMultiVerDownloadHelper helper;
    public final String key;

    public ItemMultiVerDownloadKeyAction(ItemMultiVerDownloadHelper helper, String key) {
        this.helper = helper;
        this.key = key;
    }

    @Override
    public final void onConfirm() {
        // The key is forwarded exactly as stored, with the helper as an explicit first argument.
        ItemMultiVerDownloadHelper.onKeyDownloadConfirmed(helper, key);
    }
}
