/*
 * Binds each reply row in the reply screen's list: the author, the content or refusal text, the
 * images, and a nested preview of second-level replies shown through TwoReplyAdapter. One
 * debounced click listener per row routes to one of five actions: the per-reply "more" dialog, the
 * full reply-list dialog, replying to this reply, opening the device topic, or toggling a ding.
 * The adapter writes its state into the activity's public fields (replyPosition, replyUserId,
 * replyPositions, oneId, quoteId, replyListShowing). The activity reads them later when it sends a
 * reply, deletes a reply or handles a bus event, so these writes must happen before those paths
 * run.
 */
package com.mitanor.market.ui.activity.upShare;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvUpResRemarkReplyBinding;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.dialog.DiscussionRemarkReplyListBottomDialogFragment;
import com.mitanor.market.ui.dialog.ReplyMoreBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastHelper;

import com.mitanor.market.utils.ConfigHelper;
import util.PictureFileHelper;

import viewmodel.BaseVM;

class ReplyListAdapter extends BaseRecylerViewBindingAdapter<ItemRvUpResRemarkReplyBinding, BaseVM, RemarkReply> {
    /**
     * Owning screen; the adapter reads its view model and binding through it and writes the
     * reply-target fields that submitReply and the bus handlers consume.
     */
    final UpResRemarkReplyActivity activity;

    ReplyListAdapter(UpResRemarkReplyActivity activity, int layoutResId, ObservableList<RemarkReply> data, boolean hasEmptyView) {
        super(layoutResId, data, hasEmptyView);
        this.activity = activity;
    }

    @Override
    public void bindData(BaseBindingViewHolder<ItemRvUpResRemarkReplyBinding> holder, @SuppressLint("RecyclerView") RemarkReply discussionRemark, int position) {
        super.bindData(holder, discussionRemark, position);

        ItemRvUpResRemarkReplyBinding binding = holder.getBinding();
        // 评论者信息
        ConfigHelper.bindReplyUser(binding.includeUser, discussionRemark.getUser());

        String content;
        // A refused reply shows the configured refusal text instead of its own content; refuseText
        // is null when the config has none, and the isEmpty check below then falls back to the
        // placeholder.
        if (discussionRemark.isRefuse()) {
            content = activity.refuseText;
        } else {
            content = discussionRemark.getContent();
        }

        binding.tvContent.setText(TextUtils.isEmpty(content) ? "暂无内容" : content);

        List<String> images = discussionRemark.getImages();
        // A null image list is treated as empty so the size check below can pick the hidden
        // branch.
        if (images == null) {
            images = new ArrayList<>();
        }

        if (images.size() > 0) {
            // The inner image grid does not take nested scrolling, so scroll gestures stay with
            // the outer reply list.
            binding.rvImages.setNestedScrollingEnabled(false);
            PictureFileHelper.showImages(activity.getHostActivity(), null, binding.rvImages, images);
            binding.rvImages.setVisibility(View.VISIBLE);
        } else {
            binding.rvImages.setVisibility(View.GONE);
        }

        int replyId = discussionRemark.getId();
        List<RemarkReply> twoReplys = discussionRemark.getTwoReply();
        if (twoReplys == null) {
            twoReplys = new ArrayList<>();
        }
        int twoReplysSize = twoReplys.size();
        // The preview replies are copied into a fresh observable list on every bind, so the nested
        // adapter gets its own list rather than the model's.
        ObservableArrayList<RemarkReply> twoReplyData = new ObservableArrayList<>();
        twoReplyData.addAll(twoReplys);
        // A new nested adapter is built on each bind; it gets this adapter, the row position, the
        // parent reply and its id so its own clicks can target the right parent.
        binding.rvTwoReply.setAdapter(new TwoReplyAdapter(
                this,
                R.layout.item_rv_up_res_remark_reply_two,
                twoReplyData,
                false,
                position,
                discussionRemark,
                replyId));

        // Three or more preview replies add a "see all" link whose count is the server's replyNum,
        // not the preview size; for example, 3 previews and replyNum 12 give "查看全部12条回复". Zero
        // previews hide both views, and one or two show the list without the link.
        if (twoReplysSize >= 3) {
            binding.tvReplyMore.setText(String.format("查看全部%d条回复", discussionRemark.getReplyNum()));
            binding.tvReplyMore.setVisibility(View.VISIBLE);
            binding.rvTwoReply.setVisibility(View.VISIBLE);
        } else if (twoReplysSize == 0) {
            binding.tvReplyMore.setVisibility(View.GONE);
            binding.rvTwoReply.setVisibility(View.GONE);
        } else {
            binding.tvReplyMore.setVisibility(View.GONE);
            binding.rvTwoReply.setVisibility(View.VISIBLE);
        }

        // One debounced listener serves all six views and picks the action from the clicked view's
        // id.
        ClickUtils.applySingleDebouncing(new View[]{binding.includeUser.tvUserName, binding.tvContent, binding.includeUser.ivMore,
                binding.tvDeviceName, binding.tvLikeNum, binding.tvReplyMore}, v -> {
            Bundle bundle = new Bundle();
            // checkUserLoaded returns true when no user is loaded, after it starts login, so a
            // click without a logged-in user does nothing more.
            if (activity.checkUserLoaded()) return;

            User user = discussionRemark.getUser();
            // Rows without an author ignore every click.
            if (user == null) {
                return;
            }

            switch (v.getId()) {
                // The "more" dialog is looked up by tag and reused; if it is already added or
                // visible the click returns, so a double tap cannot show it twice.
                case R.id.idIvMore -> {
                    if (activity.getHostActivity() != null && !activity.getHostActivity().isFinishing()) {
                        KeyboardUtils.hideSoftInput(activity.getHostActivity());

                        ReplyMoreBottomDialogFragment replyDialog = (ReplyMoreBottomDialogFragment) activity.getHostActivity()
                                .getSupportFragmentManager()
                                .findFragmentByTag("reply_more");
                        if (replyDialog == null) {
                            replyDialog = new ReplyMoreBottomDialogFragment();
                        }
                        if (replyDialog.isVisible() || replyDialog.isAdded()) return;

                        activity.replyPosition = position;
                        // The current user's id falls back to -1 when the view model holds no
                        // user.
                        long userId = activity.getReplyVM().getUser() == null
                                || activity.getReplyVM().getUser().get() == null
                                ? -1
                                : activity.getReplyVM().getUser().get().getUserId();

                        activity.replyUserId = user.getUserId();
                        // The dialog receives type 2 for the viewer's own reply and 0 for anyone
                        // else's.
                        bundle.putInt("app_bottom_version_type", user.getUserId() == userId ? 2 : 0);
                        // The holder's absolute position is read at click time, whereas
                        // replyPositions below stores the position captured when the row was
                        // bound.
                        bundle.putInt("reply_position", holder.getAbsoluteAdapterPosition());

                        // Recording reply id to row lets delUpResReply find and remove this row
                        // when a delete event arrives for this id.
                        activity.replyPositions.put(replyId, position);
                        bundle.putParcelable("remark_reply_detail", discussionRemark);
                        replyDialog.setArguments(bundle);
                        FragmentManager fragmentManager = activity.getHostActivity().getSupportFragmentManager();
                        replyDialog.show(fragmentManager, "reply_more");
                        // Executing pending transactions commits the show at once, so getDialog on
                        // the next line returns the created bottom-sheet dialog for the cast.
                        fragmentManager.executePendingTransactions();

                        Dialog dialog = replyDialog.getDialog();
                        ((BottomSheetDialog) dialog).setCanceledOnTouchOutside(true);
                    }
                }
                // Opens the full list of second-level replies in a bottom sheet for this reply.
                case R.id.idTvReplyMore -> {
                    if (activity.getHostActivity() != null && !activity.getHostActivity().isFinishing()) {
                        activity.replyPositions.put(replyId, position);

                        KeyboardUtils.hideSoftInput(activity.getHostActivity());

                        // While this flag is true, the activity's replyUserName bus handler
                        // returns early; the dismiss listener below clears it.
                        activity.replyListShowing = true;
                        DiscussionRemarkReplyListBottomDialogFragment discussionFragment = (DiscussionRemarkReplyListBottomDialogFragment) activity
                                .getSupportFragmentManager()
                                .findFragmentByTag("discussion_remark_list_more");
                        if (discussionFragment == null) {
                            discussionFragment = new DiscussionRemarkReplyListBottomDialogFragment();
                        }

                        bundle.putInt("reply_position", position);
                        bundle.putInt("reply_id", replyId);
                        discussionFragment.setArguments(bundle);

                        discussionFragment.setOnDismissListener(dialogInterface -> activity.replyListShowing = false);

                        // A visible instance is dismissed first, then shown again with the new
                        // arguments.
                        if (discussionFragment.isVisible()) {
                            discussionFragment.dismiss();
                        }

                        discussionFragment.show(activity.getSupportFragmentManager(), "discussion_remark_list_more");
                        activity.getSupportFragmentManager().executePendingTransactions();

                        Dialog dialog = discussionFragment.getDialog();
                        ((BottomSheetDialog) dialog).setCanceledOnTouchOutside(true);
                    }
                }
                // Tapping the author name or content makes this reply the reply target: oneId and
                // quoteId both become its id, so the image panel is hidden and any picked images
                // are cleared.
                case R.id.idSUserName, R.id.idTvRemarkContent -> {
                    // 记录父评论id
                    activity.oneId = replyId;
                    activity.replyPosition = position;
                    activity.getReplyVM().getReplyHint().set(activity.getUserLabel(user));
                    activity.quoteId = activity.oneId;
                    activity.getViewBinding().ivAvatar.setVisibility(activity.quoteId > 0 ? View.GONE : View.VISIBLE);
                    activity.getViewBinding().partAddImgs.clAddImgs.setVisibility(activity.quoteId > 0 ? View.GONE : View.VISIBLE);
                    if (activity.quoteId > 0) {
                        activity.imagePart.getImageAdapter().clear();
                    }
                    activity.getReplyVM().getReplyInput().set("");
                    activity.getViewBinding().etReply.setText("");
                    activity.focusInput();
                    // A Handler created with no arguments posts to this thread's looper; after 10
                    // ms the input box gets focus or its cursor is shown, once focusInput has run.
                    Handler handler = new Handler();
                    handler.postDelayed(this::onReplyBoxFocus, 10);
                }
                // Opens the topic screen for the author's device name.
                case R.id.idTvDeviceName -> {
                    // 设备信息
                    TopicDetailActivity.launch(discussionRemark.getUser().getDeviceName());
                }
                // Dinging one's own reply is refused with a toast and no request.
                case R.id.idTvLikeNum -> {
                    // 点赞
                    if (user.getUserId() == activity.getReplyVM().getUser().get().getUserId()) {
                        ToastHelper.showToast("亲，自己不能顶自己的回复！！");
                        return;
                    }

                    // The ding toggle is sent for this reply id; the callback updates this row
                    // only on success.
                    activity.getReplyVM().toggleFav(discussionRemark.getId(), r -> onReplyDinged(discussionRemark, position, r));
                }
            }
        });
    }

    /**
     * On success flips isDing, moves dingNum up or down by 1 to match and redraws only that row.
     */
    private void onReplyDinged(RemarkReply local, int position, Boolean r) {
        if (r) {
            local.setDing(!local.isDing());
            local.setDingNum(local.getDingNum() + (local.isDing() ? 1 : -1));
            // The same object is set back into the items and the row is redrawn; for example,
            // isDing false with dingNum 4 becomes isDing true with dingNum 5.
            activity.getReplyVM().getItems().set(position, local);
            activity.getViewBinding().srl.rvList.getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * If the reply box lacks focus it is made focusable and asked for focus; otherwise the caret
     * is moved to the current selection end and the cursor is shown.
     */
    private void onReplyBoxFocus() {
        if (!activity.getViewBinding().etReply.hasFocus()) {
            activity.getViewBinding().etReply.setFocusable(true);
            activity.getViewBinding().etReply.setFocusableInTouchMode(true);
            activity.getViewBinding().etReply.requestFocus();
        } else {
            activity.getViewBinding().etReply.setSelection(activity.getViewBinding().etReply.getSelectionEnd());
            activity.getViewBinding().etReply.setCursorVisible(true);
        }
    }
}
