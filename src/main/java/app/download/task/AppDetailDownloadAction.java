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
        // This class adds no logic of its own.
        helper.checkAppStateInstall();
    }
}
