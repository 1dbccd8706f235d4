/*
 * Holds a PostsRichDetailsActivity, a position and a post, and on confirm passes all three
 * unchanged to the static PostsRichDetailsActivity.onPostsActionConfirm.
 */
package com.mitanor.market.ui.activity.community;

import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.widget.AppDialogs;

public final class PostsRichDetailsConfirmListener implements AppDialogs.DialogCallback {
    @Override
    public final void onConfirm() {
        PostsRichDetailsActivity.onPostsActionConfirm(this.activity, this.position, this.posts);
    }

    public final PostsRichDetailsActivity activity;

    /**
     * Final, so confirming uses the position known when the dialog was created, not a later one.
     */
    public final int position;

    public final CommunityPosts posts;

    public PostsRichDetailsConfirmListener(PostsRichDetailsActivity postsRichDetailsActivity, int position, CommunityPosts communityPosts) {
        this.activity = postsRichDetailsActivity;
        this.position = position;
        this.posts = communityPosts;
    }
}
