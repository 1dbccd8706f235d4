/*
 * Shows the user's followed topics as a horizontal strip of icons inside one row of an outer list,
 * together with an add button. Tapping an icon opens that topic's detail page, and tapping the add
 * button opens the followed-topics screen. A new adapter over the shared topicInfos list is
 * attached on every bind, while the layout manager is created once and reused.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemHomeCommunityAttentionTopicBinding;
import com.mitanor.market.databinding.ItemRvCommunityAttentionTopicBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.CommunityAttentionTopicActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;
public class ItemHomeCommunityAttentionTopic extends BaseItemMineMultItem {
    /**
     * Filled once from the constructor argument, and the inner adapter reads this list directly.
     */
    public ObservableList<TopicInfo> topicInfos;

    public ItemHomeCommunityAttentionTopic(List<TopicInfo> data) {
        topicInfos = new ObservableArrayList<>();
        topicInfos.addAll(data);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_community_attention_topic;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemHomeCommunityAttentionTopicBinding itemHomeCommunityAttentionTopicBinding =
                (ItemHomeCommunityAttentionTopicBinding) holder.getBinding();
        LinearLayoutManager layoutManager = (LinearLayoutManager) itemHomeCommunityAttentionTopicBinding.topicList.getLayoutManager();
        // Created and attached only on the first bind; later binds reuse it, so the horizontal
        // orientation is fixed from then on.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            itemHomeCommunityAttentionTopicBinding.topicList.setLayoutManager(layoutManager);
        }
        // Prefetch count and view cache both equal the topic count. For example, 6 topics let the
        // nested strip lay out all 6 icons in advance and keep them after they scroll off.
        layoutManager.setInitialPrefetchItemCount(topicInfos.size());
        itemHomeCommunityAttentionTopicBinding.topicList.setItemViewCacheSize(topicInfos.size());
        itemHomeCommunityAttentionTopicBinding.topicList.setHasFixedSize(true);
        // The strip does not take part in nested scrolling with the outer list.
        itemHomeCommunityAttentionTopicBinding.topicList.setNestedScrollingEnabled(false);
        itemHomeCommunityAttentionTopicBinding.topicList.setAdapter(
                new BaseRecylerViewBindingAdapter<ItemRvCommunityAttentionTopicBinding, BaseVM<?>, TopicInfo>(
                        R.layout.item_rv_community_attention_topic,
                        topicInfos,
                        true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityAttentionTopicBinding> holder,
                                               TopicInfo topicInfo,
                                               int position) {
                        super.onBindItemView(holder, topicInfo, position);
                        // Only the icon is clickable, not the whole card.
                        ClickUtils.applyGlobalDebouncing(holder.getBinding().ivTopicIcon, v -> openTopicDetail(topicInfo, v));
                    }

                    private void openTopicDetail(TopicInfo topicInfo, View v) {
                        TopicDetailActivity.startByTopicId(topicInfo.getId());
                    }
                });
        ClickUtils.applyGlobalDebouncing(itemHomeCommunityAttentionTopicBinding.addImage, v -> openAttentionTopics(v));
    }

    /**
     * Static because it uses no item state, and it always opens the same screen.
     */
    private static void openAttentionTopics(View v) {
        ActivityNavigator.startActivity(CommunityAttentionTopicActivity.class);
    }
}
