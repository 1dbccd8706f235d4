/*
 * Dialog confirm listener that stores a helper and, on confirmation, passes it to a static
 * download handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.GoogleDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link GoogleDownloadHelper}.
 */
public final class GoogleDownloadAction implements CommonDialogs.ConfirmListener {
    public final GoogleDownloadHelper helper;

    public GoogleDownloadAction(GoogleDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        // The helper captured at construction is forwarded unchanged as the handler's only
        // argument.
        GoogleDownloadHelper.onDownloadConfirmed(helper);
    }
}
