/*
 * Renders one row of a multi-type list that holds a horizontal strip of followed topics, plus an
 * add icon. The constructor copies the given topics into an observable list. Each convert call
 * binds the row's nested RecyclerView to a new adapter over that list. It wires each topic icon to
 * open that topic's detail screen by id, and the add icon to open the followed-topics screen. All
 * these clicks use global debouncing, so a tap soon after another globally debounced tap is
 * ignored.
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

// 关注类别中话题列表展示
public class ItemMyAttentionTopicInfo extends BaseItemMineMultItem {
    public ObservableList<TopicInfo> topics = new ObservableArrayList<>();

    /**
     * Copies the elements rather than keeping the caller's list, so later changes to the argument
     * do not reach this row; a null argument throws from addAll.
     */
    public ItemMyAttentionTopicInfo(List<TopicInfo> topics) {
        this.topics.addAll(topics);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_attention_topic;
    }

    @Override
    public void convert(BaseBindingViewHolder helper, int position) {
        // 话题
        ItemCommunityAttentionTopicBinding itemBd = (ItemCommunityAttentionTopicBinding) helper.getBinding();
        // Reuses the layout manager left by an earlier bind of a recycled holder, and creates a
        // horizontal, non-reversed one only on the first bind.
        LinearLayoutManager layoutManager = (LinearLayoutManager) itemBd.topicList.getLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            itemBd.topicList.setLayoutManager(layoutManager);
        }
        // Prefetch count and view cache are both sized to the topic count, so with 5 topics the
        // strip keeps up to 5 offscreen item views instead of rebinding them while scrolling
        // sideways.
        layoutManager.setInitialPrefetchItemCount(topics.size()); // 设置预取的条目个数
        itemBd.topicList.setItemViewCacheSize(topics.size()); // 设置缓存个数
        itemBd.topicList.setHasFixedSize(true); // 使 RecyclerView 保持固定的大小
        itemBd.topicList.setNestedScrollingEnabled(false); // 禁用嵌套滚动
        // A new adapter is set on every bind, built on the shared topics list with the per-topic
        // layout.
        itemBd.topicList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCommunityAttentionTopicBinding, BaseVM<?>, TopicInfo>(R.layout.item_rv_community_attention_topic, topics, true) {

            public static void openTopicDetail(TopicInfo topicInfo, View view) {
                TopicDetailActivity.startByTopicId(topicInfo.getId());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityAttentionTopicBinding> holder, TopicInfo topicInfo, int position) {
                super.onBindItemView(holder, topicInfo, position);
                // Set per bound topic, so each icon click opens the detail screen for the topic
                // captured at bind time, by its id.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().ivTopicIcon, view -> openTopicDetail(topicInfo, view));
            }
        });
        ClickUtils.applyGlobalDebouncing(itemBd.addIcon, v-> openMyAttentionTopic(v));
    }

    public static void openMyAttentionTopic(View view) {
        ActivityNavigator.startActivity(MyAttentionTopicActivity.class);
    }
}
