/*
 * Dialog confirm listener that holds a helper, a Context and a key, and on confirmation hands the
 * Context and key to the helper to start an update download.
 */
package app.download.task;

import android.content.Context;

import com.mitanor.market.download.GoogleDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link GoogleDownloadHelper}.
 */
public final class GoogleDownloadContextAction implements CommonDialogs.ConfirmListener {
    public final GoogleDownloadHelper helper;
    public final Context context;
    /**
     * Fixed at construction, so a dialog confirms for the key it was built with even if the
     * caller's state changes later.
     */
    public final String key;

    public GoogleDownloadContextAction(GoogleDownloadHelper helper, Context context, String key) {
        this.helper = helper;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onConfirm() {
        helper.startUpdateDownload(context, key);
    }
}
