/*
 * Binds one reply row of a comment thread in a RecyclerView and handles taps on it. convert fills
 * the user header and the image grid, stores the reply author's id in replyUserId and sends
 * debounced taps to onViewClick. onViewClick needs a logged-in user and a non-null reply. A tap
 * then opens the reply-more bottom sheet, toggles the like through UpResRepo, opens a device
 * topic, or posts a BusUtils event for other screens. A like result is written back into the
 * shared RemarkReply and the row's views.
 */
package com.mitanor.market.viewmodel.rv.item.upres;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvUpResRemarkReplyOneMultiBinding;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.dialog.ReplyMoreBottomDialogFragment;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ItemRvUpResOneReply extends BaseItemMineMultItem {
    /**
     * Weak so the row does not keep the activity reachable; get() can return null after
     * collection, which the more-button branch checks before use.
     */
    private WeakReference<BaseActivity<?, ?>> activityRef;
    private RemarkReply reply;
    private UpResRepo upResRepo;
    /**
     * Author id of the reply, or 0 when the reply has no user; it is set in convert, so it only
     * means something once the row has been bound.
     */
    private int replyUserId;
    private String invalidContent;

    public ItemRvUpResOneReply(BaseActivity<?, ?> activity, RemarkReply resReply, String invalidContent, UpResRepo upResRepo) {
        activityRef = new WeakReference<>(activity);
        reply = resReply;
        this.invalidContent = invalidContent;
        this.upResRepo = upResRepo;
    }

    /**
     * Dispatches a debounced tap by view id, using the position and binding captured at the last
     * bind. A reply whose author id equals the current user's id gets sheet type 2 and cannot be
     * liked.
     */
    private void onViewClick(final String userNameForReply, final int position, final ItemRvUpResRemarkReplyOneMultiBinding binding, final View view) {
        if (redirectIfNotLogin()) {
            return;
        }
        if (reply == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Id of the logged-in user from the base item, compared with replyUserId to tell the
        // user's own reply from another person's.
        final int uploaderId = user.getUserId();
        switch (view.getId()) {
            case R.id.idIvMore:// 更多
                if (activityRef.get() == null || activityRef.get().isFinishing()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(activityRef.get());
                // Tells listeners the reply id and adapter position before the sheet opens.
                BusUtils.post("upResReplyDeletePositionTag", new Pair<>(reply.getId(), position));
                // 相关回复更多按钮
                ReplyMoreBottomDialogFragment bottomFragment = (ReplyMoreBottomDialogFragment) activityRef.get().getSupportFragmentManager().findFragmentByTag("reply_more");
                if (bottomFragment == null) {
                    bottomFragment = new ReplyMoreBottomDialogFragment();
                }
                // The tagged fragment is reused, so a second tap while it is still added returns
                // here instead of adding the same fragment twice.
                if (bottomFragment.isVisible() || bottomFragment.isAdded()) {
                    return;
                }
                bundle = new Bundle();
                // Sheet type is 2 when the current user wrote this reply and 0 otherwise; for
                // example, user 7 opening a reply by user 7 gets 2.
                bundle.putInt("app_bottom_version_type", (uploaderId == replyUserId ? 2 : 0));
                bundle.putParcelable("remark_reply_detail", reply);
                bottomFragment.setArguments(bundle);
                FragmentManager fragmentManager = activityRef.get().getSupportFragmentManager();
                bottomFragment.show(fragmentManager, "reply_more");
                // show() only queues the transaction, and running it now creates the dialog, so
                // getDialog() is non-null for the cast below.
                fragmentManager.executePendingTransactions();
                ((BottomSheetDialog) bottomFragment.getDialog()).setCanceledOnTouchOutside(true);
                break;
            case R.id.idTvLikeNum:// 赞
                // Own replies are refused with a toast before any request is sent.
                if (replyUserId == uploaderId) {
                    ToastHelper.showIfNotEmpty("亲，自己不能顶自己的回复！！");
                    return;
                }
                // A liked reply sends the cancel request, as ItemRvUpResReply does.
                ApiSubscriber<Object> dingSubscriber = new ApiSubscriber<Object>() {
                    // On success the state is flipped and the count moves from its old value: an
                    // unliked reply with dingNum 5 becomes liked with 6, and a liked one with 5
                    // becomes unliked with 4. The bus post hands listeners the updated reply.
                    @Override
                    public void onData(BaseResponse<Object> data) {
                        super.onData(data);
                        ToastHelper.showIfNotEmpty(data.getMsg());
                        if (data.isSuccess()) {
                            reply.setDing(!reply.isDing());
                            reply.setDingNum(reply.getDingNum() + (reply.isDing() ? 1 : -1));
                            binding.idTvLikeNum.setText(String.valueOf(reply.getDingNum()));
                            binding.idTvLikeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activityRef.get(), reply.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);
                            BusUtils.post("upResReplyItemOneLikeTag", reply);
                        }
                    }
                };
                if (reply.isDing()) {
                    upResRepo.cancelReplyDing(reply.getId(), dingSubscriber);
                } else {
                    upResRepo.replyDing(reply.getId(), dingSubscriber);
                }
                break;
            case R.id.idTvReplyContent:
            case R.id.idTvReplyNum:
            case R.id.idTvUserName:// 回复用户
                // The content, reply count and name all start a reply to this reply's author,
                // passing the reply id with the display name returned by the badge binder.
                BusUtils.post("remarkReplyUserNameTag", new Pair<>(reply.getId(), userNameForReply));
                break;
            case R.id.idTvDeviceName:// 设备号
                if (reply.getUser() != null)
                    TopicDetailActivity.startByTopicName(reply.getUser().getDeviceName());
                break;
        }
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, final int position) {
        final ItemRvUpResRemarkReplyOneMultiBinding binding = (ItemRvUpResRemarkReplyOneMultiBinding) holder.getBinding();
        // Recomputed on every bind, so a recycled row holds the current reply's author.
        replyUserId = reply.getUser() == null ? 0 : reply.getUser().getUserId();
        final int uploaderId = user == null ? 0 : user.getUserId();
        // The third argument flags the reply as the current user's own, and the returned name is
        // reused when a reply is started.
        final String userNameForReply = BfUtils.bindDiscussionUserBadged(binding.idIUser, reply.getUser(), replyUserId == uploaderId, 0);
        List<String> images = reply.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        binding.idRvImages.setNestedScrollingEnabled(false);
        // A missing or empty image list hides the grid; otherwise the grid is filled from the
        // image strings.
        if (images.size() > 0) {
            PictureSelectUtils.setupImageGrid(activityRef.get(), null, binding.idRvImages, images);
            binding.idRvImages.setVisibility(View.VISIBLE);
        } else {
            binding.idRvImages.setVisibility(View.GONE);
        }
        View[] views = {binding.idIUser.tvUserName, binding.idTvReplyContent, binding.idIUser.ivMore, binding.idTvDeviceName, binding.idTvLikeNum, binding.idTvReplyNum};
        // Single debouncing drops rapid repeat taps, so a quick double tap on like does not send
        // two requests.
        ClickUtils.applySingleDebouncing(views, view -> {
            onViewClick(userNameForReply, position, binding, view);
        });
    }


    public RemarkReply getReply() {
        return reply;
    }

    public String getInvalidContent() {
        return invalidContent;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_up_res_remark_reply_one_multi;
    }
}
