/*
 * Shows recommended topics as a horizontally scrolling staggered grid inside one row of an outer
 * list, and each card opens its topic's detail page. The row count is chosen from the number of
 * topics at bind time. A fresh adapter over the shared topicInfos list is attached on every bind.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemCommunityTopicRecommendBinding;
import com.mitanor.market.databinding.ItemRvCommunityTopicRecommendBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;
public class ItemCommunityTopicRecommend extends BaseItemMineMultItem {
    public ObservableList<TopicInfo> topicInfos;

    /**
     * Number of rows in the horizontal grid, recomputed on every bind.
     */
    public int spanCount = 1;

    /**
     * Copies the given topics into an observable list that the inner adapter reads.
     */
    public ItemCommunityTopicRecommend(List<TopicInfo> data) {
        topicInfos = new ObservableArrayList<>();
        topicInfos.addAll(data);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_topic_recommend;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // Row count is min(size, 3), at least 1. For example, 2 topics give 2 rows and 7 topics give 3 rows.
        if (topicInfos.size() < 3) {
            spanCount = Math.max(1, topicInfos.size());
        } else {
            spanCount = 3;
        }
        ItemCommunityTopicRecommendBinding itemCommunityTopicRecommendBinding = (ItemCommunityTopicRecommendBinding) holder.getBinding();
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                (StaggeredGridLayoutManager) itemCommunityTopicRecommendBinding.recyclerView.getLayoutManager();
        // spanCount only takes effect here. A layout manager already on the RecyclerView keeps the
        // row count it was created with, so a later bind with a different topic count does not
        // change the rows.
        if (staggeredGridLayoutManager == null) {
            // With HORIZONTAL the spans are rows. For example, 2 topics give a manager with 2
            // rows, and the cards run left to right.
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL);
        }
        itemCommunityTopicRecommendBinding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The cache size equals the topic count, so cards that scroll off are kept instead of
        // rebound.
        itemCommunityTopicRecommendBinding.recyclerView.setItemViewCacheSize(topicInfos.size());
        itemCommunityTopicRecommendBinding.recyclerView.setHasFixedSize(true);
        itemCommunityTopicRecommendBinding.recyclerView.setNestedScrollingEnabled(false);
        itemCommunityTopicRecommendBinding.recyclerView.setAdapter(
                new BaseRecylerViewBindingAdapter<ItemRvCommunityTopicRecommendBinding, BaseVM, TopicInfo>(
                        R.layout.item_rv_community_topic_recommend,
                        topicInfos,
                        true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityTopicRecommendBinding> holder,
                                               TopicInfo topicInfo,
                                               int position) {
                        super.onBindItemView(holder, topicInfo, position);
                        // Only the card's root view is clickable, and its debounced listener opens
                        // the detail page by topic id.
                        ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot, v -> openTopicDetail(topicInfo, v));
                    }

                    private void openTopicDetail(TopicInfo topicInfo, View v) {
                        TopicDetailActivity.startByTopicId(topicInfo.getId());
                    }
                });
    }
}
