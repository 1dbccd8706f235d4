package com.mitanor.market.ui.activity.community;

import android.view.ViewTreeObserver;

import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.PostsReply;

/**
 * One-shot layout listener: once the reply content view has been laid out, it sets up the "more"
 * area, then unregisters itself. Serves PostsDetailsReplyAdapter (replyAdapter) and
 * PostsVideoDetailsReplyAdapter (adapter); exactly one of the two is set.
 */
public class ReplyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PostsDetailsReplyAdapter replyAdapter;
    public final PostsVideoDetailsReplyAdapter adapter;
    public final PostsReply reply;
    public final ItemRvCommunityPostsReplyBinding binding;

    public ReplyLayoutListener(PostsDetailsReplyAdapter replyAdapter, ItemRvCommunityPostsReplyBinding binding, PostsReply reply) {
        this.replyAdapter = replyAdapter;
        this.adapter = null;
        this.binding = binding;
        this.reply = reply;
    }

    public ReplyLayoutListener(PostsVideoDetailsReplyAdapter adapter, ItemRvCommunityPostsReplyBinding binding, PostsReply reply) {
        this.replyAdapter = null;
        this.adapter = adapter;
        this.binding = binding;
        this.reply = reply;
    }

    @Override
    public void onGlobalLayout() {
        // Clears any touch listener left from an earlier bind before setupMoreArea runs.
        binding.rtvContent.setOnTouchListener(null);
        if (adapter != null) {
            // 5 must match the maxLines used when the expand link is tapped, or the two layouts
            // disagree.
            PostsVideoDetailsReplyAdapter.bindExpandStateFor(adapter, binding.rtvContent, binding.groupViewMore, binding.spaceMoreStart, binding.tvMoreEllipsis, binding.tvMoreDesc, binding.viewMoreEnd, 5, reply.getId());
        } else {
            PostsDetailsReplyAdapter.setupMoreArea(
                    replyAdapter,
                    binding.rtvContent,
                    binding.groupViewMore,
                    binding.spaceMoreStart,
                    binding.tvMoreEllipsis,
                    binding.tvMoreDesc,
                    binding.viewMoreEnd, 5,
                    reply.getId());
        }
        // Removing itself keeps this from rerunning on every later layout pass, so later layouts
        // do not append text or resize the spacers again.
        binding.rtvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
