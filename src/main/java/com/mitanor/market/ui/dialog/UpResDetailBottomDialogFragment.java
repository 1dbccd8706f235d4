/*
 * Shows a bottom-sheet action menu for one uploaded resource. It reads the resource from the
 * "up_info" argument and the logged-in user from the "userInfo" preference, then shows or hides
 * rows by ownership and by status 5. Every row click goes through onActionClick, which starts
 * social or system sharing, copies the link, opens the edit, feedback or community-publish pages,
 * or starts the delete, transfer and share-code flows. Those flows open nested MaterialDialogs and
 * call UpResRepo. The callbacks toast the server message, post a bus event after a delete, or open
 * a copy dialog for a signed share code.
 */
package com.mitanor.market.ui.dialog;

import app.push.UmengManager;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentDialogUpResDetailBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity;
import com.mitanor.market.ui.activity.upShare.EditUploadActivity;
import com.mitanor.market.ui.activity.upShare.UpFeedbackActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ShareUtil;
import com.mitanor.market.widget.CommonDialogs;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import java.net.URLEncoder;

import app.http.callback.ApiSubscriber;
import viewmodel.BaseVM;

public class UpResDetailBottomDialogFragment extends BaseBottomDialogFragment<FragmentDialogUpResDetailBinding, BaseVM<?>> {
    /**
     * Filled from the "up_info" argument in onCreate2 and left null if the argument is absent. The
     * comment, edit, quote and transfer branches check it for null before use.
     */
    public UpResInfo upResInfo;
    /**
     * Parsed by Gson from the stored "userInfo" JSON in onCreate and left null when that string is
     * empty. Every null check on it treats the viewer as logged out and opens the login page.
     */
    public User currentUser;
    /**
     * Created in onCreate and used for the transfer, addShare and delete requests.
     */
    public UpResRepo upResRepo;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Edit, feedback and quote all pass the resource under the same "up_info" key, so pages
        // opened with that bundle can read it the same way.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("up_info")) {
            upResInfo = arguments.getParcelable("up_info");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // There are three layouts. An owner with status 5 gets the feedback row relabelled as
        // share, and the share and copy rows hidden. An owner with any other status loses the
        // feedback row and the delete divider. A non-owner loses edit, delete and both of their
        // dividers.
        if (currentUser != null && currentUser.getUserId() == upResInfo.getUserId()) { // 资源拥有者
            if (upResInfo.getStatus() == 5) {

                binding.tvTitle.setText("更多");
                // 替换图片
                binding.tvFeedback.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_up_res_quote_type_more), null, null, null);
                binding.tvFeedback.setText("分享");

                // 隐藏分享和复制
                binding.llShare.setVisibility(View.GONE);
                binding.llCopy.setVisibility(View.GONE);

                // 设置间距
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llRemark.getLayoutParams();
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = SizeUtils.dp2px(30.0F);

            } else {
                // 隐藏删除分隔线和反馈
                binding.vLineDel.setVisibility(View.GONE);
                binding.tvFeedback.setVisibility(View.GONE);
            }
        } else {
            // 隐藏编辑及删除
            binding.tvEdit.setVisibility(View.GONE);
            binding.vLineEdit.setVisibility(View.GONE);
            binding.tvDel.setVisibility(View.GONE);
            binding.vLineDel.setVisibility(View.GONE);
        }

        // 设置点击监听
        ClickUtils.applySingleDebouncing(new View[]{
                binding.tvShareQq,
                binding.tvShareWx,
                binding.tvShareWxZone,
                binding.tvShareQqZone,
                binding.tvShareMore,

                binding.tvRemark,
                binding.tvCollect,
                binding.tvEdit,
                binding.tvDel,
                binding.tvFeedback,
                binding.tvResQuote,
                binding.tvCopyLink,
                binding.tvTransfer
        }, view -> onActionClick(view));
    }

    @SuppressLint("NonConstantResourceId")
    private void onActionClick(View v) {
        // The view id selects the branch. These R.id values are the layout ids behind the binding
        // fields registered in onViewReady.
        switch (v.getId()) {
            case R.id.idTvShareQQZone:
                // Umeng
                UmengManager.logEvent("event_app_detail_share_qq_zone");
                // share2 is given the logo, link, remark and title, and reports the outcome as a
                // string to onShareResult. The sheet is dismissed right after the share is
                // started.
                ShareUtil.share2(getActivity(), SHARE_MEDIA.QZONE, upResInfo.getLogo(), upResInfo.getShareUrl(), upResInfo.getRemark(), upResInfo.getTitle(), this::onShareResult);
                dismissDialog();
                break;
            case R.id.idTvShareWxZone:
                // Umeng
                UmengManager.logEvent("event_app_detail_share_friends");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, upResInfo.getLogo(), upResInfo.getShareUrl(), upResInfo.getRemark(), upResInfo.getTitle(), this::onShareResult);
                dismissDialog();
                break;
            case R.id.idTvShareWx:
                // Umeng
                UmengManager.logEvent("event_app_detail_share_weixin");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN, upResInfo.getLogo(), upResInfo.getShareUrl(), upResInfo.getRemark(), upResInfo.getTitle(), this::onShareResult);
                dismissDialog();
                break;
            case R.id.idTvShareQQ:
                // Umeng
                UmengManager.logEvent("event_app_detail_share_qq");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.QQ, upResInfo.getLogo(), upResInfo.getShareUrl(), upResInfo.getRemark(), upResInfo.getTitle(), this::onShareResult);
                dismissDialog();
                break;
            case R.id.idTvShareMore:
                // Umeng
                UmengManager.logEvent("event_app_detail_share_other");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The share text is built as prefix, bracketed title, remark, a space and the
                // link. For title "A", remark "B" and link "u", this gives "推荐UP资源【A】：B u".
                intent.putExtra(Intent.EXTRA_TEXT, "推荐UP资源【" + upResInfo.getTitle() + "】：" + upResInfo.getRemark() + " " + upResInfo.getShareUrl());
                // Wrapping the intent in a chooser makes the system list every app that accepts
                // text/plain.
                startActivity(Intent.createChooser(intent, "分享"));
                dismissDialog();
                break;

            case R.id.idTvDel:
                DialogPersonalWarnBinding dialogPersonalWarnBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_warn, null, false);
                // The dialog can't be cancelled by back or by tapping outside, so only its Cancel
                // or OK button closes it.
                MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .cancelable(false)
                        .cancelOnTouchOutside(false);
                dialogPersonalWarnBinding.tvTitle.setTextSize(16);
                dialogPersonalWarnBinding.vLine01.setVisibility(View.GONE);
                dialogPersonalWarnBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_3));
                dialogPersonalWarnBinding.tvTitle.setText("提醒");
                dialogPersonalWarnBinding.tvTitle.setTypeface(null, Typeface.BOLD);
                dialogPersonalWarnBinding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.black_9));
                dialogPersonalWarnBinding.tvMessage.setTextSize(15);
                dialogPersonalWarnBinding.tvMessage.setText("确定要删除此资源吗？");
                // setLines fixes the message area at four lines high, whatever the message length.
                dialogPersonalWarnBinding.tvMessage.setLines(4);
                materialDialog.setContentView(dialogPersonalWarnBinding.getRoot());
                // Both buttons go to onDeleteConfirmClick, which tells them apart by view id.
                ClickUtils.applySingleDebouncing(new View[]{dialogPersonalWarnBinding.tvCancel, dialogPersonalWarnBinding.tvOk}, (v1) -> onDeleteConfirmClick(materialDialog, v1));
                materialDialog.show();
                break;
            case R.id.idTvRemark:
                // 评论
                if (currentUser == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }

                if (upResInfo == null) {
                    ToastHelper.showIfNotEmpty("UP资源丢失，请重新进入详情页！");
                    return;
                }
                // The cast needs the host activity to be UpResDetailActivity; if it is not, Java
                // throws a ClassCastException. The null check only covers a fragment that is no
                // longer attached.
                UpResDetailActivity upResDetailActivity = (UpResDetailActivity) getActivity();
                if (upResDetailActivity != null) {
                    upResDetailActivity.scrollToRemarkTab();
                }
                dismissDialog();
                break;
            case R.id.idTvCopyLink:
                // 复制链接
                String url = upResInfo.getShareUrl();
                if (!TextUtils.isEmpty(url)) {
                    // The clipboard is taken from the application instance, not from the fragment
                    // context.
                    ClipboardManager cm = (ClipboardManager) MyApp.getInstance2().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("url", url));
                    ToastHelper.showIfNotEmpty("复制链接成功！！");
                }
                dismissDialog();
                break;
            case R.id.idTvEdit:
                // 编辑
                if (currentUser == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }

                if (upResInfo == null) {
                    ToastHelper.showIfNotEmpty("UP资源丢失，请重新进入详情页！");
                    return;
                }

                // 跳转编辑页
                Bundle bundle = new Bundle();
                bundle.putParcelable("up_info", upResInfo);
                // The resource goes to the edit page in a bundle; this sheet does not wait for any
                // result.
                ActivityNavigator.startActivity(bundle, EditUploadActivity.class);

                dismissDialog();
                break;

            case R.id.idTvFeedback:
                // 反馈
                if (currentUser == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }

                // Status 5 switches this row to the share-code flow whether or not the viewer owns
                // the resource; only the relabelling to "分享" in onViewReady is limited to owners.
                if (upResInfo.getStatus() == 5) {
                    // 分享UP资源, 获取分享码
                    showFeedbackDialog(upResInfo.getId());
                } else {
                    // 跳转反馈页
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("up_info", upResInfo);
                    // Feedback for any status other than 5 passes the whole resource to the
                    // feedback page.
                    ActivityNavigator.startActivity(bundle1, UpFeedbackActivity.class);
                }

                // dismissDialog runs in both branches, right after the share dialog is shown or
                // the feedback page is launched.
                dismissDialog();
                break;

            case R.id.idTvResQuote:
                // 跳转社区引用
                if (currentUser == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }

                if (upResInfo == null) {
                    ToastHelper.showIfNotEmpty("UP资源丢失，请重新进入详情页！");
                    return;
                }

                Bundle bundlePublish = new Bundle();
                bundlePublish.putParcelable("up_info", upResInfo);
                // The resource is passed to the community publish page under "up_info" so it can
                // be quoted in a post.
                ActivityNavigator.startActivity(bundlePublish, CommunityPostsPublishActivity.class);
                dismissDialog();
                break;

            case R.id.idTvTransfer:
                // 转存网盘
                if (currentUser == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }

                if (upResInfo == null) {
                    ToastHelper.showIfNotEmpty("UP资源丢失，请重新进入详情页！");
                    return;
                }

                // 提示转存网盘
                CommonDialogs.showWarning(context, "是否确定转存该资源(转存成功后在【我的资源-转存网盘】查看)", "暂不转存", "确定转存",
                        this::transferRes);
                break;

        }
    }

    // 转存资源
    void transferRes() {
        // The loading page is shown before the request. Only onData is overridden here, so
        // failures go through ApiSubscriber's own handling.
        showLoadingPage();

        upResRepo.transferUp(upResInfo.getId(), new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> rsp) {
                super.onData(rsp);
                // The server message is toasted on the data path, and then the whole sheet is
                // dismissed.
                ToastHelper.showIfNotEmpty(rsp.getMsg());
                dismissDialog();
            }
        });
    }

    /**
     * Handles the share-confirmation dialog. Confirm asks the server for a share code; cancel only
     * closes this dialog.
     */
    private void onFeedbackDialogClick(MaterialDialog dialog, int upResId, View view) {
        switch (view.getId()) {
            case R.id.idConfirmbtn:
                // 跳转分享码Dialog
                showLoadingPage();
                upResRepo.addShare(upResId, new ApiSubscriber<String>() {
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                        // showSuccess(null) ends the loading state and leaves the confirmation
                        // dialog open, so the user can retry or cancel.
                        showSuccess(null);
                    }

                    @Override
                    public void onData(BaseResponse<String> rsp) {
                        super.onData(rsp);

                        showSuccess(rsp.getMsg());

                        String shareCode = rsp.getData();
                        // The confirmation dialog closes only when a non-empty code comes back.
                        // With an empty code it stays open after the message is shown.
                        if (!TextUtils.isEmpty(shareCode)) {
                            openShareCodeDialog(UpResDetailBottomDialogFragment.this, shareCode);
                            dialog.dismiss();
                        }
                    }
                });

                break;

            case R.id.idCancelbtn:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Calls showShareCodeDialog on the given fragment instance; it adds nothing beyond that call.
     */
    public static void openShareCodeDialog(UpResDetailBottomDialogFragment on, String shareCode) {
        on.showShareCodeDialog(shareCode);
    }

    @SuppressLint("NonConstantResourceId")
    public final void showShareCodeDialog(String shareCode) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_copy_share_code, null, false);
        // Like the delete dialog, this one is closed only by its own buttons.
        MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        materialDialog.setContentView(inflate);

        TextView tvContent = inflate.findViewById(R.id.idTvContent);
        TextView cancelButton = inflate.findViewById(R.id.idCancelbtn);
        TextView confirmButton = inflate.findViewById(R.id.idConfirmbtn);

        // 拼接显示的分享码
        String shareText = BfUtils.buildSignedUpCode(shareCode, currentUser.getUserId());

        tvContent.setText(shareText);

        // The built text, not the raw server code, is what the confirm button copies.
        ClickUtils.applySingleDebouncing(new View[]{cancelButton, confirmButton}, (v) -> onCopyCodeConfirmClick(materialDialog, shareText, v));
        materialDialog.show();
    }

    @SuppressLint("NonConstantResourceId")
    public final void showFeedbackDialog(int upResId) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_up_res_share, null, false);
        MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        materialDialog.setContentView(inflate);

        TextView cancelButton = inflate.findViewById(R.id.idCancelbtn);
        TextView confirmButton = inflate.findViewById(R.id.idConfirmbtn);

        // upResId is captured in the lambda, so the click handler sends the id that was current
        // when the dialog opened.
        ClickUtils.applySingleDebouncing(new View[]{cancelButton, confirmButton}, (v) -> onFeedbackDialogClick(materialDialog, upResId, v));
        materialDialog.show();
    }

    private void onCopyCodeConfirmClick(MaterialDialog dialog, String shareCode, View view) {
        switch (view.getId()) {
            case R.id.idCancelbtn:
                dialog.dismiss();
                break;
            case R.id.idConfirmbtn:
                // 复制兑换码
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("bfwUpShareCode", shareCode);
                clipboard.setPrimaryClip(clip);

                ToastHelper.showIfNotEmpty("兑换码已复制到剪切板");

                dialog.dismiss();
                break;
        }
    }

    public final void onShareResult(String res) {
        // Only the exact strings "Success", "Cancel" and "Failed" produce a toast; any other value
        // is silently ignored.
        switch (res) {
            case "Success":
                ToastHelper.showIfNotEmpty("分享成功");
                break;
            case "Cancel":
                ToastHelper.showIfNotEmpty("取消分享");
                break;
            case "Failed":
                ToastHelper.showIfNotEmpty("分享失败");
                break;
        }
    }

    // 删除确认
    private void onDeleteConfirmClick(MaterialDialog dialog, View view) {
        // The confirmation dialog is closed before the button check, so Cancel needs no branch of
        // its own and only OK sends a request.
        dialog.dismiss();
        switch (view.getId()) {
            case R.id.idTvOk:
                showLoadingPage();
                // The id is read into a local before the request, so the bus event carries the id
                // that was actually deleted.
                int upResId = upResInfo.getId();
                upResRepo.deleteUp(String.valueOf(upResId), new ApiSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // On error, the loading state is cleared with no message and the sheet is
                        // still dismissed.
                        showSuccess(null);
                        dismissDialog();
                    }

                    @Override
                    public void onData(BaseResponse<Object> rsp) {
                        super.onData(rsp);
                        showSuccess(rsp.getMsg());
                        // "upResDeleteTag" is posted only when the response reports success, so
                        // listeners never remove an item the server kept.
                        if (rsp.isSuccess()) {
                            BusUtils.post("upResDeleteTag", upResId);
                        }
                        dismissDialog();
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // This layout is the one bound to FragmentDialogUpResDetailBinding, which every binding
        // field in this class refers to.
        return R.layout.fragment_dialog_up_res_detail;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void initView() {
        super.initView();
        // 隐藏收藏
        binding.tvCollect.setVisibility(View.GONE);
        binding.vLineCollect.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate because a DialogFragment style has to be set before its
        // dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);

        upResRepo = new UpResRepo();
        // A missing or empty stored string leaves currentUser null, and the sheet then acts as if
        // no one is logged in.
        String userJson = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userJson)) {
            currentUser = new Gson().fromJson(userJson, User.class);
        }
    }
}
