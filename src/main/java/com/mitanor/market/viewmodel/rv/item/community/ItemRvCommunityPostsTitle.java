/*
 * Shows a section title from the post data, plus a "more" link that is visible only when the post
 * is flagged as top. Tapping the link, with a global debounce, posts an event with no payload on
 * the event bus. Whatever listens for that event decides what happens next.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCommunityPostsTitleBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvCommunityPostsTitle extends BaseItemMineMultItem {
    public CommunityPosts communityPosts;

    public ItemRvCommunityPostsTitle(CommunityPosts communityPosts) {
        this.communityPosts = communityPosts;
    }

    /**
     * The view is not read; only the event tag is sent.
     */
    public static void onThemeTagClick(View v) {
        BusUtils.post("to_community_topic_theme_tag");
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_community_posts_title;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvCommunityPostsTitleBinding binding = (ItemRvCommunityPostsTitleBinding) holder.getBinding();
        // Fixed -1000 tag rather than the position, matching the other header rows.
        holder.getBinding().getRoot().setTag(-1000);
        binding.titleText.setText(communityPosts.getTitle());
        // Visibility is set both ways on each bind, so a recycled row never keeps the link from an
        // earlier item.
        binding.moreText.setVisibility(communityPosts.isTop() ? View.VISIBLE : View.GONE);
        ClickUtils.applyGlobalDebouncing(binding.moreText, v -> onThemeTagClick(v));
    }
}
