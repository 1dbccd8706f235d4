/*
 * Shows the user's followed topics as a horizontal strip inside one community list row, plus an
 * add icon. convert reuses the inner RecyclerView's layout manager if one is set, or else installs
 * a horizontal LinearLayoutManager. It then sizes prefetch and the view cache to the topic count
 * and attaches a new adapter over topics. Tapping a topic icon opens that topic's detail page by
 * id, and tapping the add icon opens MyAttentionTopicActivity.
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
import com.mitanor.market.databinding.ItemCommunityAttentionTopicBinding;
import com.mitanor.market.databinding.ItemRvCommunityAttentionTopicBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.MyAttentionTopicActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

public class ItemCommunityAttentionTopic extends BaseItemMineMultItem {

    /**
     * Filled once from the constructor's list.
     */
    public ObservableList<TopicInfo> topics = new ObservableArrayList<>();


    public ItemCommunityAttentionTopic(List<TopicInfo> strings) {
        topics.addAll(strings);
    }

    public static void openAttentionTopic(View v) {
        ActivityNavigator.startActivity(MyAttentionTopicActivity.class);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_attention_topic;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemCommunityAttentionTopicBinding binding = (ItemCommunityAttentionTopicBinding) holder.getBinding();
        // The cast means any layout manager already set on topicList must be a
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.topicList.getLayoutManager();
        // A layout manager is created only on the first bind of a given view; later binds of the
        // recycled view reuse it.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.topicList.setLayoutManager(layoutManager);
        }
        // Example: with 6 topics, up to 6 items are prefetched when the nested strip comes into
        // view, and up to 6 off-screen views are kept cached.
        layoutManager.setInitialPrefetchItemCount(topics.size());
        binding.topicList.setItemViewCacheSize(topics.size());
        binding.topicList.setHasFixedSize(true);
        binding.topicList.setNestedScrollingEnabled(false);
        binding.topicList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCommunityAttentionTopicBinding, BaseVM<?>, TopicInfo>(R.layout.item_rv_community_attention_topic, topics, true) {

            public static void openTopicDetail(TopicInfo info, View v) {
                // Navigates by the topic's id alone.
                TopicDetailActivity.startByTopicId(info.getId());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityAttentionTopicBinding> holder, TopicInfo info, int position) {
                super.onBindItemView(holder, info, position);
                ItemRvCommunityAttentionTopicBinding binding = holder.getBinding();
                // Only the topic icon takes the tap, not the whole child item.
                ClickUtils.applyGlobalDebouncing(binding.ivTopicIcon, view -> openTopicDetail(info, view));
            }
        });
        // Bound on every convert, separately from the inner adapter's items.
        ClickUtils.applyGlobalDebouncing(binding.addIcon, view -> openAttentionTopic(view));
    }
}
