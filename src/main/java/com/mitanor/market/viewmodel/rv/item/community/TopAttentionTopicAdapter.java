/*
 * Binds the pinned topics under a community item and handles taps on each row. Edit mode and the
 * repository come from ref, so one flag there controls every row's remove control. A tap either
 * sends an un-pin request or opens the topic's detail screen. For an un-pin, RemoveTopCallback
 * later updates the list held by ref.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCommunityTopAttentionTopicChildBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;

import viewmodel.BaseVM;
public class TopAttentionTopicAdapter extends BaseRecylerViewBindingAdapter<ItemRvCommunityTopAttentionTopicChildBinding, BaseVM, TopicInfo> {

    public final ItemCommunityTopAttentionTopic ref;

    public TopAttentionTopicAdapter(ItemCommunityTopAttentionTopic ref, int layoutId,
                                    ObservableList<TopicInfo> items, boolean addAnimation) {
        super(layoutId, items, addAnimation);
        this.ref = ref;
    }

    @SuppressLint("NonConstantResourceId")
    private void onItemClick(TopicInfo topicInfo, View v) {
        // Only a view whose id is idVRemoveTop sends an un-pin request. Any other tapped view,
        // such as the root layout, opens the detail screen by topic id.
        switch (v.getId()) {
            case R.id.idVRemoveTop:
                ref.repo.unsetTopicFavTop(topicInfo.getId(),
                        new RemoveTopCallback(TopAttentionTopicAdapter.this, topicInfo));
                break;
            default:
                TopicDetailActivity.startByTopicId(topicInfo.getId());
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityTopAttentionTopicChildBinding> holder,
                            @SuppressLint("RecyclerView") TopicInfo topicInfo,
                            int position) {
        super.onBindItemView(holder, topicInfo, position);
        ItemRvCommunityTopAttentionTopicChildBinding binding = holder.getBinding();
        // Visibility is read when the row is bound. Changing edit mode shows or hides this control
        // only after rows are bound again.
        binding.removeTopGroup.setVisibility(ref.editMode.get() ?
                View.VISIBLE : View.GONE);
        // Both views share one debounced listener, so quick repeat taps are dropped. The lambda
        // captures this row's topicInfo.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.rootLayout, binding.removeTopView},
                v -> onItemClick(topicInfo, v));
    }
}
