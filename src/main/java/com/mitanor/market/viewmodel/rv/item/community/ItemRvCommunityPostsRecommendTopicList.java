/*
 * Shows a row of recommended topics as a flow list, with each entry showing a circular logo and a
 * title. convert builds a new list adapter over the post's topic list on every bind and attaches a
 * click listener that works on that same list. Tapping an entry looks up the topic at the tapped
 * position and opens its detail screen by topic id. The root view is tagged with -1000 instead of
 * the adapter position.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import binding.CommonBindingAdapter;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.widget.FlowListView;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCommunityPostsRecommendTopicBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.adapter.BaseListAdapter;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

/**
 * 标签推荐区
 */
public class ItemRvCommunityPostsRecommendTopicList extends BaseItemMineMultItem {
    /**
     * Supplies the topic list. It is read on each bind, so changes to it appear the next time the
     * row is bound.
     */
    public CommunityPosts communityPosts;

    public ItemRvCommunityPostsRecommendTopicList(CommunityPosts communityPosts) {
        this.communityPosts = communityPosts;
    }

    /**
     * The position indexes the same list the adapter was built from, so the tapped entry and the
     * opened topic match. A null entry at that position is ignored. The remaining parameters are
     * not used.
     */
    public static void onTopicItemClick(List<TopicInfo> list, FlowListView parent, View view, int position, long id) {
        TopicInfo topicInfo = list.get(position);
        if (topicInfo == null)
            return;
        TopicDetailActivity.startByTopicId(topicInfo.getId());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_community_posts_recommend_topic;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvCommunityPostsRecommendTopicBinding binding = (ItemRvCommunityPostsRecommendTopicBinding) holder.getBinding();
        // Tagged with the fixed value -1000 rather than the position, as the other section rows in
        // this package do.
        holder.getBinding().getRoot().setTag(-1000);

        List<TopicInfo> topicInfoList = communityPosts.getTopicInfoList();
        // A fresh adapter is created per bind, so a recycled row always shows the current post's
        // topics.
        binding.flvContent.setAdapter(new BaseListAdapter<TopicInfo>(topicInfoList, R.layout.item_rv_community_topic_hot) {
            @Override
            public void bindItem(ItemHolder holder, int position) {
                TopicInfo topInfo = topicInfoList.get(position);

                LinearLayout root = (LinearLayout) holder.findView(R.id.idLlRoot);
                // Every entry gets the same background drawable, so recycled entry views never
                // keep a different one.
                root.setBackground(ContextCompat.getDrawable(root.getContext(),R.drawable.attention_item_more_bg));

                ImageView logo = (ImageView) holder.findView(R.id.idSivTopicIcon);
                ImageView type = (ImageView) holder.findView(R.id.idIvType);
                // Circular logo with the default icon as placeholder; the two zero arguments give
                // no visible border.
                CommonBindingAdapter.loadCircleUrlWithBorder(logo,
                        topInfo.getLogo(),
                        ContextCompat.getDrawable(logo.getContext(), R.drawable.icon_default),
                        0,
                        0f);

                TextView title = (TextView) holder.findView(R.id.idTvTopicTitle);
                title.setText(topInfo.getTitle());
                // Text size is set in code for each entry, so it overrides what the item layout
                // declares.
                title.setTextSize(13);

                // The type icon from the shared item layout is always hidden here. The check skips
                // the call when it is already gone.
                if (type.getVisibility() != View.GONE)
                    type.setVisibility(View.GONE);
            }
        });

        // The lambda captures topicInfoList, so clicks resolve against the list bound in this
        // call.
        binding.flvContent.setOnItemClickListener((parent, view, position1, id) ->
                onTopicItemClick(topicInfoList, parent, view, position1, id));
    }
}
