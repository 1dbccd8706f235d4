/*
 * Binds one top-level comment row of a discussion and handles its taps and long presses. convert
 * keeps the binding in a field so updateReplyNum, updateDing and the bus handler refreshTopRemark
 * can redraw the same row later. It also shows refuseContent in place of a refused comment's text.
 * Taps go through onViewClick, which needs a logged-in user and a comment with a user. A like is
 * confirmed by the server, mirrored in a local DBFlow table keyed by comment id, then applied to
 * the DiscussionRemark and posted over BusUtils.
 */
package com.mitanor.market.viewmodel.rv.item.upres;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.UpResReplyDingDao2;
import com.mitanor.market.dao.UpResReplyDingDao2_Table;
import com.mitanor.market.databinding.ItemRvUpResRemarkMultiBinding;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ItemRvUpResRemark extends BaseItemMineMultItem {
    private final WeakReference<BaseActivity<?, ?>> activityRef;
    private final DiscussionRemark remark;
    private final int uploaderId;
    private UpResRepo upResRepo;
    /**
     * Text shown in place of the comment's own content when the comment is refused; it is ignored
     * if empty.
     */
    private String refuseContent;

    /**
     * Binding from the latest convert, and null until the row is first bound, which updateReplyNum
     * checks.
     */
    private ItemRvUpResRemarkMultiBinding binding;

    public ItemRvUpResRemark(BaseActivity<?, ?> baseActivity, DiscussionRemark remark, int uploaderId, UpResRepo upResRepo, String refuseContent) {
        this.activityRef = new WeakReference<>(baseActivity);
        this.remark = remark;
        this.uploaderId = uploaderId;
        this.upResRepo = upResRepo;
        this.refuseContent = refuseContent;
    }

    /**
     * The three long-press handlers post the same timestamped event and return true, which
     * consumes the press so no click follows it.
     */
    private boolean onRemarkLongClickA(View v) {
        BusUtils.post("upResRemarkItemOnLongClickTag", System.currentTimeMillis());
        return true;
    }

    private boolean onRemarkLongClickB(View v) {
        BusUtils.post("upResRemarkItemOnLongClickTag", System.currentTimeMillis());
        return true;
    }

    private boolean onRemarkLongClickC(View v) {
        BusUtils.post("upResRemarkItemOnLongClickTag", System.currentTimeMillis());
        return true;
    }

    /**
     * Receives the display name computed at bind time. It returns early for logged-out users and
     * for comments without a user, so no branch runs then.
     */
    private void onViewClick(final String userNameForReply, final View view) {
        if (redirectIfNotLogin()) {
            return;
        }
        if (remark.getUser() == null) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.idTvContent:// 整条评论 ，回复用户
            case R.id.idTvReplyNum:// 回复按钮

                // A tap that ends a text selection in the content must not start a reply; a
                // selection start or end other than -1 means text is selected.
                if (view.getId() == R.id.idTvContent) {
                    if (binding.tvContent.getSelectionStart() != -1 || binding.tvContent.getSelectionEnd() != -1) {
                        return;
                    }
                }
                BusUtils.post("upResRemarkMorePublishReplyTag", new Pair<>(0, userNameForReply));
                break;
            case R.id.idTvLikeNum:// 点赞
                final int remarkId = remark.getId();
                // The current isDing picks the request: a liked comment sends the cancel and any
                // other sends the vote, each with the comment id.
                if (remark.isDing()) {
                    upResRepo.cancelVoteComment(1, remarkId, new ApiSubscriber<Object>() {
                        @Override
                        public void onData(BaseResponse<Object> data) {
                            super.onData(data);
                            ToastHelper.showIfNotEmpty(data.getMsg());
                            if (data.isSuccess()) {
                                // After a successful cancel, every local like row for this comment
                                // id is deleted, then updateDing(3) lowers the count by one.
                                SQLite.delete()
                                        .from(UpResReplyDingDao2.class)
                                        .where(UpResReplyDingDao2_Table.upResRemarkId.eq(remarkId))
                                        .execute();
                                updateDing(3);
                            }
                        }
                    });
                } else {
                    upResRepo.voteUpComment(1, remarkId, new ApiSubscriber<Object>() {
                        @Override
                        public void onData(BaseResponse<Object> data) {
                            super.onData(data);
                            ToastHelper.showIfNotEmpty(data.getMsg());
                            if (data.isSuccess()) {
                                // After a successful vote, one local row keyed by the comment id
                                // is saved before updateDing(1) raises the count by one.
                                UpResReplyDingDao2 dao = new UpResReplyDingDao2();
                                dao.setUpResRemarkId(remarkId);
                                dao.save();
                                updateDing(1);
                            }
                        }
                    });
                }
                break;
            case R.id.idTvUserName:// 昵称
                // Opens the personal space of the comment's author by userId.
                bundle = new Bundle();
                bundle.putInt("personal_space_user", remark.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idTvDeviceName:// 设备号
                if (remark.getUser() != null)
                    TopicDetailActivity.startByTopicName(remark.getUser().getDeviceName());
                break;
        }
    }

    /**
     * A null array or null entries are skipped, so a view that the binding leaves null does not
     * throw.
     */
    private void setLongClickListeners(final View[] views, View.OnLongClickListener listener) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) {
                view.setOnLongClickListener(listener);
            }
        }
    }

    /**
     * Does nothing before the first bind; otherwise it shows the count from the given reply, so
     * replyNum 3 shows "3".
     */
    public void updateReplyNum(PostsReply reply) {
        if (binding != null) {
            binding.tvReplyNum.setText(String.valueOf(reply.getReplyNum()));
        }
    }

    public DiscussionRemark getRemark() {
        return remark;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(final BaseBindingViewHolder holder, final int position) {
        binding = (ItemRvUpResRemarkMultiBinding) holder.getBinding();
        // The full badge binding receives the author flag and the comment's pin state, and the
        // returned name is what a reply to this comment addresses.
        final String userNameForReply = BfUtils.bindDiscussionUserFull(binding.includeUser, remark.getUser(), uploaderId == remark.getUserId(), remark.getIsTop(), false);
        String content = remark.getContent();
        // A refused comment shows refuseContent only when that text is non-empty; if the chosen
        // text is empty, the placeholder 暂无内容 is shown.
        if (remark.isRefuse() && !TextUtils.isEmpty(refuseContent)) {
            content = refuseContent;
        }
        binding.tvContent.setText(TextUtils.isEmpty(content) ? "暂无内容" : content);
        List<String> images = remark.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        if (images.size() > 0) {
            binding.rvImages.setNestedScrollingEnabled(false);
            // Long presses on grid images post the same event as the row's other long presses.
            PictureSelectUtils.setupImageGrid(activityRef.get(), null, binding.rvImages, images, null, this::onRemarkLongClickA,this::onRemarkLongClickC);
            binding.rvImages.setVisibility(View.VISIBLE);
        } else {
            binding.rvImages.setVisibility(View.GONE);
        }
        View[] views = {binding.tvContent, binding.includeUser.tvUserName, binding.tvReplyNum, binding.tvDeviceName, binding.tvLikeNum};
        ClickUtils.applySingleDebouncing(views, view -> onViewClick(userNameForReply, view));
        // Long presses go on the root and most child views, so a press almost anywhere on the row
        // posts the event. The content, name, device and like views also keep their debounced
        // taps.
        setLongClickListeners(new View[]{binding.clRoot, binding.tvContent, binding.includeUser.clRoot, binding.includeUser.sivUserImg, binding.includeUser.tvUserName, binding.includeUser.ivMore, binding.tvDeviceName, binding.tvLikeNum}, this::onRemarkLongClickB);
    }

    /**
     * Runs on the main thread for a pin-state event and only redraws when arg.first matches this
     * comment and the row is bound. The flag is inverted: a second of 1 gives isTop 0 and any
     * other value gives 1, so (42, 0) on comment 42 redraws its badge with isTop 1.
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResRefreshRemarkPinnedTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshTopRemark(Pair<Integer, Integer> arg) {
        if (remark != null && arg != null) {
            if (remark.getId() == arg.first && binding != null) {
                int isTop = arg.second == 1 ? 0 : 1;
                BfUtils.bindDiscussionUserBadged(binding.includeUser, remark.getUser(), uploaderId == remark.getUserId(), isTop);
            }
        }
    }

    /**
     * Flips isDing and moves the count by +1 for index 1 or -1 for any other index. For example, a
     * liked comment with 1 like passed through updateDing(3) becomes unliked with 0 and shows 赞
     * instead of 0. It uses binding and the activity directly, so the row must already be bound.
     */
    void updateDing(final int index) {
        remark.setDing(!remark.isDing());
        remark.setDingNum(remark.getDingNum() + (index == 1 ? 1 : -1));
        binding.tvLikeNum.setText(remark.getDingNum() > 0 ? String.valueOf(remark.getDingNum()) : "赞");
        binding.tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activityRef.get(), remark.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);
        BusUtils.post("upResRemarkItemRefreshTag", new Pair<>(index, remark));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_up_res_remark_multi;
    }
}
