/*
 * Dialog confirm listener that keeps a helper and a key, and on confirmation passes both to a
 * static handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.AppDetailDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link AppDetailDownloadHelper}.
 */
public final class AppDetailDownloadKeyAction implements CommonDialogs.ConfirmListener {
    public final AppDetailDownloadHelper helper;
    public final String key;

    public AppDetailDownloadKeyAction(AppDetailDownloadHelper helper, String key) {
        this.helper = helper;
        this.key = key;
    }

    @Override
    public final void onConfirm() {
        // The helper goes in as an explicit first argument to a static method instead of being the
        // call's receiver.
        AppDetailDownloadHelper.onKeyDownloadConfirmed(helper, key);
    }
}
