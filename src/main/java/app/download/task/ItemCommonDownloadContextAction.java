/*
 * Dialog confirm listener that captures a helper, a Context and a key, then on confirmation asks
 * the helper to start an update download with them.
 */
package app.download.task;

import android.content.Context;

import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemCommonDownloadHelper}.
 */
public final class ItemCommonDownloadContextAction implements CommonDialogs.ConfirmListener {
    public final ItemCommonDownloadHelper helper;
    public final Context context;
    /**
     * Final and set once in the constructor, so the key seen at confirmation is the one supplied
     * when the dialog was built.
     */
    public final String key;

    public ItemCommonDownloadContextAction(ItemCommonDownloadHelper helper, Context context, String key) {
        this.helper = helper;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onConfirm() {
        helper.startUpdateDownload(context, key);
    }
}
