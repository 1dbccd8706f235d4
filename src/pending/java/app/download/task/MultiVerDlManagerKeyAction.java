/*
 * Dialog confirm listener that keeps a helper and a key, and on confirmation passes both to a
 * static handler on the helper class.
 */
package app.download.task;

import com.mitanor.market.download.MultiVerDlManagerHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link MultiVerDlManagerHelper}.
 */
public final class MultiVerDlManagerKeyAction implements CommonDialogs.ConfirmListener {
    public final MultiVerDlManagerHelper helper;
    public final String key;

    public MultiVerDlManagerKeyAction(MultiVerDlManagerHelper helper, String key) {
        this.helper = helper;
        this.key = key;
    }

    @Override
    public final void onConfirm() {
        // The key is forwarded exactly as captured, without null checks.
        MultiVerDlManagerHelper.onKeyConfirmed(helper, key);
    }
}
