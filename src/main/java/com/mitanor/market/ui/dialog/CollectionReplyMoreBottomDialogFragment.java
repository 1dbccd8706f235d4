/*
 * Shows a bottom-sheet menu of actions (copy, complain, delete, edit, reply) for one comment or
 * reply in a collection's discussion. onCreate2 reads the signed-in user from shared preferences
 * and the reply from the fragment arguments. onViewReady then compares user ids to hide the
 * actions the viewer may not use. handleClick routes the tapped action and closes the sheet.
 * Deleting goes through a confirmation dialog and a server call; on success it clears local data
 * and posts a bus event, and remarkType (0 comment, 1 reply) picks the endpoint and the event
 * tags.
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.dao.RemarkDraftsAdapter;
import com.mitanor.market.dao.RemarkDraftsDao;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentBottomDailogRemarkMoreBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.collection.CollectionReply;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.CustomCopyActivity;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.ui.activity.collection.CollectionRemarkPublishActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import viewmodel.BaseVM;

public class CollectionReplyMoreBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogRemarkMoreBinding, BaseVM<?>> {
    //是 0 评论的"更多"还是 1 评论回复的"更多"
    public int remarkType;
    /**
     * Author id of the shown item, compared with currentUser to decide ownership; stays 0 when no
     * reply argument was passed.
     */
    public int replyUserId;
    /**
     * Stays null when no "userInfo" JSON is stored, in which case the viewer is treated as not the
     * author.
     */
    public User currentUser;
    public CollectionReply collectionReply;
    /**
     * Read from arguments with default 0; a positive value makes a reply-to-reply tap post a bus
     * event instead of using dismissCallback.
     */
    public int appBottomVersionType;
    /**
     * Optional; consulted only for a reply on a reply when appBottomVersionType is 0.
     */
    public DismissCallback dismissCallback;
    public AppDetailRePo appDetailRepo;

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_remark_more;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The stored user is a Gson-serialized User; an empty or missing string leaves currentUser
        // null.
        String userString = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userString)) {
            currentUser = new Gson().fromJson(userString, User.class);
        }
        appDetailRepo = new AppDetailRePo();
        Bundle arguments = getArguments();
        if (arguments != null) {
            remarkType = arguments.getInt("remark_type");
            appBottomVersionType = arguments.getInt("app_bottom_version_type", 0);
            // Without this key collectionReply stays null and replyUserId stays 0.
            if (arguments.containsKey("collection_two_reply")) {
                collectionReply = arguments.getParcelable("collection_two_reply");
                if (collectionReply != null) {
                    replyUserId = collectionReply.getUserId();
                    // Some replies carry the author only inside the nested user, so a 0 here falls
                    // back to that user's id.
                    if (replyUserId == 0) {
                        replyUserId = collectionReply.getUser().getUserId();
                    }
                }

            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Example: viewer 42, author 42 hides complain, and for a reply (type 1) also edit,
        // leaving delete; viewer 7 sees complain but neither edit nor delete.
        if (currentUser != null && replyUserId == currentUser.getUserId()) {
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

        // Single debouncing keeps a quick double tap from launching the same action twice.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvEdit,
                binding.tvRemark, binding.tvDel, binding.tvComplain, binding.tvCustomCopy}, v -> handleClick(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the transparent bottom-sheet style is set before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    private void handleClick(View view) {
        // One bundle serves both the complain and edit branches.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.idTvCustomCopy:
                CustomCopyActivity.start(collectionReply.getContent());
                break;
            case R.id.idTvComplain:
                // Wraps the reply in a Remark so the complain screen receives it as JSON under
                // "app_remark_str"; the long id is narrowed to int.
                Remark remark = new Remark();
                remark.setId((int) collectionReply.getId());
                remark.setUser(collectionReply.getUser());
                remark.setContent(collectionReply.getContent());
                remark.setReportType(collectionReply.getReportType());
                bundle.putString("app_remark_str", new Gson().toJson(remark));
                ActivityNavigator.startActivity(bundle, RemarkComplainActivity.class);
                break;
            case R.id.idTvDel:
                // Returning here skips dismissDialog, so the sheet stays open when a hidden action
                // is somehow triggered.
                if (view.getVisibility() == View.GONE) {
                    return;
                }
                Context mContext = getContext();
                // Inflated with a null parent because the root becomes the MaterialDialog content
                // view below.
                DialogPersonalWarnBinding dialogWarnBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_personal_warn, null, false);
                // Neither back nor an outside touch closes it, so only Cancel or OK end the
                // confirmation.
                MaterialDialog warnDialog = new MaterialDialog(mContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .cancelable(false)
                        .cancelOnTouchOutside(false);
                dialogWarnBinding.tvTitle.setTextSize(16.0f);
                dialogWarnBinding.vLine01.setVisibility(View.GONE);
                dialogWarnBinding.tvTitle.setTypeface(null, Typeface.BOLD);
                dialogWarnBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
                dialogWarnBinding.tvTitle.setText("提醒");
                dialogWarnBinding.tvMessage.setTextColor(ContextCompat.getColor(mContext, R.color.black_9));
                dialogWarnBinding.tvMessage.setTextSize(15);
                dialogWarnBinding.tvMessage.setText("确定要删除此条回复吗？");
                dialogWarnBinding.tvMessage.setLines(4);
                warnDialog.setContentView(dialogWarnBinding.getRoot());
                // Both buttons share one handler, which tells them apart by view id.
                ClickUtils.applySingleDebouncing(new View[]{dialogWarnBinding.tvCancel, dialogWarnBinding.tvOk}, v -> {
                    onDeleteConfirmClick(warnDialog, v);
                });
                warnDialog.show();

                break;
            case R.id.idTvEdit:
                if (view.getVisibility() == View.GONE) {
                    return;
                }
                // Editing reopens the publish screen with the collection id and its detail object.
                bundle.putInt("collection_id", collectionReply.getCollectionId());
                bundle.putParcelable("collection_detail", collectionReply.getCollectionDetail());
                ActivityNavigator.startActivity(bundle, CollectionRemarkPublishActivity.class);
                break;
            case R.id.idTvRemark:
                // Type 0 posts the comment-reply event; type 1 either posts a bus event or calls
                // the callback; any other type does nothing but close.
                if (remarkType == 0) {
                    BusUtils.post("collection_remark_reply_tag", collectionReply);
                } else if (remarkType == 1) {
                    if (appBottomVersionType > 0) {
                        BusUtils.post("collection_reply_reply_tag", collectionReply);
                    } else {
                        if (dismissCallback != null) {
                            dismissCallback.onDismissWithReply(getDialog(), collectionReply);
                        }
                    }
                }
                break;

        }
        // Reached by every branch that does not return early; the delete confirmation is a
        // separate dialog and remains shown.
        dismissDialog();
    }

    private void onDeleteConfirmClick(MaterialDialog dialog, View view) {
        // The warning dialog is closed first, whichever button was pressed.
        dialog.dismiss();
        switch (view.getId()) {
            case R.id.idTvCancel:
                dialog.dismiss();
                break;
            case R.id.idTvOk:
                long replyId = collectionReply.getId();
                // remarkType selects the comment or reply delete endpoint; the id is narrowed to
                // int for the request.
                appDetailRepo.dingCompanyComment(remarkType == 0 ? "bbs_comment_del" : "/bbs_reply_del", (int) replyId,
                        new ApiSubscriber<Object>() {
                            @Override
                            public void onData(BaseResponse<Object> res) {
                                super.onData(res);
                                // The server message is shown whether or not the delete succeeded.
                                ToastHelper.showIfNotEmpty(res.getMsg());
                                if (res.isSuccess()) {
                                    if (remarkType == 0) {
                                        // Deleting a comment also removes its cached media rows by
                                        // remark id and the collection's drafts, whose tabId is
                                        // the collection id as text, e.g. collection 15 matches
                                        // "15".
                                        SQLite.delete().from(LocalMedia2.class)
                                                .where(LocalMediaAdapter.remarkId.eq(replyId))
                                                .execute();
                                        SQLite.delete().from(RemarkDraftsDao.class)
                                                .where(RemarkDraftsAdapter.tabId.eq(String.valueOf(collectionReply.getCollectionId())))
                                                .execute();
                                        // Listeners registered for these tags receive the deleted
                                        // reply so they can refresh their lists.
                                        BusUtils.post("collection_remark_del_tag", collectionReply);
                                    } else {
                                        BusUtils.post("collection_reply_del_tag", collectionReply);
                                    }
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Lets the host receive reply-to-reply taps when bus events are not used.
     */
    public void setOnDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Gives the host the sheet's dialog together with the reply the user chose to answer.
     */
    public interface DismissCallback {
        void onDismissWithReply(DialogInterface dialog, CollectionReply collectionReply);
    }
}
