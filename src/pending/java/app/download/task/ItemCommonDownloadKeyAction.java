/*
 * Dialog confirm listener that holds a helper and a key, and on confirmation forwards both to a
 * static handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemCommonDownloadHelper}.
 */
public final class ItemCommonDownloadKeyAction implements CommonDialogs.ConfirmListener {
    public final ItemCommonDownloadHelper helper;
    public final String key;

    public ItemCommonDownloadKeyAction(ItemCommonDownloadHelper helper, String key) {
        this.helper = helper;
        this.key = key;
    }

    @Override
    public final void onConfirm() {
        // The helper is an explicit first argument to a static method, and the key is passed along
        // without checks.
        ItemCommonDownloadHelper.onKeyDownloadConfirmed(helper, key);
    }
}
