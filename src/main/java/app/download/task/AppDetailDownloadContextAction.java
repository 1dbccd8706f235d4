/*
 * Dialog confirm listener that captures a helper, a Context and a key when the dialog is built,
 * and on confirmation asks the helper to start an update download for that key.
 */
package app.download.task;

import android.content.Context;

import com.mitanor.market.download.AppDetailDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link AppDetailDownloadHelper}.
 */
public final class AppDetailDownloadContextAction implements CommonDialogs.ConfirmListener {
    public final AppDetailDownloadHelper helper;
    public final Context context;
    public final String key;

    public AppDetailDownloadContextAction(AppDetailDownloadHelper helper, Context context, String key) {
        this.helper = helper;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onConfirm() {
        // The Context and key are forwarded as stored, with no checks, so a null helper fails here
        // when the user confirms rather than at construction.
        helper.startUpdateDownload(context, key);
    }
}
