/*
 * Binds topic rows in a RecyclerView and handles their clicks. A tap on the row opens the topic's
 * detail page, while a tap on the follow button first checks that the user is logged in. For a
 * logged-in user, it then follows the topic directly or, if the topic is already followed, asks
 * for confirmation before unfollowing. The view models for these steps are obtained through the
 * host activity.
 */
package com.mitanor.market.ui.activity.community;

import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMyAttentionTopicBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.viewmodel.activity.community.TopicCorrelationVM;
import com.mitanor.market.widget.AppDialogs;

import viewmodel.BaseVM;
import app.login.LoginUtils;

public class TopicCorrelationAdapter extends BaseRecylerViewBindingAdapter<ItemRvMyAttentionTopicBinding, BaseVM, TopicInfo> {

    /**
     * Held so click handling can reach the activity's view models for the login check and for
     * follow or unfollow.
     */
    public final TopicCorrelationActivity activity;

    public TopicCorrelationAdapter(TopicCorrelationActivity activity, int layoutId, ObservableList data, boolean isRefreshAll) {
        super(layoutId, data, isRefreshAll);
        this.activity = activity;

    }

    @Override
    public void onItemBound(BaseBindingViewHolder<ItemRvMyAttentionTopicBinding> holder, TopicInfo data, int position) {
        super.onItemBound(holder, data, position);
        ItemRvMyAttentionTopicBinding binding = holder.getBinding();
        // One debounced listener serves both views, and handleItemClick tells them apart by view
        // id; position is the one captured at bind time.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.rootLayout, binding.idTvFollow},
                view -> handleItemClick(data, binding, position, view));
    }

    private void handleItemClick(TopicInfo data, ItemRvMyAttentionTopicBinding binding, int position, View view) {
        if (view.getId() == R.id.idTvFollow) {//关注
            // If either user-info lookup is null, the login flow starts and the follow state stays
            // unchanged.
            if (((TopicCorrelationVM) TopicCorrelationActivity.getUserCheckVm(activity)).getUserInfo() == null ||
                    ((TopicCorrelationVM) TopicCorrelationActivity.getUserStateVm(activity)).getUserInfo().get() == null) {
                LoginUtils.getInstance().startLogin();
                return;
            }
            // Unfollowing only happens through the dialog's confirm callback, while following
            // needs no confirmation.
            if (data.isFav()) {
                AppDialogs.showConfirmDialog(binding.rootLayout.getContext(),
                        "是否取消关注该话题？", "暂不取消", "确定取消", () -> removeTopic(position, data));
            } else {
                ((TopicCorrelationVM) TopicCorrelationActivity.getFollowVm(activity)).favoriteTopic(position, data);
            }
        } else {//跳转详情
            // Any click other than the follow button, which here means the row itself, opens the
            // detail page by topic id.
            TopicDetailActivity.startByTopicId(data.getId());
        }

    }

    private void removeTopic(int position, TopicInfo data) {
        ((TopicCorrelationVM) TopicCorrelationActivity.getUnfollowVm(activity)).unfavorTopic(position, data);
    }
}
