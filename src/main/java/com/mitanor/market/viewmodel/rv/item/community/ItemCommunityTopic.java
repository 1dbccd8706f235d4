/*
 * Represents one topic row in a topic list and handles its three tap targets: the row opens the
 * topic detail, the follow label unfollows after a confirmation, and the pin control pins the
 * topic. The stored user profile is read once at construction, and a null user is treated as not
 * logged in. Results are broadcast on the bus instead of changing the view here. Pinning posts
 * code 1 on the pinned-topic tag, while unfollowing posts code 3 on that tag plus a follow-state
 * pair. Equality and hash are based on the topic id.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import app.account.LoginHelper;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemCommunityTopicBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.widget.CommonDialogs;
import com.google.gson.Gson;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import kotlin.Triple;

public class ItemCommunityTopic extends ItemBase {

    /**
     * The id-only constructor builds a TopicInfo with just its id set, so its other fields keep
     * their defaults.
     */
    public ObservableField<TopicInfo> topicInfo;
    public final ObservableBoolean attentionState;
    public User user;
    public CommunityRepo repo;

    public ItemCommunityTopic(int topicId, CommunityRepo repo) {
        // Reads the saved profile JSON once. If it is empty, user stays null and the follow action
        // opens the login page instead.
        String json = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(json)) {
            user = new Gson().fromJson(json, User.class);
        }
        TopicInfo topicInfo = new TopicInfo();
        topicInfo.setId(topicId);
        this.repo = repo;
        attentionState = new ObservableBoolean();
        this.topicInfo = new ObservableField<TopicInfo>(topicInfo);
    }

    public ItemCommunityTopic(TopicInfo topic, CommunityRepo repo) {
        String json = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(json)) {
            user = new Gson().fromJson(json, User.class);
        }
        this.repo = repo;
        this.topicInfo = new ObservableField<>(topic);
        attentionState = new ObservableBoolean();
    }

    /**
     * Nothing changes locally on success, because subscribers of the two posted events are left to
     * update follow state; failures are ignored.
     */
    public void cancelFollow(int topicId) {
        repo.unsetTopicFav(topicId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // Code 3 on the pinned-topic tag. ItemCommunityTopAttentionTopic acts only on
                    // code 1, so it does not react to this event.
                    BusUtils.post("community_topic_top_add_remove_tag",
                            new Triple<>(3, attentionState.get(), topicInfo.get()));
                    // A pair of the topic id and false, meaning the topic is no longer followed.
                    BusUtils.post("communityPostsAttentionTag", new Pair<>(topicId, false));
                }
            }

            @Override
            public void onError(ApiException ae) {

            }
        });
    }

    public ObservableField<TopicInfo> getTopicInfo() {
        return topicInfo;
    }

    public ObservableBoolean getAttentionState() {
        return attentionState;
    }

    /**
     * Returns the same object as getAttentionState, so both names read and write one flag.
     */
    public ObservableBoolean getIsEdit() {
        return attentionState;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_topic;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemCommunityTopicBinding binding = (ItemCommunityTopicBinding) holder.getBinding();
        // All three views share one debounced listener, and handleClick tells them apart by id.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.rootLayout, binding.followText, binding.addTopView},
                v -> handleClick(binding, v));
    }

    private void handleClick(ItemCommunityTopicBinding binding, View v) {
        // The default label is reached only when neither case id matches. So the root layout, or
        // any other view, opens the detail page even though default is listed first.
        switch (v.getId()) {
            default:
                TopicDetailActivity.startByTopicId(topicInfo.get().getId());
                break;
            case R.id.idTvFollow:
                if (user == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                int topicId = topicInfo.get().getId();
                // Only a topic that is already followed gets the confirmation; tapping the label
                // on an unfollowed topic does nothing.
                if (topicInfo.get().isFav()) {
                    CommonDialogs.showWarning(binding.rootLayout.getContext(), "是否取消关注该话题？", "暂不取消", "确定取消", () -> unfollowTopic(topicId));
                }
                break;
            case R.id.idVAddTop:
                repo.setTopicFavTop(topicInfo.get().getId(), new ApiSubscriber<Object>() {
                    @Override
                    public void onData(BaseResponse<Object> resp) {
                        super.onData(resp);
                        ToastHelper.showIfNotEmpty(resp.getMsg());
                        // On success, code 1 asks the pinned-topic row to append this topic, and
                        // the second element sets that row's edit mode from attentionState.
                        if (resp.isSuccess()) {
                            BusUtils.post("community_topic_top_add_remove_tag",
                                    new Triple<>(1, attentionState.get(), topicInfo.get()));
                        }
                    }

                    @Override
                    public void onError(ApiException ae) {

                    }
                });
                break;
        }
    }

    //取消关注
    private void unfollowTopic(int topicId) {
        cancelFollow(topicId);
    }

    public User getUser() {
        return user;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass keeps subclasses from counting as equal to this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ItemCommunityTopic that = (ItemCommunityTopic) obj;
        if (that.topicInfo == null) {
            return false;
        }
        // Two items are equal when their topics share an id, which matches hashCode returning that
        // id.
        return topicInfo.get().getId() == that.topicInfo.get().getId();
    }

    @Override
    public int hashCode() {
        return topicInfo.get().getId();
    }
}
