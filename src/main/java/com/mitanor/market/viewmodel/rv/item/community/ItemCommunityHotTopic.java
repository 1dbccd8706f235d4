/*
 * Lays out hot community topics in a FlowListView inside one list row, using BaseListAdapter
 * rather than the RecyclerView adapters used by the other rows. The adapter binds each topic's
 * circular logo, a title with "#" in front and a badge icon. A click listener on the flow view
 * looks the topic up by position and opens its detail page by id. The adapter and the click
 * handler index the same topics list, so their positions line up.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import adapter.item.ItemBase;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.widget.FlowListView;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemCommunityHotTopicBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.adapter.BaseListAdapter;

import java.util.List;

import binding.CommonBindingAdapter;

public class ItemCommunityHotTopic extends ItemBase {

    /**
     * Kept by reference rather than copied, so changes to the caller's list are seen by later
     * binds and clicks.
     */
    public List<TopicInfo> topics;

    public ItemCommunityHotTopic(List<TopicInfo> topics) {
        this.topics = topics;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_hot_topic;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemCommunityHotTopicBinding binding = (ItemCommunityHotTopicBinding) holder.getBinding();
        binding.contentFlow.setAdapter(new BaseListAdapter<TopicInfo>(topics,R.layout.item_rv_community_topic_hot) {


            @Override
            public void bindItem(ItemHolder holder, int position) {
                // Reads the outer topics field by position, the same list the adapter was built
                // with.
                TopicInfo item = topics.get(position);
                ImageView topicIcon = (ImageView) holder.findView(R.id.idSivTopicIcon);
                CommonBindingAdapter.loadCircleUrlWithBorder(topicIcon, item.getLogo(), ContextCompat.getDrawable(topicIcon.getContext(), R.drawable.icon_default), 0, 0.0F);
                holder.setText2(R.id.idTvTopicTitle,  "#" +item.getTitle());
                ImageView typeIcon = (ImageView) holder.findView(R.id.idIvType);
                // Badge example: isHot 1 shows the hot icon. isHot 0 with isNew 1 shows the new
                // icon. Both 0 hides the badge with GONE, so it takes no space.
                typeIcon.setImageResource(item.getIsHot() == 1 ? R.drawable.icon_community_topic_hot : R.drawable.icon_community_topic_new);
                typeIcon.setVisibility(item.getIsHot() == 1 || item.getIsNew() == 1 ? View.VISIBLE : View.GONE);
            }
        });

        // The listener receives the clicked position in the flow view and passes it on for the
        // lookup.
        binding.contentFlow.setOnItemClickListener((parent, view, pos, id) -> {
            onTopicClick(parent, view, pos, id);
        });
    }

    private void onTopicClick(FlowListView parent, View view, int position, long id) {
        TopicInfo topicInfo = topics.get(position);
        // A null entry in topics makes the tap do nothing.
        if (topicInfo == null) {
            return;
        }
        TopicDetailActivity.startByTopicId(topicInfo.getId());
    }
}
