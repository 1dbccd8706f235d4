/*
 * Shows a bottom sheet of actions on a single reply to a remark: edit, reply, delete, complain and
 * custom copy. onCreate2 reads the signed-in user from preferences and the reply, position and
 * remark type from the arguments, and onViewReady uses them to hide the actions that do not apply.
 * Each debounced tap goes through handleItemClick. Edit and reply go to the ReplyActionCallback
 * when one is set, and otherwise post a BusUtils event whose tag depends on remarkType. Delete
 * opens a confirmation dialog, and only its OK button posts the delete event carrying the reply
 * id.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentBottomDailogRemarkMoreBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.CustomCopyActivity;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.google.gson.Gson;

import annotation.NotNull;

import app.storage2.SpUtils;

import viewmodel.BaseVM;

public class ReplyMoreBottomDialogFragment
        extends BaseBottomDialogFragment<FragmentBottomDailogRemarkMoreBinding, BaseVM<?>> {

    /**
     * Created in onCreate and released through unDisposable in onDestroy, so it lives exactly as
     * long as the fragment.
     */
    public AppDetailRePo appDetailRepository;

    public RemarkReply remarkReply;
    /**
     * Index of the reply in the host's list. It stays 0 when the "reply_position" key is absent.
     */
    public int replyPosition;
    /**
     * Read from "remark_type" with 1 as the default. The value 1 selects the list-level bus tags
     * and hides edit on one's own reply.
     */
    public int remarkType;
    public User currentUser;
    /**
     * Compared with the signed-in user's id to decide whether the reply is one's own. It stays 0
     * when the reply carries no user.
     */
    public int remarkUserId;
    public int versionType;
    /**
     * When non-null, edit and reply are handed to this callback instead of being posted on the
     * bus.
     */
    public ReplyActionCallback dismissCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_remark_more;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // A null currentUser takes the else branch, so a logged-out viewer never sees edit or
        // delete. On one's own reply, complain is hidden, and with remarkType 1 edit is hidden as
        // well.
        if (currentUser != null && remarkUserId == currentUser.getUserId()) { // 自己的回复
            binding.vLineDel.setVisibility(View.GONE);
            binding.tvComplain.setVisibility(View.GONE);
            if (remarkType == 1) {
                binding.tvEdit.setVisibility(View.GONE);
                binding.vLineEdit.setVisibility(View.GONE);
            }
        } else {
            binding.tvEdit.setVisibility(View.GONE);
            binding.vLineEdit.setVisibility(View.GONE);
            binding.tvDel.setVisibility(View.GONE);
            binding.vLineDel.setVisibility(View.GONE);
        }

        // The listener is also attached to views hidden above, so handlers must cope with a click
        // on a gone view.
        ClickUtils.applySingleDebouncing(
                new View[] {
                        binding.tvEdit, binding.tvRemark, binding.tvDel, binding.tvComplain, binding.tvCustomCopy
                },
                this::handleItemClick);
    }

    private void handleItemClick(View v) {
        switch (v.getId()) {
            // The complaint screen takes a Remark, so the reply's id, user, content and report
            // type are copied into one and passed as JSON under "app_remark_str".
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
            case R.id.idTvEdit:
                // Returning here skips dismissDialog, so a click on the hidden edit item leaves
                // the sheet open and posts nothing.
                if (v.getVisibility() != View.VISIBLE) return;
                // Edit passes null as the dialog, whereas reply passes getDialog().
                if (dismissCallback != null) {
                    dismissCallback.onReplyAction(null, remarkReply);
                } else if (remarkType == 1) {
                    // With remarkType 1, edit posts the same event as reply: the position paired
                    // with the parent comment id.
                    BusUtils.post("remarkItemToReplyTag", new Pair<>(replyPosition, remarkReply.getCommentId()));
                } else {
                    BusUtils.post("remarkReplyEditTag", new Pair<>(replyPosition, remarkReply));
                }
                break;
            case R.id.idTvDel:
                Context context = getContext();
                // The confirmation is a separate non-cancelable window built on the context
                // captured here. The sheet itself is dismissed right after show() at the end of
                // this method.
                DialogPersonalWarnBinding msgDeleteTipsDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_warn, null, false);
                MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
                msgDeleteTipsDialogBinding.vLine01.setVisibility(View.GONE);
                msgDeleteTipsDialogBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_3));
                msgDeleteTipsDialogBinding.tvTitle.setTextSize(16);
                msgDeleteTipsDialogBinding.tvTitle.setText("提醒");
                msgDeleteTipsDialogBinding.tvTitle.setTypeface(null, Typeface.BOLD);
                msgDeleteTipsDialogBinding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.black_9));
                msgDeleteTipsDialogBinding.tvMessage.setTextSize(15);
                msgDeleteTipsDialogBinding.tvMessage.setText("确定要删除此条回复吗？");
                msgDeleteTipsDialogBinding.tvMessage.setLines(4);
                dialog.setContentView(msgDeleteTipsDialogBinding.getRoot());
                ClickUtils.applySingleDebouncing(
                        new View[] { msgDeleteTipsDialogBinding.tvCancel, msgDeleteTipsDialogBinding.tvOk },
                        view -> onDeleteDialogClick(dialog, view));
                dialog.show();
                break;
            case R.id.idTvRemark:
                if (dismissCallback != null) {
                    dismissCallback.onReplyAction(getDialog(), remarkReply);
                } else if (remarkType == 1) {
                    BusUtils.post("remarkItemToReplyTag", new Pair<>(replyPosition, remarkReply.getCommentId()));
                } else {
                    BusUtils.post("remarkReplyUserNameTag", new Pair<>(remarkReply.getId(), formatUserName(remarkReply)));
                }
                break;
            default:
                break;
        }
        // Every branch reaches this, including unknown ids; only a hidden edit item returns before
        // it.
        dismissDialog();
    }

    /**
     * Cancel only closes the dialog. OK posts the reply id under "replyListDeleteTag" when
     * remarkType is 1 and under "replyDeleteTag" otherwise, then closes. The bus receiver performs
     * the actual deletion.
     */
    private void onDeleteDialogClick(MaterialDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.idTvCancel:
                dialog.dismiss();
                break;
            case R.id.idTvOk:
                if (remarkType == 1) {
                    BusUtils.post("replyListDeleteTag", remarkReply.getId());
                    dialog.dismiss();
                } else {
                    BusUtils.post("replyDeleteTag", remarkReply.getId());
                    dialog.dismiss();
                }
                break;
        }
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // An absent or empty "userInfo" string leaves currentUser null, which makes every reply
        // count as someone else's.
        String userStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userStr)) {
            currentUser = new Gson().fromJson(userStr, User.class);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("remark_reply_detail")) {
                remarkReply = bundle.getParcelable("remark_reply_detail");
                User user = remarkReply.getUser();
                if (user != null) {
                    remarkUserId = user.getUserId();
                }
            }
            if (bundle.containsKey("reply_position")) {
                // The -1 default only applies when the key exists without an int value.
                replyPosition = bundle.getInt("reply_position", -1);
            }
            remarkType = bundle.getInt("remark_type", 1);
            versionType = bundle.getInt("app_bottom_version_type", 100);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so the field is already set while the base class runs its
        // own creation steps.
        appDetailRepository = new AppDetailRePo();
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appDetailRepository != null) {
            appDetailRepository.unDisposable();
        }
    }

    public void setOnDismissCallback(ReplyActionCallback callback) {
        this.dismissCallback = callback;
    }

    @NotNull
    public final String formatUserName(RemarkReply remarkReply) {
        String userName = remarkReply.getUser() == null ? "" : remarkReply.getUser().getName();
        long userId = remarkReply.getUser() == null ? 0 : remarkReply.getUser().getUserId();
        boolean isMember = remarkReply.getUser() == null;
        return BfUtils.buildDisplayName(isMember, userName, userId);
    }

    /**
     * Receives the sheet's dialog (reply) or null (edit) together with the reply the action
     * applies to.
     */
    public interface ReplyActionCallback {
        void onReplyAction(DialogInterface dialogInterface, RemarkReply remarkReply);
    }
}
