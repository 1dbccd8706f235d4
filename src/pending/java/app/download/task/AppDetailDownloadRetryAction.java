/*
 * Dialog confirm listener that keeps a helper and, on confirmation, passes it to a static retry
 * handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.AppDetailDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link AppDetailDownloadHelper}.
 */
public final class AppDetailDownloadRetryAction implements CommonDialogs.ConfirmListener {
    public final AppDetailDownloadHelper helper;

    public AppDetailDownloadRetryAction(AppDetailDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        // The helper is the only data forwarded, so the retry runs on the instance captured when
        // the dialog was built.
        AppDetailDownloadHelper.onRetryConfirmed(helper);
    }
}
