/*
 * Bottom sheet of actions on one comment: pin or unpin, reply, complain, delete, copy its share
 * link and custom copy. onCreate2 reads the stored login user, the comment and the uploader id
 * from the arguments. initView shows only the actions that fit the viewer's role. Taps on the six
 * views go through onActionClick, which starts the action and then closes the sheet. Pin and
 * delete first ask for confirmation and then post bus events. Reply also posts a bus event, while
 * complain and custom copy open activities.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentDialogUpResRemarkShareBinding;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.CustomCopyActivity;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import kotlin.Triple;

import annotation.NotNull;

import viewmodel.BaseVM;
/**
 * <pre>
 *     desc   : 上传资源评论分享
 * </pre>
 */
public class UpResRemarkShareBottomDialogFragment extends BaseBottomDialogFragment<FragmentDialogUpResRemarkShareBinding, BaseVM<?>> {
    /**
     * Read from "remark_detail"; initView and every action dereference it, so the arguments have
     * to carry it.
     */
    public DiscussionRemark remark;
    /**
     * Compared with the login user id to decide whether the viewer is the uploader; 0 if the
     * arguments do not pass it.
     */
    public int uploaderId;
    public User loginUser;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_up_res_remark_share;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // 登录用户信息
        String userStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userStr)) {
            // loginUser stays null when no user info is stored. initView then shows only the
            // other-user actions, so deleteRemark is not reached without it.
            loginUser = new Gson().fromJson(userStr, User.class);
        }

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("remark_detail")) {
                remark = args.getParcelable("remark_detail");
            }
            if (args.containsKey("uploader_id")) {
                uploaderId = args.getInt("uploader_id");
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Single debouncing ignores quick repeat taps, so one tap runs one action.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvTop, binding.tvRemark,
                binding.tvDel, binding.tvComplain, binding.tvCopyLink, binding.tvCustomCopy}, v ->
                        onActionClick(v));
    }

    @Override
    public void initView() {
        super.initView();
        // There are three roles. The uploader keeps pin, labelled from isTop: 0 gives the pin text
        // and any other value gives the unpin text. An author who is not the uploader keeps delete
        // but loses pin and complain. Anyone else keeps complain but loses pin and delete. For
        // example, uploaderId 5, login id 5 and remark user 5 hide only the delete line and
        // complain.
        if (loginUser != null && uploaderId == loginUser.getUserId()) {
            binding.tvTop.setText(remark.getIsTop() == 0 ? "置顶" : "取消置顶");
            // 自己评论的只能删除置顶
            if (loginUser.getUserId() == remark.getUserId()) {
                binding.vLineDel.setVisibility(View.GONE);
                binding.tvComplain.setVisibility(View.GONE);
            }
        } else {
            if (loginUser != null && loginUser.getUserId() == remark.getUserId()) {
                binding.tvTop.setVisibility(View.GONE);
                binding.vLineTop.setVisibility(View.GONE);
                binding.vLineDel.setVisibility(View.GONE);
                binding.tvComplain.setVisibility(View.GONE);
            } else {
                binding.tvTop.setVisibility(View.GONE);
                binding.vLineTop.setVisibility(View.GONE);
                binding.tvDel.setVisibility(View.GONE);
                binding.vLineDel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style must be set before the dialog is created for the transparent theme to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        super.onCreate(savedInstanceState);
    }

    private void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.idTvTop:
                // Only the confirmation's positive action calls toggleTopRemark.
                CommonDialogs.showSimpleWarning(context,
                        "是否确定" + (remark.getIsTop() == 0 ? "置顶" : "取消置顶") + "该条评论？",
                        this::toggleTopRemark);
                break;
            case R.id.idTvRemark:
                String userDisplayName = getUserDisplayName(remark.getUser());
                // Posts the comment id, a 0 and the author's display name to whichever subscriber
                // handles "upResPublishReplyTag".
                BusUtils.post("upResPublishReplyTag", new Triple<>(remark.getId(), 0, userDisplayName));
                break;
            case R.id.idTvComplain:
                // Only id, user, content and report type are copied into a Remark, which travels
                // to the complaint screen as JSON under "app_remark_str".
                Remark r = new Remark();
                r.setId(remark.getId());
                r.setUser(remark.getUser());
                r.setContent(remark.getContent());
                r.setReportType(remark.getReportType());
                Bundle bRemark = new Bundle();
                bRemark.putString("app_remark_str", new Gson().toJson(r));
                ActivityNavigator.startActivity(bRemark, RemarkComplainActivity.class);
                break;
            case R.id.idTvDel:
                CommonDialogs.showSimpleWarning(context, "是否确定删除该条评论？",
                        this::deleteRemark);
                break;
            case R.id.idTvCopyLink:
                String shareUrl = remark.getShareUrl();
                // An empty share URL copies nothing and shows no toast, but the sheet still
                // closes.
                if (!TextUtils.isEmpty(shareUrl)) {
                    ClipboardManager clipboard = (ClipboardManager) MyApp.getInstance2().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("url", shareUrl);
                    clipboard.setPrimaryClip(clipData);
                    ToastHelper.showIfNotEmpty("复制链接成功！！");
                }
                break;
            case R.id.idTvCustomCopy:
                CustomCopyActivity.start(remark.getContent());
                break;
        }
        // Runs after every case, so the sheet closes even while a confirmation dialog it opened is
        // still showing.
        dismissDialog();
    }

    void deleteRemark() {
        // The pair holds whether the viewer is the uploader, then the comment id.
        BusUtils.post("upResRemarkDeleteTag", new Pair<>(uploaderId == loginUser.getUserId(),
                remark.getId()));
    }

    void toggleTopRemark() {
        // Sends the current isTop value with the id; the new state is not computed here.
        BusUtils.post("top_up_res_remark_tag", new Pair<>(remark.getId(), remark.getIsTop()));
    }

    @NotNull
    public final String getUserDisplayName(User user) {
        // A null user passes true with an empty name and id 0L, so BfUtils.buildDisplayName gets a
        // flag in place of a null user.
        return BfUtils.buildDisplayName(user == null, user == null ? "" : user.getName(), user == null ? 0L : user.getUserId());
    }
}
