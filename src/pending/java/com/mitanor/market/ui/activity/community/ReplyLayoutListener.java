package com.mitanor.market.ui.activity.community;

import android.view.ViewTreeObserver;

import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.PostsReply;

/**
 * One-shot layout listener: once the reply content view has been laid out, it sets up the "more"
 * area, then unregisters itself.
 */
public class ReplyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PostsDetailsReplyAdapter replyAdapter;
    public final PostsReply reply;
    public final ItemRvCommunityPostsReplyBinding binding;

    public ReplyLayoutListener(PostsDetailsReplyAdapter replyAdapter, ItemRvCommunityPostsReplyBinding binding, PostsReply reply) {
        this.replyAdapter = replyAdapter;
        this.binding = binding;
        this.reply = reply;
    }

    @Override
    public void onGlobalLayout() {
        // Clears any touch listener left from an earlier bind before setupMoreArea runs.
        binding.rtvContent.setOnTouchListener(null);
        PostsDetailsReplyAdapter.setupMoreArea(
                replyAdapter,
                binding.rtvContent,
                binding.groupViewMore,
                binding.spaceMoreStart,
                binding.tvMoreEllipsis,
                binding.tvMoreDesc,
                binding.viewMoreEnd, 5,
                reply.getId());
        // Removing itself keeps this from rerunning on every later layout pass.
        binding.rtvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
