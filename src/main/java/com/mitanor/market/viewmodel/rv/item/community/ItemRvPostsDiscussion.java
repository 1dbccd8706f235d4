/*
 * Renders one reply in a post's discussion list and handles taps on it. The constructor reads the
 * logged-in user from stored JSON, copies the reply's pinned state, and registers with BusUtils so
 * that refreshTopRemark can receive pin changes. convert binds the views and keeps the binding for
 * later updates. Taps go through onItemViewClick, which sends visitors who are not logged in to
 * the login page and otherwise requests a reply, opens a profile or topic, or toggles a like
 * through CommunityRepo. Long presses broadcast a timestamp on a bus tag, and updateReplyNum and
 * refreshTopRemark change views only after convert has run.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import app.account.LoginHelper;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvPostsDiscussionMultiBinding;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.google.gson.Gson;

import app.http.callback.ApiSubscriber;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ItemRvPostsDiscussion extends ItemBase {
    public final CommunityRepo communityRepo;
    public final String invalidContent;
    public final int postsUserId;
    public final PostsReply reply;
    /**
     * Held weakly so the list item does not keep the activity alive, which means get() can return
     * null once the activity is gone.
     */
    public final WeakReference<BaseActivity<?, ?>> activityRef;
    /**
     * Set from the reply's user in convert, or 0 when the reply has no user. It is compared with
     * postsUserId to mark replies written by the post's author.
     */
    public int authorId;
    /**
     * Stays null until convert runs, so updateReplyNum and refreshTopRemark check it before
     * touching views.
     */
    public ItemRvPostsDiscussionMultiBinding binding;
    /**
     * Starts as the reply's own value and is replaced when a matching pin event arrives in
     * refreshTopRemark.
     */
    public int userTopState;
    /**
     * Null when no "userInfo" is stored. onItemViewClick treats null or a user id of 0 or less as
     * not logged in.
     */
    public User currentUser;

    public ItemRvPostsDiscussion(BaseActivity<?, ?> activity, PostsReply reply, String invalidContent, int postsUserId, CommunityRepo communityRepo) {
        this.activityRef = new WeakReference<>(activity);
        // Read once per item, so a login that happens after this item is built is not seen by it.
        String userStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userStr)) {
            currentUser = new Gson().fromJson(userStr, User.class);
        }
        this.reply = reply;
        this.invalidContent = invalidContent;
        this.postsUserId = postsUserId;
        userTopState = reply.getUserTop();
        // Registering here lets refreshTopRemark receive events posted on
        // "top_post_remark_refresh_tag".
        BusUtils.register(this);
        this.communityRepo = communityRepo;
    }

    /**
     * Returning true consumes the long press, so no click is delivered after it.
     */
    public static boolean onRemarkLongClick(View view) {
        BusUtils.post("postsRemarkItemOnLongClickTag", System.currentTimeMillis());
        return true;
    }

    public static boolean onPostLongClick(View view) {
        BusUtils.post("postsRemarkItemOnLongClickTag", System.currentTimeMillis());
        return true;
    }

    /**
     * Hides the soft keyboard before broadcasting the same long-press tag as the static handlers.
     */
    private boolean onHideKeyboardLongClick(View view) {
        KeyboardUtils.hideSoftInput(activityRef.get());
        BusUtils.post("postsRemarkItemOnLongClickTag", System.currentTimeMillis());
        return true;
    }

    public int getReplyUserId() {
        return authorId;
    }

    /**
     * Skips a null array and any null entries, so callers can pass views that are absent from a
     * layout.
     */
    public final void setLongClickListeners(final View[] views, View.OnLongClickListener longClickListener) {
        if (views == null) {
            return;
        }
        for (final View view : views) {
            if (view == null) {
                continue;
            }
            view.setOnLongClickListener(longClickListener);
        }
    }

    public User getCurrentUser() {
        return currentUser;
    }

    //不合法的评论
    public String getInvalidContent() {
        return invalidContent;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemRvPostsDiscussionMultiBinding) holder.getBinding();

        // Recomputed on every bind because a recycled holder may show a different reply.
        authorId = reply.getUser() == null ? 0 : reply.getUser().getUserId();
        // The returned display name is captured by the click lambda below and sent with reply
        // requests.
        final String userName = BfUtils.bindDiscussionUserBadged(binding.includeUser, reply.getUser(), postsUserId == authorId, userTopState);
        // Structured JSON content takes priority over plain content. When both are empty, the text
        // view is not touched.
        if (!TextUtils.isEmpty(reply.getContentJson())) {
            BfUtils.setRichTextPlain(binding.rtvContent, reply.getContentJson());
        } else if (!TextUtils.isEmpty(reply.getContent())) {
            BfUtils.setRichText(binding.rtvContent, reply.getContent());
        }

        List<String> imagePaths = reply.getImages();
        // A null image list is treated as empty, which hides the grid.
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        // Turning off nested scrolling makes the inner image grid scroll with the outer list
        // instead of on its own.
        binding.rvImages.setNestedScrollingEnabled(false);
        if (imagePaths.size() > 0) {
            PictureSelectUtils.setupImageGrid(activityRef.get(), null, binding.rvImages, imagePaths, null, view -> onRemarkLongClick(view), view -> onPostLongClick(view));
            binding.rvImages.setVisibility(View.VISIBLE);
        } else {
            binding.rvImages.setVisibility(View.GONE);
        }

        // Debouncing drops quick repeat taps on these views. Only these five views get the click
        // handler.
        ClickUtils.applySingleDebouncing(new View[]{binding.includeUser.tvUserName, binding.rtvContent, binding.tvDeviceName, binding.tvLikeNum, binding.tvReplyNum}, view -> onItemViewClick(userName, view));
        // Long presses cover more views than clicks do (the reply container, user row, avatar and
        // more icon) but not the reply count.
        setLongClickListeners(new View[]{binding.clOneReply, binding.rtvContent, binding.includeUser.clRoot, binding.includeUser.sivUserImg, binding.includeUser.tvUserName, binding.includeUser.ivMore, binding.tvDeviceName, binding.tvLikeNum}, view -> onHideKeyboardLongClick(view));
    }

    private void onItemViewClick(String userName, View view) {
        if (currentUser == null || currentUser.getUserId() <= 0) {
            LoginHelper.getInstance().initLoginPage();
        } else {
            switch (view.getId()) {
                case R.id.idRtvContent:
                case R.id.idTvReplyNum:
                    // A selection start or end other than -1 means the user is selecting text, so
                    // the tap is ignored instead of opening a reply.
                    if (view.getId() == R.id.idRtvContent && (binding.rtvContent.getSelectionStart() != -1 || binding.rtvContent.getSelectionEnd() != -1)) {
                        return;
                    }
                    // The pair carries 0 as its first value and the replied-to user's display name
                    // as its second.
                    BusUtils.post("postsDiscussionReplyUserNameTag", new Pair<>(0, userName));
                    break;
                case R.id.idTvUserName:
                    Bundle bundle = new Bundle();
                    bundle.putInt("personal_space_user", authorId);
                    ActivityNavigator.startActivity(bundle,  PersonalSpaceActivity.class);
                    break;
                case R.id.idTvLikeNum:

                    // isTop is the current user's like flag here. An unlike lowers the count and
                    // shows the "赞" label at zero, so a count of 1 becomes "赞" instead of "0".
                    if (reply.isTop()) {
                        communityRepo.unDingComment(1, reply.getId(), new ApiSubscriber<Object>() {
                            @Override
                            public void onData(BaseResponse<Object> data) {
                                super.onData(data);
                                ToastHelper.showIfNotEmpty(data.getMsg());
                                if (data.isSuccess()) {
                                    // Local state changes only after the server reports success,
                                    // so a failed call leaves the count and icon as they were.
                                    reply.setTop(!reply.isTop());
                                    reply.setTopNum(reply.getTopNum() - 1);
                                    binding.tvLikeNum.setText(reply.getTopNum() > 0 ? String.valueOf(reply.getTopNum()) : "赞");
                                    binding.tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable((Context) activityRef.get(), reply.isTop() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);
                                    // Broadcasts the updated reply so other listeners can sync
                                    // their like state.
                                    BusUtils.post("postsDiscussionLikeTag", reply);
                                }
                            }
                        });
                    } else {
                        communityRepo.dingComment(1, reply.getId(), new ApiSubscriber<Object>() {
                            @Override
                            public void onData(BaseResponse<Object> data) {
                                super.onData(data);
                                ToastHelper.showIfNotEmpty(data.getMsg());
                                if (data.isSuccess()) {
                                    reply.setTop(!reply.isTop());
                                    // The like branch always shows a number, since the count is at
                                    // least 1 after the increment.
                                    reply.setTopNum(reply.getTopNum() + 1);
                                    binding.tvLikeNum.setText(String.valueOf(reply.getTopNum()));
                                    binding.tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable((Context) activityRef.get(), reply.isTop() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);
                                    BusUtils.post("postsDiscussionLikeTag", reply);
                                }
                            }
                        });
                    }
                    break;
                case R.id.idTvDeviceName:
                    // The user's device name is used as the topic name to open.
                    if (reply.getUser() != null)
                        TopicDetailActivity.startByTopicName(reply.getUser().getDeviceName());
                    break;
                default:
                    break;
            }
        }
    }

    public int getUserTopState() {
        return userTopState;
    }

    public PostsReply getReply() {
        return reply;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_posts_discussion_multi;
    }

    /**
     * Reads the count from the reply that is passed in, not from this item's own reply.
     */
    public void updateReplyNum(PostsReply reply) {
        if (binding != null) {
            binding.tvReplyNum.setText(String.valueOf(reply.getReplyNum()));
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "top_post_remark_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshTopRemark(Pair<Integer, Integer> topReplyPair) {
        // Each registered item receives every event, and only the item whose reply id matches the
        // pair's first value reacts.
        if (reply != null && topReplyPair != null && reply.getId() == topReplyPair.first && binding != null) {
            authorId = reply.getUser() == null ? 0 : reply.getUser().getUserId();
            // A second value of 1 maps to state 0, and any other value maps to 1. For example,
            // (42, 1) gives 0 and (42, 0) gives 1 for reply 42.
            userTopState = topReplyPair.second == 1 ? 0 : 1;
            BfUtils.bindDiscussionUserBadged(binding.includeUser, reply.getUser(), postsUserId == authorId, userTopState);
        }
    }
}
