package com.mitanor.market.ui.activity.community;

import android.view.ViewTreeObserver;

import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.PostsReply;

/**
 * One-shot listener. It waits for the content to be laid out so that the line count and layout are
 * valid, then applies the five-line fold. It removes itself so the text changes it causes do not
 * re-run it.
 */
public class ReplyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PostsReplyAdapter replyAdapter;
    public final ItemRvCommunityPostsReplyBinding binding;
    public final PostsReply reply;

    public ReplyLayoutListener(PostsReplyAdapter replyAdapter, ItemRvCommunityPostsReplyBinding binding, PostsReply reply) {
        this.replyAdapter = replyAdapter;
        this.binding = binding;
        this.reply = reply;
    }

    @Override
    public void onGlobalLayout() {
        binding.idRtvContent.setOnTouchListener(null);
        replyAdapter.refreshExpandState(binding.idRtvContent, binding.idGroupMore, binding.idSpaceMore, binding.idTvMoreEllipsis, binding.idTvMoreDesc, binding.idVMoreBg, 5, reply.getId());
        binding.idRtvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
