/*
 * Shows one topic search result. Tapping the root view checks login, then posts the held topic on
 * the event bus as the selected topic. convert wires only that debounced click and sets no text,
 * so what the row displays comes from its layout. sourceType is stored and exposed through its
 * getter but is not used in this class.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchTopicBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvCommunityTopicSearchTopic extends BaseItemMineMultItem {

    public TopicInfo topicInfo;
    public int sourceType;

    public ItemRvCommunityTopicSearchTopic(TopicInfo topicInfo, int sourceType) {
        this.topicInfo = topicInfo;
        this.sourceType = sourceType;
    }

    // 选中某个话题
    private void onTopicSelected(View v) {
        // When not logged in, the user is redirected and no selection event is posted.
        if (redirectIfNotLogin()) return;
        // The bus carries the TopicInfo object itself, taken from the field at click time.
        BusUtils.post("selectTopicTag", topicInfo);
    }

    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    public int getSourceType() {
        return sourceType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_community_topic_search_topic;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvCommunityTopicSearchTopicBinding binding = (ItemRvCommunityTopicSearchTopicBinding) holder.getBinding();

        // Single debouncing drops repeated taps on the root, so one tap posts one selection.
        ClickUtils.applySingleDebouncing(new View[]{binding.clRoot}, v -> onTopicSelected(v));
    }
}
