/*
 * Dialog confirm listener that captures a helper and a key, and on confirmation passes both to a
 * static handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.GoogleDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link GoogleDownloadHelper}.
 */
public final class GoogleDownloadKeyAction implements CommonDialogs.ConfirmListener {
    public final GoogleDownloadHelper helper;
    /**
     * Final and set once, so confirmation acts on the key supplied when the dialog was built.
     */
    public final String key;

    public GoogleDownloadKeyAction(GoogleDownloadHelper helper, String key) {
        this.helper = helper;
        this.key = key;
    }

    @Override
    public final void onConfirm() {
        GoogleDownloadHelper.onKeyDownloadConfirmed(helper, key);
    }
}
