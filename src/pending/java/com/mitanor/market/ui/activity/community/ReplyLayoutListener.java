package com.mitanor.market.ui.activity.community;

import android.view.ViewTreeObserver;

import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.PostsReply;

/**
 * One-shot layout listener: once the reply content view has been laid out, it sets up the "more"
 * area, then unregisters itself. Serves PostsDetailsReplyAdapter (replyAdapter),
 * PostsVideoDetailsReplyAdapter (adapter) and PostsReplyAdapter (postsReplyAdapter); exactly one
 * of the three is set.
 * <p>
 * One-shot listener. It waits for the content to be laid out so that the line count and layout are
 * valid, then applies the five-line fold. It removes itself so the text changes it causes do not
 * re-run it.
 */
public class ReplyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PostsDetailsReplyAdapter replyAdapter;
    public final PostsVideoDetailsReplyAdapter adapter;
    public final PostsReplyAdapter postsReplyAdapter;
    public final PostsReply reply;
    public final ItemRvCommunityPostsReplyBinding binding;

    public ReplyLayoutListener(PostsDetailsReplyAdapter replyAdapter, ItemRvCommunityPostsReplyBinding binding, PostsReply reply) {
        this.replyAdapter = replyAdapter;
        this.adapter = null;
        this.postsReplyAdapter = null;
        this.binding = binding;
        this.reply = reply;
    }

    public ReplyLayoutListener(PostsVideoDetailsReplyAdapter adapter, ItemRvCommunityPostsReplyBinding binding, PostsReply reply) {
        this.replyAdapter = null;
        this.adapter = adapter;
        this.postsReplyAdapter = null;
        this.binding = binding;
        this.reply = reply;
    }

    public ReplyLayoutListener(PostsReplyAdapter replyAdapter, ItemRvCommunityPostsReplyBinding binding, PostsReply reply) {
        this.replyAdapter = null;
        this.adapter = null;
        this.postsReplyAdapter = replyAdapter;
        this.binding = binding;
        this.reply = reply;
    }

    @Override
    public void onGlobalLayout() {
        if (postsReplyAdapter != null) {
            binding.idRtvContent.setOnTouchListener(null);
            postsReplyAdapter.refreshExpandState(binding.idRtvContent, binding.idGroupMore, binding.idSpaceMore, binding.idTvMoreEllipsis, binding.idTvMoreDesc, binding.idVMoreBg, 5, reply.getId());
            binding.idRtvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }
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
