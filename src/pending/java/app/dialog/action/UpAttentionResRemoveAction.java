/*
 * Dialog callback that keeps the adapter and the UpResInfo it was built with and, on confirm,
 * passes both to UpAttentionResAdapter.cancelCollectOf; cancel goes to
 * PlaybackUtils.ignoreCallback.
 */
package app.dialog.action;

import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.fragment.upShare.UpAttentionResAdapter;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class UpAttentionResRemoveAction implements AppDialogs.DialogCallback {
    public final UpAttentionResAdapter owner;
    /**
     * Both fields are final, so confirm always uses the values given to the constructor.
     */
    public final UpResInfo resInfo;

    public UpAttentionResRemoveAction(UpAttentionResAdapter owner, UpResInfo resInfo) {
        this.owner = owner;
        this.resInfo = resInfo;
    }

    @Override
    public final void onConfirm() {
        UpAttentionResAdapter.cancelCollectOf(owner, resInfo);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
