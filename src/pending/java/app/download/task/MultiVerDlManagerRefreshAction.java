/*
 * Dialog confirm listener that stores a helper and, on confirmation, passes it to a static refresh
 * handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.MultiVerDlManagerHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link MultiVerDlManagerHelper}.
 */
public final class MultiVerDlManagerRefreshAction implements CommonDialogs.ConfirmListener {
    public final MultiVerDlManagerHelper helper;

    public MultiVerDlManagerRefreshAction(MultiVerDlManagerHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        // The helper captured at construction is the only argument, so the refresh applies to that
        // instance.
        MultiVerDlManagerHelper.onRefreshConfirmed(helper);
    }
}
