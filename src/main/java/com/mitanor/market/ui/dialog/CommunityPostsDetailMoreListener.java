/*
 * Connects a confirm dialog to the post-detail sheet's unfavor action. The fragment reference
 * cannot change after construction, so every confirm acts on the same sheet, and cancel hands only
 * this listener to PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm passes the fragment stored at construction to unfavorPosts. Cancel leaves the
 * fragment untouched.
 */
public final class CommunityPostsDetailMoreListener implements AppDialogs.DialogCallback {
    public final CommunityPostsDetailMoreBottomDialogFragment fragment;

    public CommunityPostsDetailMoreListener(CommunityPostsDetailMoreBottomDialogFragment communityPostsDetailMoreBottomDialogFragment) {
        this.fragment = communityPostsDetailMoreBottomDialogFragment;
    }

    @Override
    public final void onConfirm() {
        fragment.unfavorPosts();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
