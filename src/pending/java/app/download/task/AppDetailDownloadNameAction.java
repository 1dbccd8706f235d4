/*
 * Dialog confirm listener that stores a helper and a name, and on confirmation hands both to a
 * static handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.AppDetailDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link AppDetailDownloadHelper}.
 */
public final class AppDetailDownloadNameAction implements CommonDialogs.ConfirmListener {
    public final AppDetailDownloadHelper helper;
    public final String name;

    public AppDetailDownloadNameAction(AppDetailDownloadHelper helper, String name) {
        this.helper = helper;
        this.name = name;
    }

    @Override
    public final void onConfirm() {
        // The name is forwarded exactly as given, without checks, with the helper as an explicit
        // first argument.
        AppDetailDownloadHelper.onNameDownloadConfirmed(helper, name);
    }
}
