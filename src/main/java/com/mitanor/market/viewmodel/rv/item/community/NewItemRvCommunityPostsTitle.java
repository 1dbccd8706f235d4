/*
 * Binds a section title row in a community posts list. The title text comes from the held
 * CommunityPosts, and a "more" view appears only when the posts are flagged top. Tapping "more"
 * goes through the static openTopicTheme to the topic theme screen, debounced with a window shared
 * across views.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.NewItemRvCommunityPostsTitleBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.ui.activity.community.CommunityTopicThemeActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class NewItemRvCommunityPostsTitle extends BaseItemMineMultItem {
    public CommunityPosts posts;

    public NewItemRvCommunityPostsTitle(CommunityPosts posts) {
        this.posts = posts;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        NewItemRvCommunityPostsTitleBinding binding = ((NewItemRvCommunityPostsTitleBinding) holder.getBinding());
        binding.getRoot().setTag(-1000);
        binding.tvTitle.setText(posts.getTitle());
        // GONE rather than INVISIBLE, so the hidden view takes no space in the row.
        binding.tvMore.setVisibility(posts.isTop() ? View.VISIBLE : View.GONE);
        // Global debouncing uses one time window for every view it covers, so a quick tap
        // elsewhere can swallow this one.
        ClickUtils.applyGlobalDebouncing(binding.tvMore, (view) -> openTopicTheme(view));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.new_item_rv_community_posts_title;
    }

    /**
     * The view argument is never read; every call performs the same navigation.
     */
    public static void openTopicTheme(View view){
        ActivityNavigator.startActivity(CommunityTopicThemeActivity.class);
    }
}
