/*
 * Dialog confirm listener that stores a helper and a key, and on confirmation passes both to a
 * static handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemDownloadHelper}.
 */
public final class ItemDownloadKeyAction implements CommonDialogs.ConfirmListener {
    public final ItemDownloadHelper helper;
    public final String key;

    public ItemDownloadKeyAction(ItemDownloadHelper helper, String key) {
        this.helper = helper;
        this.key = key;
    }

    @Override
    public final void onConfirm() {
        // The helper is an explicit first argument, and the key is forwarded as stored.
        ItemDownloadHelper.onKeyDownloadConfirmed(helper, key);
    }
}
