package com.mitanor.market.ui.activity.community;

import android.view.ViewTreeObserver;

import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.PostsReply;

/**
 * One-shot listener: runs the expand layout once the content has its line count, then removes
 * itself.
 */
public class ReplyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PostsVideoDetailsReplyAdapter adapter;
    public final ItemRvCommunityPostsReplyBinding binding;
    public final PostsReply reply;

    public ReplyLayoutListener(PostsVideoDetailsReplyAdapter adapter, ItemRvCommunityPostsReplyBinding binding, PostsReply reply) {
        this.adapter = adapter;
        this.binding = binding;
        this.reply = reply;
    }

    @Override
    public void onGlobalLayout() {
        // Clears any touch listener on the content view before the expand layout runs.
        binding.rtvContent.setOnTouchListener(null);
        // 5 must match the maxLines used when the expand link is tapped, or the two layouts
        // disagree.
        PostsVideoDetailsReplyAdapter.bindExpandStateFor(adapter, binding.rtvContent, binding.groupViewMore, binding.spaceMoreStart, binding.tvMoreEllipsis, binding.tvMoreDesc, binding.viewMoreEnd, 5, reply.getId());
        // Removed after the first callback so later layouts do not append text or resize the
        // spacers again.
        binding.rtvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
