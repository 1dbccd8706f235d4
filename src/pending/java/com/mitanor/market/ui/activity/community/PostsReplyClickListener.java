package com.mitanor.market.ui.activity.community;

import android.view.View;

import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.PostsReply;

/**
 * Click listener for a reply row that forwards to PostsDetailsReplyAdapter.onReplyClick. The
 * position, reply index, post and binding are fixed at construction, so a rebound row needs a new
 * instance.
 */
public final class PostsReplyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PostsDetailsActivity.PostsDetailsReplyAdapter.onReplyClick(this.adapter, this.reply, this.position, this.replyIndex, this.posts, this.itemBinding, view);
    }

    public final PostsDetailsActivity.PostsDetailsReplyAdapter adapter;

    public final PostsReply reply;

    public final int position;

    public final int replyIndex;

    public final CommunityPosts posts;

    public final ItemRvCommunityPostsReplyBinding itemBinding;

    public PostsReplyClickListener(PostsDetailsActivity.PostsDetailsReplyAdapter postsDetailsReplyAdapter, PostsReply postsReply, int position, int replyIndex, CommunityPosts communityPosts, ItemRvCommunityPostsReplyBinding itemRvCommunityPostsReplyBinding) {
        this.adapter = postsDetailsReplyAdapter;
        this.reply = postsReply;
        this.position = position;
        this.replyIndex = replyIndex;
        this.posts = communityPosts;
        this.itemBinding = itemRvCommunityPostsReplyBinding;
    }
}
