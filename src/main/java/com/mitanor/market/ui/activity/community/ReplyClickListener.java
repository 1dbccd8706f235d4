/*
 * Builds a click handler for one reply row. It captures the adapter, reply, row binding,
 * positions, refresh-layout binding and post when it is created. On click it forwards all seven
 * values plus the clicked view to PostsReplyAdapter.handleReplyClickStatic, so the handler sees
 * the values as they were when this listener was made.
 */
package com.mitanor.market.ui.activity.community;

import android.view.View;

import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.PostsReply;

public final class ReplyClickListener implements View.OnClickListener {
    public final PostsReplyAdapter host;
    public final PostsReply reply;
    public final ItemRvCommunityPostsReplyBinding replyBinding;
    public final int position;
    public final IncludeSrlCommonBinding srlBinding;
    public final int index;
    public final CommunityPosts posts;

    public ReplyClickListener(
            PostsReplyAdapter host,
            PostsReply reply,
            ItemRvCommunityPostsReplyBinding replyBinding,
            int position,
            IncludeSrlCommonBinding srlBinding,
            int index,
            CommunityPosts posts
    ) {
        this.host = host;
        this.reply = reply;
        this.replyBinding = replyBinding;
        this.position = position;
        this.srlBinding = srlBinding;
        this.index = index;
        this.posts = posts;
    }

    @Override
    public final void onClick(View v) {
        // Arguments go in constructor-field order followed by the clicked view; the static
        // method's parameter order must match this.
        PostsReplyAdapter.handleReplyClickStatic(
                host, reply, replyBinding, position, srlBinding, index, posts, v
        );
    }
}
