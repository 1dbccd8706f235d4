/*
 * Binds one community post into a list row and handles taps on it. setPosts stores the post in an
 * observable field, and convert reads it to fill the content text, the avatar and an optional
 * image strip. convert then attaches one debounced click listener that opens the post details or
 * the author's space, shows the "more" or share bottom sheets, or toggles like and dislike votes.
 * Votes go through addVote or removeVote on a CommunityRepo, and a successful response reaches
 * syncPosts, which copies the vote state into the shown post and broadcasts it on a bus tag.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemCommunityTopicDynamicBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.community.PostsDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsRichDetailsActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.DiscussionPostsShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.DiscussionRemarkMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import helpers.ActivityLauncher;
import helpers.BindingAdapters;
import listener.DataCallback;
import callback.ResponseCallback;

public class ItemCommunityTopicDynamic extends BaseItemMineMultItem {
    /**
     * Activity and fragment are held weakly so the row does not keep the screen alive. Every get()
     * may return null, and the dialog paths check for this before using the activity.
     */
    public WeakReference<BaseActivity> activityRef;
    public WeakReference<BaseFragment> fragmentRef;
    /**
     * The post this row shows. convert reads it without a null check, so setPosts must be called
     * before the row is bound.
     */
    public ObservableField<CommunityPosts> posts;
    /**
     * remarkContentJson, remarkImageJson and isForward hold the share sheet's state as it was on
     * its last dismissal. They are copied into both the image part's bundle and the share sheet's
     * bundle, so a reopened sheet starts from them.
     */
    public String remarkContentJson;
    public String remarkImageJson;
    public boolean isForward;
    public CommunityRepo communityRepo;

    public ItemCommunityTopicDynamic(BaseActivity activity, BaseFragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
        posts = new ObservableField<>();
        // Each item owns its own repository instance, which both vote helpers use.
        communityRepo = new CommunityRepo();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_topic_dynamic;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // The holder's binding is assumed to be the generated binding for the layout returned by
        // getItemLayoutId; a different layout would fail this cast.
        ItemCommunityTopicDynamicBinding binding = ((ItemCommunityTopicDynamicBinding) holder.getBinding());
        // 该项对应动态
        CommunityPosts p = posts.get();
        // 动态文本内容
        BindingAdapters.setHtml(binding.rtvContent, p.getContentJson());
        // 动态所属用户 id
        long id = p.getUser() == null ? 0L : p.getUser().getUserId();
        // 用户头像
        BindingAdapters.setUserAvatar(binding.includeUserMore, p.getUser());
        // 动态图片 imgs
        List listData = p.getImages();
        // 内容区域图片
        if (listData == null) {
            // A null image list is replaced by an empty one, so it takes the hidden branch below
            // instead of failing on size().
            listData = new ArrayList<>();
        }
        if (listData.size() > 0) {
            // The image part gets the same keys the share sheet uses, plus the post itself. Blank
            // JSON strings are left out rather than stored as empty values.
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(remarkContentJson)) {
                bundle.putString("posts_remark_content_json", remarkContentJson);
            }
            if (!TextUtils.isEmpty(remarkImageJson)) {
                bundle.putString("posts_remark_image_json", remarkImageJson);
            }
            bundle.putBoolean("posts_remark_is_forward", isForward);
            bundle.putParcelable("posts_detail", p);
            new RemarkListImgsPart<>(activityRef.get(), fragmentRef.get(), listData)
                    .setBundle(bundle)
                    .setFlag(false)
                    .bind(binding.includePartImgs);
            // The image container is shown only when at least one image exists. Otherwise it is
            // set to GONE, so a recycled row does not keep images from an earlier post.
            binding.includePartImgs.clImgs.setVisibility(View.VISIBLE);
        } else {
            binding.includePartImgs.clImgs.setVisibility(View.GONE);
        }

        // Debouncing drops repeated taps that come in quick succession. One lambda serves every
        // listed view and branches on the tapped view's id.
        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.includeUserMore.ivImg,
                        binding.includeUserMore.ivMore,
                        binding.vSpacer,
                        binding.vDividerBottom,
                        binding.vDividerMid,
                        binding.vDividerTop,
                        binding.clRoot,
                        binding.rtvContent
                },
                view -> {
                    // A fresh bundle is made for each tap, so extras from an earlier tap never
                    // leak into the next launch.
                    Bundle bundle = new Bundle();
                    switch (view.getId()) {
                        case R.id.idClRoot:
                        case R.id.idRtvContent:
                        case R.id.idVReplyNum: {
                            bundle.putInt("remark_id", p.getId());
                            // Posts of type 2 open the rich details screen; every other type opens
                            // the plain details screen. Both receive the post id under
                            // "remark_id".
                            ActivityLauncher.startActivity(bundle, p.getType() == 2 ? PostsRichDetailsActivity.class : PostsDetailsActivity.class);
                            break;
                        }
                        case R.id.idIvImg: {
                            if (isFastClick()) {
                                return;
                            }
                            User user = p.getUser();
                            // With no user attached there is no id to open a personal space with,
                            // so the tap is ignored.
                            if (user == null) {
                                return;
                            }
                            bundle.putInt("personal_space_user", user.getUserId());
                            ActivityLauncher.startActivity(bundle, PersonalSpaceActivity.class);
                            break;
                        }
                        case R.id.idIvMore:
                            if (isFastClick()) {
                                return;
                            }
                            // Showing a dialog needs a live activity that is not finishing;
                            // otherwise the tap is dropped.
                            if (activityRef.get() == null || activityRef.get().isFinishing()) {
                                return;
                            }
                            // 更多按钮
                            DiscussionRemarkMoreBottomDialogFragment singleRemarkMoreBottomDialogFragment =
                                    ((DiscussionRemarkMoreBottomDialogFragment) activityRef.get().getSupportFragmentManager().findFragmentByTag("posts_more"));
                            // An existing "posts_more" fragment is reused when the manager still
                            // holds one; otherwise a new one is created.
                            if (singleRemarkMoreBottomDialogFragment == null) {
                                singleRemarkMoreBottomDialogFragment = new DiscussionRemarkMoreBottomDialogFragment();
                            }
                            Bundle bundle1 = new Bundle();
                            // The sheet works on a DiscussionRemark, so only the id, user, content
                            // and report type are copied over from the post.
                            DiscussionRemark discussionRemark = new DiscussionRemark();
                            discussionRemark.setId(p.getId());
                            discussionRemark.setUser(p.getUser());
                            discussionRemark.setContent(p.getContent());
                            discussionRemark.setReportType(p.getReportType());
                            bundle1.putParcelable("remark_detail", discussionRemark);
                            // id is 0 when the post has no user. With a null user, isOwn is true
                            // only if the current user's id is also 0. Own posts send type 3 and
                            // all others send type 4.
                            boolean isOwn = id == currentUser.getUserId();
                            bundle1.putInt("app_bottom_version_type", isOwn ? 3 : 4);
                            singleRemarkMoreBottomDialogFragment.setArguments(bundle1);
                            // A visible sheet is dismissed first so that show() does not add it a
                            // second time.
                            if (singleRemarkMoreBottomDialogFragment.isVisible()) {
                                singleRemarkMoreBottomDialogFragment.dismiss();
                            }
                            singleRemarkMoreBottomDialogFragment.show(activityRef.get().getSupportFragmentManager(), "posts_more");
                            // show() only schedules the fragment transaction. Running pending
                            // transactions now creates the dialog, so getDialog() returns it on
                            // the next line and is not null.
                            activityRef.get().getSupportFragmentManager().executePendingTransactions();
                            ((BottomSheetDialog) singleRemarkMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                            break;
                        case R.id.idVDislikeNum: {
                            if (isFastClick()) {
                                return;
                            }
                            // Self-votes are blocked by comparing the post's userId field with the
                            // current user, and a toast is shown instead.
                            if (p.getUserId() == currentUser.getUserId()) {
                                ToastHelper.showIfNotEmpty("亲，自己不能踩自己的留言！！");
                                return;
                            }
                            // Dislike is a toggle on vote type 3: if the post is already disliked
                            // the vote is cancelled, otherwise it is added. Both paths end in
                            // syncPosts.
                            if (p.isDown()) {
                                removeVote(3, p.getId(), data -> onDownSuccess(p, position, data));
                            } else {
                                addVote(3, p.getId(), data -> onDownAdded(p, position, data));
                            }
                            break;
                        }
                        case R.id.idVLikeNum: {
                            if (isFastClick()) {
                                return;
                            }
                            if (p.getUserId() == currentUser.getUserId()) {
                                ToastHelper.showIfNotEmpty("亲，自己不能顶自己的留言！！");
                                return;
                            }
                            // Like works the same way on vote type 1. For example, an already
                            // liked post calls removeVote(1, id, …), and the returned post updates
                            // the flags and counts.
                            if (p.isTop()) {
                                removeVote(1, p.getId(), data -> onTopSuccess(p, position, data));
                            } else {
                                addVote(1, p.getId(), data -> onTopAdded(p, position, data));
                            }
                            break;
                        }
                        case R.id.idVShare:
                            if (activityRef.get() == null || activityRef.get().isFinishing()) {
                                return;
                            }
                            // 分享文章
                            KeyboardUtils.hideSoftInput(activityRef.get());
                            // The share sheet is reused or created the same way as the "more"
                            // sheet, under the tag "posts_share".
                            DiscussionPostsShareBottomDialogFragment discussionPostsShareBottomDialogFragment =
                                    (DiscussionPostsShareBottomDialogFragment) activityRef.get().getSupportFragmentManager().findFragmentByTag("posts_share");
                            if (discussionPostsShareBottomDialogFragment == null) {
                                discussionPostsShareBottomDialogFragment = new DiscussionPostsShareBottomDialogFragment();
                            }
                            // These are the same keys and rules as the image part's bundle, so
                            // both see the same draft state.
                            if (!TextUtils.isEmpty(remarkContentJson)) {
                                bundle.putString("posts_remark_content_json", remarkContentJson);
                            }
                            if (!TextUtils.isEmpty(remarkImageJson)) {
                                bundle.putString("posts_remark_image_json", remarkImageJson);
                            }
                            bundle.putBoolean("posts_remark_is_forward", isForward);
                            bundle.putParcelable("posts_detail", p);
                            discussionPostsShareBottomDialogFragment.setArguments(bundle);
                            if (discussionPostsShareBottomDialogFragment.isVisible()) {
                                discussionPostsShareBottomDialogFragment.dismiss();
                            }
                            // On dismissal the sheet hands back its draft text, images and forward
                            // flag. They are stored in this item for the next share or image-part
                            // binding.
                            discussionPostsShareBottomDialogFragment.setOnDismissCallback((dialog, remarkContentJson, remarkImageJson, isForward) -> {
                                ItemCommunityTopicDynamic.this.remarkContentJson = remarkContentJson;
                                ItemCommunityTopicDynamic.this.remarkImageJson = remarkImageJson;
                                ItemCommunityTopicDynamic.this.isForward = isForward;
                            });
                            discussionPostsShareBottomDialogFragment.show(activityRef.get().getSupportFragmentManager(), "posts_share");
                            activityRef.get().getSupportFragmentManager().executePendingTransactions();
                            ((BottomSheetDialog) discussionPostsShareBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                            break;
                        default:
                            break;
                    }
                }
        );
    }

    /**
     * onTopSuccess, onDownSuccess, onDownAdded and onTopAdded all delegate to syncPosts, with the
     * server's post first and the shown post second.
     */
    private void onTopSuccess(CommunityPosts oldData, int position, CommunityPosts data) {
        // 更新数据
        syncPosts(data, oldData, position);
    }

    private void onDownSuccess(CommunityPosts p, int position, CommunityPosts data) {
        syncPosts(data, p, position);
    }

    private void onDownAdded(CommunityPosts p, int position, CommunityPosts data) {
        syncPosts(data, p, position);
    }

    /**
     * Merges the server's vote state into the post the row already holds. A response for a
     * different id is ignored, so a late reply cannot overwrite another post's counts.
     */
    public final void syncPosts(CommunityPosts data, CommunityPosts p, int position) {
        if (data.getId() != p.getId()) {
            return;
        }
        // Only the two vote flags and two counts are copied; the rest of the shown post stays
        // unchanged.
        p.setTop(data.isTop());
        p.setDown(data.isDown());
        p.setTopNum(data.getTopNum());
        p.setDownNum(data.getDownNum());
        // The updated post is broadcast with the int 0 on the tag
        // "communityPostsItemRefreshFgtTag" for whichever subscriber refreshes the list.
        BusUtils.post("communityPostsItemRefreshFgtTag", new Pair<>(0, p));
    }

    private void onTopAdded(CommunityPosts p, int position, CommunityPosts data) {
        syncPosts(data, p, position);
    }

    /**
     * Sends a new vote of the given type for the given id. The server's message is toasted whether
     * or not the call succeeds, and the callback runs only on success and only if it is not null.
     */
    public void addVote(int type, int iconId, DataCallback<CommunityPosts> callback) {
        communityRepo.vote(type, iconId, new ResponseCallback<CommunityPosts>() {
            @Override
            public void onResponse(BaseResponse<CommunityPosts> response) {
                super.onResponse(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onData(response.getData());
                    }
                }
            }
        });
    }

    /**
     * Mirrors addVote but cancels the vote. It follows the same toast and success rules.
     */
    public void removeVote(int type, int iconId, DataCallback<CommunityPosts> callback) {
        communityRepo.cancelVote(type, iconId, new ResponseCallback<CommunityPosts>() {
            @Override
            public void onResponse(BaseResponse<CommunityPosts> response) {
                super.onResponse(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onData(response.getData());
                    }
                }
            }
        });
    }

    public ObservableField<CommunityPosts> getPosts() {
        return posts;
    }

    /**
     * Setting the value on the ObservableField notifies its observers. convert reads this value
     * the next time the row is bound.
     */
    public void setPosts(CommunityPosts posts) {
        this.posts.set(posts);
    }
}
