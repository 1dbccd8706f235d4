/*
 * Shows the topics the user follows, with a "more" link that opens MyAttentionActivity. On each
 * bind, if there is no `user` or the topic list is empty, the row shows the no-data text instead
 * of the list. Otherwise it builds a nested adapter over `topics`, and each topic row opens
 * TopicDetailActivity by the topic's id. Both kinds of click first call `redirectIfNotLogin` and
 * stop when it returns true.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMineItemMyTopicsBinding;
import com.mitanor.market.databinding.ItemRvMineMyTopicsBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalspace.MyAttentionActivity;

import java.util.List;

import viewmodel.BaseVM;
/**
 * 我的话题
 */
public class ItemMineMyTopic extends BaseItemMineMultItem {

    /**
     * 绑定关注的话题
     */
    public ObservableList<TopicInfo> topics = new ObservableArrayList<>();

    /**
     * Copies the given entries into the observable list. A null argument throws
     * NullPointerException.
     */
    public ItemMineMyTopic(List<TopicInfo> topics) {
        this.topics.addAll(topics);
    }

    public ItemMineMyTopic() {
    }

    private void onAttentionClick(View view) {
        // When `redirectIfNotLogin` returns true, the method returns without opening the attention
        // screen.
        if (redirectIfNotLogin()) {
            return;
        }
        ActivityUtils.startActivity(MyAttentionActivity.class);
    }

    public void addTopic(TopicInfo topicInfo) {
        topics.add(topicInfo);
    }

    public void insertTopic(int position, TopicInfo topicInfo) {
        // `position` must be between 0 and the size inclusive, or IndexOutOfBoundsException is
        // thrown.
        topics.add(position, topicInfo);
    }

    public void addAllTopics(List<TopicInfo> localOptions) {
        this.topics.addAll(localOptions);
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMineMyTopicsBinding binding = (ItemRvMineMyTopicsBinding) holder.getBinding();
        // The "more" listener is set before the empty check, so the link still works while the
        // no-data text is shown.
        ClickUtils.applySingleDebouncing(binding.topicMore,
                view -> onAttentionClick(view));
        if (user == null || topics.size() == 0) {
            // INVISIBLE rather than GONE keeps the list's space in the layout while the no-data
            // text is visible.
            binding.topicRecycler.setVisibility(View.INVISIBLE);
            binding.noDataText.setVisibility(View.VISIBLE);
            return;
        }
        int limitSize = topics.size();
        binding.topicRecycler.setNestedScrollingEnabled(false);
        binding.topicRecycler.setHasFixedSize(true);
        // A new adapter is built on each bind over the live `topics` list.
        BaseRecylerViewBindingAdapter<ItemRvMineItemMyTopicsBinding, BaseVM, TopicInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvMineItemMyTopicsBinding, BaseVM, TopicInfo>
                (R.layout.item_rv_mine_item_my_topics, topics, true) {
            @Override
            public void onPrepareBinding(ItemRvMineItemMyTopicsBinding binding,
                                         TopicInfo topicInfo,
                                         int position) {
                super.onPrepareBinding(binding, topicInfo, position);
                // The lambda captures this row's `topicInfo`, so each row opens its own topic even
                // though a single anonymous adapter serves every row.
                ClickUtils.applySingleDebouncing(binding.rootLayout,
                        view -> onTopicClick(topicInfo, view));
            }

            private void onTopicClick(TopicInfo topicInfo, View view) {
                // The qualified `this` reaches the outer item's login check from inside the
                // anonymous adapter.
                if (ItemMineMyTopic.this.redirectIfNotLogin()) {
                    return;
                }
                TopicDetailActivity.startByTopicId(topicInfo.getId());
            }
        };

        binding.topicRecycler.setAdapter(adapter);
        // Both visibilities are reset because a recycled view may still be in the empty state from
        // an earlier bind; without this, the no-data text would stay on top of the list.
        binding.topicRecycler.setVisibility(View.VISIBLE);
        binding.noDataText.setVisibility(View.GONE);
    }

    public ObservableList<TopicInfo> getTopics() {
        return topics;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_my_topics;
    }
}
