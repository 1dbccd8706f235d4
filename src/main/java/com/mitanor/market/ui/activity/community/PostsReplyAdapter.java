/*
 * Binds the top-level replies on a post-details screen, drawing each row either in full or as a
 * folded placeholder. Full rows show author badge, rich or plain text, an image grid, metadata and
 * up to a list of nested replies handed to TwoReplyAdapter. Taps go through ReplyClickListener and
 * long presses open the host's reply menu. The reply rows share the host's PostsDetailsVM: likes
 * and fold changes mutate the PostsReply object and write it back into the view model's item list.
 * The host activity also supplies the login check, dialogs and fragment manager.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewStubProxy;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsReplyHiddenBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.PostsDiscussionReplyListBottomDialogFragment;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

public class PostsReplyAdapter extends BaseRecylerViewBindingAdapter<ItemRvCommunityPostsReplyBinding, BaseVM<?>, PostsReply> {
    /**
     * Activity supplying login checks, dialogs, loading state, the fragment manager and the
     * PostsDetailsVM cast throughout.
     */
    public final BasePostsDetailsActivity host;
    /**
     * The post being viewed; its userId marks replies by the post's author and is sent to the
     * more-replies sheet.
     */
    public final CommunityPosts posts;
    /**
     * Refresh-layout binding whose rvList adapter is notified after a like change.
     */
    public final IncludeSrlCommonBinding srlBinding;

    public PostsReplyAdapter(final BasePostsDetailsActivity host, int layoutResId, ObservableList<PostsReply> replyList, boolean autoRefresh, final CommunityPosts posts,
                             final IncludeSrlCommonBinding srlBinding) {
        super(layoutResId, replyList, autoRefresh);
        this.host = host;
        this.posts = posts;
        this.srlBinding = srlBinding;
    }

    /**
     * Static bridge giving code outside this class access to the private click handler.
     */
    public static void handleReplyClickStatic(PostsReplyAdapter adapter, PostsReply reply, ItemRvCommunityPostsReplyBinding binding, int position, IncludeSrlCommonBinding srlBinding, int replyId, CommunityPosts posts, View v) {
        adapter.handleReplyClick(reply, binding, position, srlBinding, replyId, posts, v);
    }

    private void handleReplyClick(PostsReply reply, ItemRvCommunityPostsReplyBinding binding, int position, IncludeSrlCommonBinding srlBinding, int replyId, CommunityPosts posts, View v) {
        // Nothing happens when the login check warns (returns true) or the reply has no user.
        if (host.checkLoginAndWarn()) return;
        User user = reply.getUser();
        if (user == null) return;
        switch (v.getId()) {
            case R.id.idRtvContent:
            case R.id.idClContent:
                // A tap on a link inside the text sets this flag; clearing it and returning keeps
                // one tap from also opening the reply dialog.
                if (binding.rtvContent.isLinkClickHandled()) {
                    binding.rtvContent.setLinkClickHandled(false);
                    return;
                }
                host.showTwoReplyBottomDialog(reply.getId(), 0, host.getUserName(user));
                break;
            case R.id.idTvLikeNum:
                // The current top state picks the request: a topped reply is cancelled, otherwise
                // it is liked. The callback applies the change locally at the reply's current
                // position in the item list.
                if (reply.isTop()) {
                    ((PostsDetailsVM) host.viewModel).toggleReplyDislike(1, reply.getId(), r -> onTopCancelled(reply, position, srlBinding, r));
                } else {
                    ((PostsDetailsVM) host.viewModel).toggleReplyLike(1, reply.getId(), r -> onTopAdded(reply, position, srlBinding, r));
                }
                break;
            case R.id.idTvUserName:
                PersonalSpaceActivity.startPersonalSpace(user.getUserId());
                break;
            case R.id.idTvReplyMore: {
                // Skips the sheet when the host activity is missing or finishing.
                if (host.hostActivity == null || host.hostActivity.isFinishing()) {
                    return;
                }
                // An existing sheet under this tag is reused; its arguments are replaced on every
                // tap with the reply id, the post owner's id and the reply's pinned value.
                PostsDiscussionReplyListBottomDialogFragment bottomSheetDialog = (PostsDiscussionReplyListBottomDialogFragment) host.getSupportFragmentManager().findFragmentByTag("discussion_remark_list_more");
                if (bottomSheetDialog == null) {
                    bottomSheetDialog = new PostsDiscussionReplyListBottomDialogFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("reply_id", replyId);
                bundle.putInt("user_id", posts.getUserId());
                bundle.putInt("user_pinned", reply.getUserTop());
                bottomSheetDialog.setArguments(bundle);
                if (bottomSheetDialog.isVisible()) {
                    bottomSheetDialog.dismiss();
                }
                bottomSheetDialog.show(host.getSupportFragmentManager(), "discussion_remark_list_more");
                // Running pending transactions makes the show take effect now, so getDialog
                // returns the dialog before outside-touch cancelling is set on it.
                host.getSupportFragmentManager().executePendingTransactions();
                ((BottomSheetDialog) bottomSheetDialog.getDialog()).setCanceledOnTouchOutside(true);
                break;
            }

        }
    }

    /**
     * Applied only when the request reports success. The top flag flips and the count rises by
     * one, e.g. topNum 4 becomes 5. The row is redrawn at the reply's current position.
     */
    private void onTopAdded(PostsReply reply, int position, IncludeSrlCommonBinding srlBinding, Boolean op) {
        if (op) {
            reply.setTop(!reply.isTop());
            reply.setTopNum(reply.getTopNum() + 1);
            int index = ((PostsDetailsVM) host.viewModel).getItems().indexOf(reply);
            // indexOf returns -1 when the reply is no longer in the item list; then the row is not
            // redrawn.
            if (index >= 0) {
                ((PostsDetailsVM) host.viewModel).getItems().set(index, reply);
                srlBinding.rvList.getAdapter().notifyItemChanged(index);
            }
        }
    }

    /**
     * Counterpart of onTopAdded for a successful cancel: the flag flips back and the count drops
     * by one, e.g. topNum 5 becomes 4.
     */
    private void onTopCancelled(PostsReply reply, int position, IncludeSrlCommonBinding srlBinding, Boolean op) {
        if (op) {
            reply.setTop(!reply.isTop());
            reply.setTopNum(reply.getTopNum() - 1);
            int index = ((PostsDetailsVM) host.viewModel).getItems().indexOf(reply);
            if (index >= 0) {
                ((PostsDetailsVM) host.viewModel).getItems().set(index, reply);
                srlBinding.rvList.getAdapter().notifyItemChanged(index);
            }
        }
    }

    /**
     * An empty result leaves the reply folded. Otherwise the reason is stored, the reply marked
     * expanded and written back at the position captured when the row was bound.
     */
    private void onHiddenReasonLoaded(PostsReply reply, int position, String result) {
        if (!TextUtils.isEmpty(result)) {
            reply.setHiddenReason(result);
            reply.setExpanded(true);
            ((PostsDetailsVM) host.viewModel).getItems().set(position, reply);
        }
    }

    /**
     * Like the three handlers below, opens the host's reply menu and returns true to consume the
     * long press.
     */
    private boolean onReplyLongPress(PostsReply reply, View v) {
        host.showReplyMoreDialog(reply);
        return true;
    }

    private boolean onReplyUserLongPress(PostsReply reply, View v) {
        host.showReplyMoreDialog(reply);
        return true;
    }

    private boolean onReplyImageLongPress(PostsReply reply, View v) {
        host.showReplyMoreDialog(reply);
        return true;
    }

    private boolean onReplyTextLongPress(PostsReply reply, View v) {
        host.showReplyMoreDialog(reply);
        return true;
    }

    /**
     * Reacts only to the placeholder container or the hidden-reason text. An expanded reply
     * collapses at once; a folded one shows loading and fetches text by reply id, and expansion
     * waits for onHiddenReasonLoaded.
     */
    private void onFoldClick(PostsReply reply, int position, View v) {
        if (v.getId() == R.id.idFlContent || v.getId() == R.id.idTvHiddenReason) {
            if (reply.isExpanded()) {
                reply.setExpanded(false);
                ((PostsDetailsVM) host.viewModel).getItems().set(position, reply);
            } else {
                host.showLoading();
                ((PostsDetailsVM) host.viewModel).fetchShareText(reply.getId(), r -> onHiddenReasonLoaded(reply, position, r));
            }
        }
    }

    @SuppressLint({"DefaultLocale", "NonConstantResourceId"})
    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityPostsReplyBinding> holder, @SuppressLint("RecyclerView") final PostsReply reply, final int position) {
        super.onBindItemView(holder, reply, position);
        final ItemRvCommunityPostsReplyBinding binding = holder.getBinding();

        // A pageIndex above 0 that equals this reply's id flashes the row; 0 disables the flash.
        if (((PostsDetailsVM) host.viewModel).getPageIndex().get() > 0) {
            if (((PostsDetailsVM) host.viewModel).getPageIndex().get() == reply.getId()) {
                BfUtils.flashBlank(binding.clRoot);
            }
        }

        // Full content is drawn when the reply is expanded or not folded (isFold 0); an unexpanded
        // reply with isFold 1 gets the placeholder branch below, and any other isFold value on an
        // unexpanded reply matches neither branch.
        if (reply.isExpanded() || (!reply.isExpanded() && reply.getIsFold() == 0)) {
            // The badge marks the reply as the post author's when the ids match.
            BfUtils.bindDiscussionUserBadged(binding.includeUser, reply.getUser(), posts.getUserId() == (reply.getUserId()), reply.getUserTop());
            // JSON of an empty rich-text block counts as no rich content
            if (!TextUtils.isEmpty(reply.getContentJson()) && !TextUtils.equals(reply.getContentJson(), "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                // Rich-text JSON is preferred; plain content is the fallback, and the text view is
                // hidden when both are empty.
                BfUtils.setRichTextPlain(binding.rtvContent, reply.getContentJson());
                binding.rtvContent.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(reply.getContent())) {
                BfUtils.setRichText(binding.rtvContent, reply.getContent());
                binding.rtvContent.setVisibility(View.VISIBLE);
            } else {
                binding.rtvContent.setVisibility(View.GONE);
            }
            List<String> images = reply.getImages();
            List<ImageUrl> imageUrlList = reply.getImagesV1();
            // A null image list is treated as empty, so the grid is hidden; the V1 list is passed
            // through as received.
            if (null == images) {
                images = new ArrayList<>();
            }
            if (!images.isEmpty()) {
                binding.rvImages.setNestedScrollingEnabled(false);
                PictureSelectUtils.setupImageGrid(host.hostActivity, null, binding.rvImages, images, imageUrlList, v -> onReplyUserLongPress(reply, v), v -> onReplyImageLongPress(reply, v));
                binding.rvImages.setVisibility(View.VISIBLE);
            } else {
                binding.rvImages.setVisibility(View.GONE);
            }
            BfUtils.bindUserMeta(binding.tvDesc, reply.getUser(), reply.getCreatedAt(), reply.getIpRegion());
            int replyId = reply.getId();
            List<PostsReply> replyList = reply.getTwoReply();
            if (null == replyList) {
                replyList = new ArrayList<>();
            }
            int len = replyList.size();
            if (len > 0) {
                // Nested replies are copied into a fresh observable list and a new TwoReplyAdapter
                // is created on every bind, with this adapter, the row position and the parent
                // reply.
                ObservableList<PostsReply> replyObservableList = new ObservableArrayList<>();
                replyObservableList.addAll(replyList);
                binding.rvReply.setOnLongClickListener(null);
                TwoReplyAdapter twoReplyAdapter = new TwoReplyAdapter(this, R.layout.item_rv_community_posts_reply_two, replyObservableList, false, position, reply);
                binding.rvReply.setAdapter(twoReplyAdapter);
                // The "more" link appears at three or more loaded nested replies and shows the
                // reply's total replyNum, so 3 loaded of 12 shows 12.
                if (len >= 3) {
                    binding.tvReplyMore.setText(String.format("查看%d条回复", reply.getReplyNum()));
                    binding.tvReplyMore.setVisibility(View.VISIBLE);
                } else {
                    binding.tvReplyMore.setVisibility(View.GONE);
                }
                binding.rvReply.setVisibility(View.VISIBLE);
            } else {
                binding.tvReplyMore.setVisibility(View.GONE);
                binding.rvReply.setVisibility(View.GONE);
            }
            // tvHiddenReason gets the fold handler so tapping it on an expanded reply folds it
            // again.
            bindClickListeners(reply, position, new View[]{binding.tvHiddenReason});
            // All these views share one listener with a 500 ms debounce, built per bind with this
            // reply, its position and ids.
            ClickUtils.applySingleDebouncing(new View[]{binding.clContent, binding.rtvContent, binding.includeUser.tvUserName, binding.includeUser.ivMore, binding.tvDesc, binding.tvLikeNum, binding.tvReplyMore}, 500L,
                    new ReplyClickListener(this, reply, binding, position, srlBinding, replyId, posts));
            host.setLongClickListeners(new View[]{binding.clRoot, binding.clContent, binding.tvHiddenReason, binding.rtvContent, binding.includeUser.clRoot, binding.includeUser.sivUserImg, binding.includeUser.tvUserName, binding.tvDesc, binding.tvLikeNum, binding.tvReplyMore}, v -> onReplyTextLongPress(reply, v));
            binding.clContent.setVisibility(View.VISIBLE);
            // Hiding the stub removes a placeholder left on a recycled row by an earlier folded
            // reply.
            BfUtils.hideViewStub(binding.vsHidden);
        } else if (!reply.isExpanded() && reply.getIsFold() == 1) {
            binding.clContent.setVisibility(View.GONE);
            ViewStubProxy viewStubHiddenProxy = binding.vsHidden;
            // The stub inflates once per row view; its click listeners are attached on every
            // bind so they follow the reply currently shown.
            if (!viewStubHiddenProxy.isInflated()) {
                if (viewStubHiddenProxy.getViewStub() != null) {
                    // Inflating replaces the stub with its layout, and DataBindingUtil.bind
                    // attaches the binding used to reach flContent.
                    LayoutItemRvCommunityPostsReplyHiddenBinding replyHiddenBinding = DataBindingUtil.bind(viewStubHiddenProxy.getViewStub().inflate());
                    if (replyHiddenBinding != null) {
                        bindClickListeners(reply, position, new View[]{replyHiddenBinding.flContent});
                    }
                }
            } else {
                LayoutItemRvCommunityPostsReplyHiddenBinding replyHiddenBinding = DataBindingUtil.getBinding(viewStubHiddenProxy.getRoot());
                if (replyHiddenBinding != null) {
                    bindClickListeners(reply, position, new View[]{replyHiddenBinding.flContent});
                }
            }
            // Forces the placeholder visible, since the full-content branch may have hidden it on
            // this recycled row.
            if (viewStubHiddenProxy.getRoot().getVisibility() != View.VISIBLE) {
                viewStubHiddenProxy.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Taps on these views go through onFoldClick with debouncing, and long presses open the reply
     * menu; both capture the reply and position at bind time.
     */
    public final void bindClickListeners(PostsReply reply, int position, View[] flContents) {
        ClickUtils.applySingleDebouncing(flContents, v -> onFoldClick(reply, position, v));
        host.setLongClickListeners(flContents, v -> onReplyLongPress(reply, v));
    }
}
