/*
 * Stateless dialog callback: confirming calls the static UpResDetailFragment.confirmReset, and
 * cancelling goes to PlaybackUtils.ignoreCallback.
 */
package app.dialog.action;

import com.mitanor.market.ui.fragment.upShare.UpResDetailFragment;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class UpResDetailResetAction implements AppDialogs.DialogCallback {
    /**
     * One shared instance is enough because confirmReset takes no arguments and the class has no
     * fields.
     */
    public static final UpResDetailResetAction INSTANCE = new UpResDetailResetAction();

    @Override
    public final void onConfirm() {
        UpResDetailFragment.confirmReset();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
