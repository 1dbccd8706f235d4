/*
 * Dialog confirm listener that stores a helper, a Context and a key, and on confirmation has the
 * helper start an update download for that key.
 */
package app.download.task;

import android.content.Context;

import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemDownloadHelper}.
 */
public final class ItemDownloadContextAction implements CommonDialogs.ConfirmListener {
    public final ItemDownloadHelper helper;
    public final Context context;
    public final String key;

    public ItemDownloadContextAction(ItemDownloadHelper helper, Context context, String key) {
        this.helper = helper;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onConfirm() {
        // All three values are fixed at construction and forwarded unchanged, without checks.
        helper.startUpdateDownload(context, key);
    }
}
