/*
 * Dialog confirm listener that stores a helper and an index, and on confirmation forwards both to
 * a static handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.MultiVerDlManagerHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link MultiVerDlManagerHelper}.
 */
public final class MultiVerDlManagerIndexAction implements CommonDialogs.ConfirmListener {
    public final MultiVerDlManagerHelper helper;
    /**
     * An int fixed at construction and not range-checked here, so any value reaches the handler.
     */
    public final int index;

    public MultiVerDlManagerIndexAction(MultiVerDlManagerHelper helper, int index) {
        this.helper = helper;
        this.index = index;
    }

    @Override
    public final void onConfirm() {
        // Arguments go out in constructor order: helper, then index.
        MultiVerDlManagerHelper.onIndexConfirmed(helper, index);
    }
}
