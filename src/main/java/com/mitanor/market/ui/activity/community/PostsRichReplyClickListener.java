/*
 * Gives one reply row a click target: the constructor stores the adapter, reply, indices, post and
 * row binding, and onClick passes them with the clicked view to the adapter's static handler.
 */
package com.mitanor.market.ui.activity.community;

import android.view.View;

import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.PostsReply;

/**
 * Click listener for a reply row that forwards to PostsReplyAdapter.handleReplyClickStatic. Every value is
 * captured once at construction, so a rebound row needs a fresh listener.
 */
public final class PostsRichReplyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // srlBinding is read from the adapter when the click happens, not at construction, so it
        // reflects whatever the adapter holds then; a null adapter throws here.
        PostsReplyAdapter.handleReplyClickStatic(this.adapter, this.reply, this.itemBinding, this.position, this.adapter.srlBinding, this.replyIndex, this.posts, view);
    }

    public final PostsReplyAdapter adapter;

    public final PostsReply reply;

    /**
     * position and replyIndex reach the handler unchanged, as two separate arguments.
     */
    public final int position;

    public final int replyIndex;

    public final CommunityPosts posts;

    public final ItemRvCommunityPostsReplyBinding itemBinding;

    public PostsRichReplyClickListener(PostsReplyAdapter postsReplyAdapter, PostsReply postsReply, int position, int replyIndex, CommunityPosts communityPosts, ItemRvCommunityPostsReplyBinding itemRvCommunityPostsReplyBinding) {
        this.adapter = postsReplyAdapter;
        this.reply = postsReply;
        this.position = position;
        this.replyIndex = replyIndex;
        this.posts = communityPosts;
        this.itemBinding = itemRvCommunityPostsReplyBinding;
    }
}
