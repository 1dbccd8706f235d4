/*
 * Dialog confirm listener that keeps a helper and an id, and on confirmation forwards both to a
 * static handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.GoogleDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link GoogleDownloadHelper}.
 */
public final class GoogleDownloadIdAction implements CommonDialogs.ConfirmListener {
    public final GoogleDownloadHelper helper;
    public final String id;

    public GoogleDownloadIdAction(GoogleDownloadHelper helper, String id) {
        this.helper = helper;
        this.id = id;
    }

    @Override
    public final void onConfirm() {
        // The id is forwarded exactly as stored; nothing here checks it for null or emptiness.
        GoogleDownloadHelper.onIdDownloadConfirmed(helper, id);
    }
}
