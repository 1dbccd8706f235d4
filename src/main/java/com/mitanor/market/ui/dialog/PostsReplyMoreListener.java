/*
 * Connects a confirm dialog to the reply sheet's top-remark action. The fragment reference is
 * final, so every confirm acts on the sheet given at construction, and cancel hands only this
 * listener to PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm passes the fragment stored at construction to sendTopRemarkTag. Cancel never touches
 * it.
 */
public final class PostsReplyMoreListener implements AppDialogs.DialogCallback {
    public final PostsReplyMoreBottomDialogFragment fragment;

    public PostsReplyMoreListener(PostsReplyMoreBottomDialogFragment postsReplyMoreBottomDialogFragment) {
        this.fragment = postsReplyMoreBottomDialogFragment;
    }

    @Override
    public final void onConfirm() {
        fragment.sendTopRemarkTag();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
