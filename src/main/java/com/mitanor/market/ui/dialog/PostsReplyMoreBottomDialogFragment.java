/*
 * Builds a bottom-sheet menu of actions on one discussion remark or reply: pin or unpin, reply,
 * delete, copy and report. onCreate2 loads the signed-in user from stored JSON and reads the reply
 * and viewer context from the arguments. onViewReady then hides rows depending on whether that
 * user matches the target user id and the reply's author. Every tap goes through handleItemClick,
 * which opens a screen, shows a confirm dialog or posts a BusUtils event, and then closes the
 * sheet. Pinning and deleting are carried out by whatever receives those bus tags, not by this
 * class.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentBottomDailogPostsRemarkMoreBinding;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.CustomCopyActivity;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.widget.CommonDialogs;
import com.google.gson.Gson;

import app.storage2.SpUtils;

import kotlin.Triple;

import androidx.annotation.NonNull;

import viewmodel.BaseVM;

public class PostsReplyMoreBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogPostsRemarkMoreBinding, BaseVM<?>> {
    /**
     * Set only when the arguments contain remark_reply_detail; the menu setup and click handlers
     * read it without a null check, so the sheet must be opened with it.
     */
    public PostsReply reply;
    /**
     * When this equals the signed-in user's id, the viewer may pin and delete; it is 0 if the
     * user_id argument is missing.
     */
    public int targetUserId;
    /**
     * Chooses the reply action: a value above 0 opens the post detail, otherwise (including the
     * default -1) a reply event is posted.
     */
    public int bottomVersionType;
    /**
     * True for a top-level remark, false for a reply under a comment; it picks the wording,
     * whether pinning appears and which ids the events carry.
     */
    public boolean isRemark;
    /**
     * Stays null when no user JSON is stored, which leaves only reply, copy and report visible.
     */
    public User user;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_posts_remark_more;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        String userStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userStr)) {
            Gson gson = new Gson();
            user = gson.fromJson(userStr, User.class);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("remark_reply_detail")) {
                reply = bundle.getParcelable("remark_reply_detail");
                // A commentId of 0 marks a top-level item; for example, commentId 12 makes this a
                // reply and commentId 0 makes it a remark.
                isRemark = reply != null && reply.getCommentId() == 0;
            }
            targetUserId = bundle.getInt("user_id", 0);
            bottomVersionType = bundle.getInt("app_bottom_version_type", -1);
        }
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Three cases: the viewer is the target user (pin for remarks, delete always, report
        // hidden only on their own reply), the viewer wrote this reply (delete only), or neither
        // (reply, copy, report).
        if (user != null && targetUserId == user.getUserId()) {
            // 可置顶和删除
            binding.tvTop.setVisibility(isRemark ? View.VISIBLE : View.GONE);
            if (isRemark) {
                // The label reflects the current state: userTop 1 means pinned, so the row offers
                // to unpin.
                binding.tvTop.setText(reply.getUserTop() == 1 ? "取消置顶" : "置顶");
            }
            if (reply.getUserId() == user.getUserId()) {
                // 可删除
                binding.vLineDel.setVisibility(View.GONE);
                binding.tvComplain.setVisibility(View.GONE);
            }
        } else {
            if (user != null && reply.getUserId() == user.getUserId()) {
                // 可删除
                binding.tvTop.setVisibility(View.GONE);
                binding.vLineTop.setVisibility(View.GONE);
                binding.vLineDel.setVisibility(View.GONE);
                binding.tvComplain.setVisibility(View.GONE);
            } else {
                // 既不可置顶又不可删除
                binding.tvTop.setVisibility(View.GONE);
                binding.vLineTop.setVisibility(View.GONE);
                binding.tvDel.setVisibility(View.GONE);
                binding.vLineDel.setVisibility(View.GONE);
            }
        }

        // Debouncing drops rapid repeat taps, so a double tap does not open two dialogs or
        // screens.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.tvTop, binding.tvRemark, binding.tvDel, binding.tvComplain, binding.tvCustomCopy
        }, this::handleItemClick);
    }

    /**
     * 处理菜单项的点击，处理后关闭弹窗
     *
     * @param view 点击视图
     */
    private void handleItemClick(View view) {
        switch (view.getId()) {
            case R.id.idTvTop:
                CommonDialogs.showSimpleWarning(context, "是否确定" + (reply.getUserTop() == 0 ? "置顶" : "取消置顶") + "该条评论？",
                        this::sendTopRemarkTag);
                break;
            case R.id.idTvRemark:
                if (bottomVersionType > 0) {
                    PictureSelectUtils.openPostDetail(reply.getQuoteId(), reply.getTopNum());
                } else {
                    // The first two Triple values are the parent comment id and the reply id: a
                    // remark with id 57 sends (57, 0, name), and a reply with id 57 under comment
                    // 12 sends (12, 57, name).
                    BusUtils.post("postsDiscussionItemReplyTag", new Triple<>(isRemark ? reply.getId() : reply.getCommentId(),
                            isRemark ? 0 : reply.getId(), buildUserInfo(reply)));
                }
                break;
            case R.id.idTvDel:
                int mainColor = R.color.black_3;
                int subColor = R.color.black_9;
                Context context = getContext();
                DialogPersonalWarnBinding warningBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_warn, null, false);
                // Not closable by back or outside touch, so it closes only through its cancel or
                // OK button.
                MaterialDialog warningDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
                warningBinding.vLine01.setVisibility(View.GONE);
                warningBinding.tvTitle.setTextColor(ContextCompat.getColor(context, mainColor));
                warningBinding.tvTitle.setTextSize(16f);
                warningBinding.tvTitle.setText("提醒");
                warningBinding.tvTitle.setTypeface(null, Typeface.BOLD);
                warningBinding.tvMessage.setTextColor(ContextCompat.getColor(context, subColor));
                warningBinding.tvMessage.setTextSize(15f);
                warningBinding.tvMessage.setText("确定要删除此条" + (isRemark ? "点评" : "回复") + "吗？");
                warningBinding.tvMessage.setLines(4);

                warningDialog.setContentView(warningBinding.getRoot());
                ClickUtils.applySingleDebouncing(new View[]{
                        warningBinding.tvCancel,
                        warningBinding.tvOk
                }, view1 -> onDeleteDialogClick(warningDialog, view1));
                warningDialog.show();
                break;
            case R.id.idTvCustomCopy:
                CustomCopyActivity.start(reply.getContent());
                break;
            case R.id.idTvComplain:
                // 跳转举报
                Remark tempRemark = new Remark();
                tempRemark.setId(reply.getId());
                tempRemark.setUser(reply.getUser());
                tempRemark.setContent(reply.getContent());
                tempRemark.setReportType(reply.getReportType());
                Bundle bundle = new Bundle();
                bundle.putString("app_remark_str", new Gson().toJson(tempRemark));
                ActivityNavigator.startActivity(bundle, RemarkComplainActivity.class);
                break;
            default:
                break;
        }
        // Runs for every item, including pin and delete, so the sheet closes while their confirm
        // dialog stays open; that dialog's handlers still use this fragment's reply and user
        // fields.
        dismissDialog();
    }

    @NonNull
    public final String buildUserInfo(PostsReply reply) {
        String nickName = reply.getUser() == null ? "" : reply.getUser().getName();
        long userId = reply.getUser() == null ? 0 : reply.getUser().getUserId();
        return BfUtils.buildDisplayName(reply.getUser() == null, nickName, userId);
    }

    /**
     * 处理删除
     *
     * @param warningDialog 提示弹窗
     * @param view          点击视图
     */
    private void onDeleteDialogClick(MaterialDialog warningDialog, View view) {
        // Dismissed first for either button, so the cancel case needs no further work.
        warningDialog.dismiss();
        switch (view.getId()) {
            case R.id.idTvCancel:
                warningDialog.dismiss();
                break;
            case R.id.idTvOk:
                // user is non-null here because the delete row is hidden in the only branch where
                // user can be null; the boolean sent tells receivers whether the viewer is the
                // target user.
                if (isRemark) {
                    BusUtils.post("postsDiscussionDeleteTag", new Pair<>(targetUserId == user.getUserId(), reply.getId()));
                } else {
                    BusUtils.post("postsDiscussionReplyDeleteTag", new Triple<>(targetUserId == user.getUserId(), reply.getCommentId(), reply.getId()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 置顶
     */
    void sendTopRemarkTag() {
        // Sends the reply id with its current userTop value, the same value that chose the confirm
        // text, rather than a flipped one.
        BusUtils.post("top_post_remark_tag", new Pair<>(reply.getId(), reply.getUserTop()));
    }
}
