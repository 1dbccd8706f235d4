/*
 * Action sheet for a single reply under a comment on an uploaded resource. onCreate2 loads the
 * current user from the stored "userInfo" JSON and reads the reply and the uploader id from the
 * arguments. initView hides menu items depending on whether that user is the uploader, the reply's
 * author, both or neither. Every click goes through onMenuClick, which opens a complaint or copy
 * screen, asks to confirm a delete, or posts a reply event, and then closes the sheet. Delete and
 * reply are sent as BusUtils events carrying a Triple, so a listener elsewhere does the actual
 * work.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentDialogUpResRemarkShareBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.activity.CustomCopyActivity;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.widget.CommonDialogs;
import com.google.gson.Gson;

import app.storage2.SpUtils;

import kotlin.Triple;

import annotation.NotNull;

import viewmodel.BaseVM;

/**
 * describe: 线上发布的资源 评价回复分享
 */
public class UpResReplyShareBottomDialogFragment extends BaseBottomDialogFragment<FragmentDialogUpResRemarkShareBinding, BaseVM<?>> {
    /**
     * The reply being acted on, read from the "remark_reply_detail" parcelable argument.
     */
    public RemarkReply remarkReply;
    /**
     * Stays 0 without the "uploader_id" argument; it is compared with the current user's id both
     * for the menu and for the delete event's flag.
     */
    public int uploaderId;//上传者id
    /**
     * Null when nothing is stored under "userInfo".
     */
    public User currentUser;//当前用户信息

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        String userInfoStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfoStr)) {
            currentUser = new Gson().fromJson(userInfoStr, User.class);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("remark_reply_detail")) {
                remarkReply = bundle.getParcelable("remark_reply_detail");
            }
            if (bundle.containsKey("uploader_id")) {
                uploaderId = bundle.getInt("uploader_id");
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        // tvTop is registered here too, but initView always hides it.
        super.onViewReady();
        // 点击事件
        ClickUtils.applySingleDebouncing(new View[]{binding.tvTop, binding.tvRemark,
                binding.tvDel, binding.tvComplain, binding.tvCopyLink, binding.tvCustomCopy}, this::onMenuClick);
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvTop.setVisibility(View.GONE);
        binding.vLineTop.setVisibility(View.GONE);

        // Uploader who wrote the reply: delete only. Uploader on another's reply: delete and
        // complain. Non-uploader author: delete only. Anyone else, or no stored user: complain
        // only.
        if (currentUser != null && uploaderId == currentUser.getUserId()) {
            if (currentUser.getUserId() == remarkReply.getUserId()) {
                binding.vLineDel.setVisibility(View.GONE);
                binding.tvComplain.setVisibility(View.GONE);
            }
        } else {
            if (currentUser != null && currentUser.getUserId() == remarkReply.getUserId()) {
                binding.vLineDel.setVisibility(View.GONE);
                binding.tvComplain.setVisibility(View.GONE);
            } else {
                binding.tvDel.setVisibility(View.GONE);
                binding.vLineDel.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void onMenuClick(View v) {
        switch (v.getId()) {
            // A complaint reuses the Remark shape: the reply's id, user, content and report type
            // are copied and sent as JSON under "app_remark_str".
            case R.id.idTvComplain:
                Remark remark = new Remark();
                remark.setId(remarkReply.getId());
                remark.setUser(remarkReply.getUser());
                remark.setContent(remarkReply.getContent());
                remark.setReportType(remarkReply.getReportType());
                Bundle bundle = new Bundle();
                bundle.putString("app_remark_str", new Gson().toJson(remark));
                ActivityNavigator.startActivity(bundle, RemarkComplainActivity.class);
                break;
            case R.id.idTvCustomCopy:
                CustomCopyActivity.start(remarkReply.getContent());
                break;
            case R.id.idTvDel:// 删除
                // deleteReply is passed as the confirm action, so the delete event is posted only
                // from there.
                CommonDialogs.showSimpleWarning(context, "是否确定删除该条回复？", this::deleteReply);
                break;
            // Posts the comment id, reply id and formatted author name so a listener can open a
            // reply that quotes this one.
            case R.id.idTvRemark:// 回复
                // commentId replyId；replyName
                BusUtils.post("upResPublishReplyTag", new Triple<>(remarkReply.getUpCommentId(), remarkReply.getId(), formatUserName(remarkReply.getUser())));
                break;
            default:
                break;
        }
        // Every branch, default included, closes this sheet; for delete the confirmation has
        // already been shown by then.
        dismissDialog();
    }

    /**
     * Posts whether the current user is the uploader, the comment id and the reply id, in that
     * order.
     */
    void deleteReply() {
        // 是否上传者 评价id 回复id
        BusUtils.post("upResReplyDeleteTag", new Triple<>(uploaderId == currentUser.getUserId(), remarkReply.getUpCommentId(), remarkReply.getId()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Here the style is set before super.onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_up_res_remark_share;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @NotNull
    public final String formatUserName(User user) {
        // A null user is passed to BfUtils.buildDisplayName as the true flag with an empty name
        // and id 0.
        return BfUtils.buildDisplayName(user == null, user == null ? "" : user.getName(),
                user == null ? 0L : user.getUserId());
    }
}
