package com.mitanor.market.ui.activity.community;

import android.view.View;

import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.PostsReply;

/**
 * Click listener for a reply row that forwards to ReplyAdapter.onReplyClick with values captured
 * at construction. All fields are final, so a row bound to other data needs a new listener.
 */
public final class AnswerReplyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AnswerDetailActivity.ReplyAdapter.onReplyClick(this.adapter, this.reply, this.position, this.replyIndex, this.posts, this.itemBinding, view);
    }

    public final AnswerDetailActivity.ReplyAdapter adapter;

    public final PostsReply reply;

    public final int position;

    public final int replyIndex;

    public final CommunityPosts posts;

    public final ItemRvCommunityPostsReplyBinding itemBinding;

    public AnswerReplyClickListener(AnswerDetailActivity.ReplyAdapter replyAdapter, PostsReply postsReply, int position, int replyIndex, CommunityPosts communityPosts, ItemRvCommunityPostsReplyBinding itemRvCommunityPostsReplyBinding) {
        this.adapter = replyAdapter;
        this.reply = postsReply;
        this.position = position;
        this.replyIndex = replyIndex;
        this.posts = communityPosts;
        this.itemBinding = itemRvCommunityPostsReplyBinding;
    }
}
