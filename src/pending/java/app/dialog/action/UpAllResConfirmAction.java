/*
 * Dialog callback that, once confirmed, hands its stored adapter and position to
 * UpResAdapter.onDeleteConfirmed; a cancel is passed to PlaybackUtils.ignoreCallback.
 */
package app.dialog.action;

import com.mitanor.market.ui.fragment.upShare.UpResAdapter;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class UpAllResConfirmAction implements AppDialogs.DialogCallback {
    public final UpResAdapter owner;
    /**
     * Captured when the callback is built and passed on unchanged at confirm time.
     */
    public final int position;

    public UpAllResConfirmAction(UpResAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        UpResAdapter.onDeleteConfirmed(owner, position);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
