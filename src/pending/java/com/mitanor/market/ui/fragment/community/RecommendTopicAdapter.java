/*
 * Binds recommended-topic rows and handles their taps. Each row gets debounced click handling on
 * its root, title and follow views: taps open the topic detail screen, while the follow view needs
 * a logged-in user and either follows at once or asks for confirmation before unfollowing. Follow
 * changes go through the fragment's attention view model, and the changed item is written back
 * into that model's topic list at its bound position.
 */
package com.mitanor.market.ui.fragment.community;

import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCommunityRecommendTopicBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.widget.AppDialogs;

import app.login.LoginUtils;

import viewmodel.BaseVM;
public class RecommendTopicAdapter extends BaseRecylerViewBindingAdapter<ItemRvCommunityRecommendTopicBinding, BaseVM, TopicInfo> {
    /**
     * Gives access to the attention view model, which is used for the login check and the follow
     * requests.
     */
    private final CommunityAttentionFragment fragment;
    public RecommendTopicAdapter(CommunityAttentionFragment fragment, int layoutResId, ObservableList<TopicInfo> data, boolean useDefAnim) {
        super(layoutResId, data, useDefAnim);
        this.fragment = fragment;
    }

    @Override
    public void onItemBound(BaseBindingViewHolder<ItemRvCommunityRecommendTopicBinding> holder, TopicInfo item, int position) {
        super.onItemBound(holder, item, position);
        final ItemRvCommunityRecommendTopicBinding binding = holder.getBinding();
        // Global debouncing makes rapid repeated taps on these views run the handler only once.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.layoutRoot, binding.textTitle, binding.followText}, v -> {
            if (v.getId() != R.id.idTvFollow) {
                TopicDetailActivity.startByTopicId(item.getId());
            } else {
                //是否已登陆
                if (fragment.getAttentionVM().getUser() == null ||
                        fragment.getAttentionVM().getUser().get() == null) {
                    // With no user holder or an empty one, login starts and no follow request is
                    // sent.
                    LoginUtils.getInstance().startLogin();
                    return;
                }
                if (item.isFav()) {//已关注时的处理
                    AppDialogs.showConfirmDialog(context, "是否取消关注该话题？", "暂不取消", "确定取消",
                            dialog -> {
                                // The unfollow request is sent only from this dialog callback.
                                unfollowTopic(item, position);
                            });
                } else {
                    fragment.getAttentionVM().toggleFollow(item.getId(), followed -> {
                        if (followed) {
                            item.setFav(true);
                            // The position was captured at bind time; setting the item there fires
                            // ObservableList change listeners so the row can redraw.
                            fragment.getAttentionVM().getTopicListObservable().set(position, item);
                        }
                    });
                }
            }
        });
    }

    private void unfollowTopic(TopicInfo item, int position) {
        fragment.getAttentionVM().attentionTopic(item.getId(), failed -> {
            // Only a true result marks the item as not followed; otherwise the item and the list
            // stay unchanged.
            if (failed) {
                item.setFav(false);
                fragment.getAttentionVM().getTopicListObservable().set(position, item);
            }
        });
    }
}
