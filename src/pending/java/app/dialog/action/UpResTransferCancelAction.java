/*
 * Dialog callback binding an UpResTransferAdapter and a row position. On confirm both go to
 * UpResTransferAdapter.invokeDeleteUpRes, and on cancel the callback goes to
 * PlaybackUtils.ignoreCallback.
 */
package app.dialog.action;

import com.mitanor.market.ui.fragment.upShare.UpResTransferAdapter;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class UpResTransferCancelAction implements AppDialogs.DialogCallback {
    public final UpResTransferAdapter owner;
    /**
     * Captured when the dialog is set up and passed on unchanged, with no bounds check here.
     */
    public final int position;

    public UpResTransferCancelAction(UpResTransferAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        UpResTransferAdapter.invokeDeleteUpRes(owner, position);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
