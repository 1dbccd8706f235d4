package app.download.task;

import com.mitanor.market.download.AppDetailDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link AppDetailDownloadHelper}.
 */
public final class AppDetailDownloadAction implements CommonDialogs.ConfirmListener {
    public final AppDetailDownloadHelper helper;

    public AppDetailDownloadAction(AppDetailDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        // The handler is static and receives the helper explicitly; this class adds no logic of
        // its own.
        AppDetailDownloadHelper.onDownloadConfirmed(helper);
    }
}
