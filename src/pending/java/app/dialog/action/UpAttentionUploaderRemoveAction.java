/*
 * Dialog callback holding a FollowedUploaderAdapter, an UpExpertInfo and a position. Confirming
 * forwards all three to FollowedUploaderAdapter.callRequestUnfollow, and cancelling hands the
 * callback to PlaybackUtils.ignoreCallback.
 */
package app.dialog.action;

import com.mitanor.market.repository.entry.UpExpertInfo;
import com.mitanor.market.ui.fragment.upShare.FollowedUploaderAdapter;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class UpAttentionUploaderRemoveAction implements AppDialogs.DialogCallback {
    public final FollowedUploaderAdapter owner;
    public final UpExpertInfo expertInfo;
    /**
     * Passed alongside expertInfo unchanged; nothing here checks that it still matches that
     * uploader.
     */
    public final int position;

    public UpAttentionUploaderRemoveAction(FollowedUploaderAdapter owner, UpExpertInfo expertInfo, int position) {
        this.owner = owner;
        this.expertInfo = expertInfo;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        FollowedUploaderAdapter.callRequestUnfollow(owner, expertInfo, position);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
