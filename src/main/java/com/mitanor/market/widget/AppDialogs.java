/*
 * Builds and shows the app's modal dialogs, and sends each button click to a static handler that
 * closes the dialog and reports back to the caller. There are two families. MaterialDialog sheets
 * are built from data-binding layouts: the speed, archive, juvenile, install, storage, picture and
 * exit-scan dialogs. AlertDialogs are built from layout_dialog_default, and their rounded
 * background and 320dp width are set after show(). Every listener is registered through ClickUtils
 * debouncing, which filters taps that arrive in quick succession. Results return through
 * DialogCallback (onConfirm/cancel), ResultCallback or OnPermissionCallback. The class holds no
 * fields; the only stored state it touches is the systemCacheName preferences, which are read and
 * cleared around the exit-scan dialog.
 */
package com.mitanor.market.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogAppSpeedWarnBinding;
import com.mitanor.market.databinding.DialogExitScanBinding;
import com.mitanor.market.databinding.DialogInstallWarnBinding;
import com.mitanor.market.databinding.DialogJuvenileAuthBinding;
import com.mitanor.market.databinding.DialogPermissionTipBinding;
import com.mitanor.market.databinding.DialogStorageWarnBinding;
import com.mitanor.market.repository.entry.PermissionInfo;
import com.mitanor.market.ui.activity.SplashActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.AgreementSpanUtils;
import com.mitanor.market.utils.LinkRouter;

import java.util.List;

import app.simulator.ResultCallback;

import app.config3.CacheNames;

import app.util.core.PermissionUtils2;
import permission.OnPermissionCallback;
import permission.PermissionContext;

/**
 * Builders and click handlers for the app's common dialogs.
 */
public class AppDialogs {

    /**
     * Shows the speed-version install warning as a non-cancelable bottom MaterialDialog. The
     * message and the tip text are set here in code and replace whatever the layout holds.
     * dialogCallback may be null; confirmDialogClick checks it before use.
     */
    public static void showAppSpeedWarnDialog(Activity mActivity, DialogCallback dialogCallback) {
        DialogAppSpeedWarnBinding dialogAppSpeedWarnBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.dialog_app_speed_warn, null, false);
        // cancelable(false) together with cancelOnTouchOutside(false) means neither the back key
        // nor a tap outside can close the sheet, so a button is the only way out.
        MaterialDialog bottomDialog = new MaterialDialog(mActivity, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false)
                .cancelOnTouchOutside(false);
        dialogAppSpeedWarnBinding.tvMessage.setText("您将进行加速版安装以实现加速功能, 此过程中将卸载当前使用的版本并安装最新加速版本 !");
        dialogAppSpeedWarnBinding.tvTips.setText("注意：卸载前请妥善保存游戏账号与密码及存档 !");
        bottomDialog.setContentView(dialogAppSpeedWarnBinding.getRoot());
        // Both buttons share one debounced listener, and the handler tells them apart by view id.
        ClickUtils.applySingleDebouncing(new View[]{dialogAppSpeedWarnBinding.tvCancel, dialogAppSpeedWarnBinding.tvOk}, view -> {
            AppDialogs.confirmDialogClick(bottomDialog, dialogCallback, view);
        });
        bottomDialog.show();
    }

    /**
     * Dismisses first on any click, then calls onConfirm only when the clicked view's id is
     * idTvOk. The cancel path closes the sheet without calling dialogCallback.cancel().
     */
    public static void confirmDialogClick(MaterialDialog bottomDialog, DialogCallback dialogCallback, View v) {
        bottomDialog.dismiss();
        if (v.getId() == R.id.idTvOk) {
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
        }
    }

    /**
     * For the confirm id, onResult(null) runs before dismiss. For the cancel id, the dialog is
     * only dismissed. Any other id is ignored and the dialog stays open. onclick is used without a
     * null check on the confirm path, so callers have to pass one.
     */
    public static void handleDeleteArchiveClick(MaterialDialog dialog, ResultCallback onclick, View v) {
        switch (v.getId()) {
            case R.id.idConfirmbtn:
                onclick.onResult(null);
                dialog.dismiss();
                break;
            case R.id.idCancelbtn:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Use for {@link android.app.AlertDialog}
     *
     * @param dialog View parent of clicked
     * @param view   current view be clicked
     */

    public static void dismissDialog(AlertDialog dialog, View view) {
        // The clicked view is ignored, so any view bound to this handler simply closes the dialog.
        dialog.dismiss();
    }

    /**
     * Shows the delete or import-archive confirmation. title fills idContent, OkButton labels the
     * confirm button, and archive decides whether the extra import hint line appears. Clicks go to
     * handleDeleteArchiveClick, and back or outside taps are blocked.
     */
    public static void showDeleteArchiveDialog(Context context, String title, String OkButton, boolean archive, ResultCallback onclick) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_archive, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(contentView);
        TextView idContent = contentView.findViewById(R.id.idContent);
        TextView idContentHit = contentView.findViewById(R.id.idContentHit);
        TextView idCancelbtn = contentView.findViewById(R.id.idCancelbtn);
        TextView idConfirmButton = contentView.findViewById(R.id.idConfirmbtn);
        // When archive is false the hint is set to GONE rather than INVISIBLE, so it takes no
        // space and the buttons move up.
        if (archive) {
            idContentHit.setVisibility(View.VISIBLE);
            idContentHit.setText(R.string.archive_import_prompt_hit);
        } else {
            idContentHit.setVisibility(View.GONE);
        }
        idConfirmButton.setText(OkButton);
        idContent.setText(title);
        ClickUtils.applySingleDebouncing(new View[]{idCancelbtn, idConfirmButton}, v -> handleDeleteArchiveClick(dialog, onclick, v));
        dialog.show();
    }

    /**
     * Calls onConfirm before dismissing, so the listener runs while the dialog is still on screen.
     * A null listener just dismisses.
     */
    public static void runConfirmAndDismiss(DialogCallback listener, AlertDialog dialog, View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * Shows the agreement dialog with caller-built styled text as its body. The cancel button
     * ("不同意") only dismisses and does not call listener.cancel(). The confirm button runs
     * listener.onConfirm() and then dismisses.
     */
    public static void showUserAgreementDialog(Context context, SpannableStringBuilder content, DialogCallback listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default, null, false);
        TextView dialogContent = contentView.findViewById(R.id.dialog_content);
        TextView title = contentView.findViewById(R.id.title);
        title.setText("用户协议及隐私保护");
        TextView cancel = contentView.findViewById(R.id.cancel);
        cancel.setText("不同意");
        TextView confirm = contentView.findViewById(R.id.confirm);
        confirm.setText("同意并登录");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(contentView);
        dialogContent.setText(content);
        dialogContent.setGravity(Gravity.START);
        // LinkMovementMethod lets the ClickableSpans inside content receive taps; without it,
        // links in the text would not respond.
        dialogContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored block that a TextView otherwise draws behind a
        // pressed link.
        dialogContent.setHighlightColor(Color.TRANSPARENT);
        AlertDialog dialog = builder.create();
        // The background and width below are applied to the window after show(), once the dialog's
        // window has been set up.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // dp2px turns 320dp into pixels for the current screen density; at a density of 3.0 this
        // gives 960 px.
        layoutParams.width = SizeUtils.dp2px(320f);
        dialog.getWindow().setAttributes(layoutParams);
        ClickUtils.applySingleDebouncing(cancel, v -> dismissAgreementDialog(dialog, v));
        ClickUtils.applySingleDebouncing(confirm, v -> runConfirmAndDismiss(listener, dialog, v));
    }

    /**
     * Use for {@link android.app.AlertDialog}
     *
     * @param dialog View parent of clicked
     * @param view   current view be clicked
     */
    public static void dismissAgreementDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows the non-cancelable juvenile-authentication sheet. Its three clickable views (tips,
     * cancel, ok) all go to handleJuvenileAuthClick.
     */
    @SuppressLint("NonConstantResourceId")
    public static void showJuvenileAuthDialog(Context context, DialogCallback callback) {
        DialogJuvenileAuthBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_juvenile_auth, null, false);
        MaterialDialog bottomDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        bottomDialog.setContentView(dialogBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{dialogBinding.tvTips, dialogBinding.tvCancel, dialogBinding.tvOk}, v -> {
            handleJuvenileAuthClick(bottomDialog, callback, v);
        });
        bottomDialog.show();
    }

    /**
     * The tips view opens WebviewActivity through LinkRouter, passing the regulation page under
     * webViewLoadUrl and webViewTitle, and leaves the sheet open. Cancel dismisses without any
     * callback. Ok dismisses and then calls onConfirm if callback is non-null. Any other id does
     * nothing.
     */
    public static void handleJuvenileAuthClick(MaterialDialog bottomDialog, DialogCallback callback, View v) {
        int vId = v.getId();
        if (vId == R.id.idTvTips) {
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", "http://www.gov.cn/zhengce/zhengceku/2021-09/01/content_5634661.htm");
            bundle.putString("webViewTitle", "防止未成年人沉迷网络游戏的规定");
            LinkRouter.startActivity(bundle, WebviewActivity.class);
        } else if (vId == R.id.idTvCancel) {
            bottomDialog.dismiss();
        } else if (vId == R.id.idTvOk) {
            bottomDialog.dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        }
    }

    /**
     * A preset install warning. The empty title keeps the layout's own title, because
     * showInstallWarnDialogWithTexts skips empty strings. Confirm opens the install-unknown-apps
     * permission. The cancel callback is null, so the cancel button only closes the sheet.
     */
    @SuppressLint("NonConstantResourceId")
    public static void showInstallWarnDialog(Context context) {
        showInstallWarnDialogWithTexts(context, "", "当前下载的游戏包含数据包，需授权示例商店允许“安装未知应用”权限，才能保障游戏的正常下载与安装", "取消", "去开启", new DialogCallback() {
            @Override
            public void onConfirm() {
                handleOpenInstallPackagesPermission(context);
            }

            @Override
            public void cancel() {
            }
        }, null);
    }

    /**
     * Each text argument replaces the layout text only when it is non-empty; null or "" keeps the
     * layout default. For example, title "" with a content string keeps the default title and
     * replaces the body. okCallback receives onConfirm from the ok button and cancel receives
     * cancel() from the cancel button; either may be null.
     */
    @SuppressLint("NonConstantResourceId")
    public static void showInstallWarnDialogWithTexts(Context context, String title, String content, String cancelContent, String okContent, DialogCallback okCallback, DialogCallback cancel) {
        DialogInstallWarnBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_install_warn, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false)
                .cancelOnTouchOutside(false);
        if (!TextUtils.isEmpty(title)) binding.title.setText(title);
        if (!TextUtils.isEmpty(content)) binding.tvContent.setText(content);
        if (!TextUtils.isEmpty(cancelContent)) binding.tvCancel.setText(cancelContent);
        if (!TextUtils.isEmpty(okContent)) binding.tvOk.setText(okContent);
        dialog.setContentView(binding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{binding.tvCancel, binding.tvOk}, view -> {
            handleInstallWarnClick(dialog, cancel, okCallback, view);
        });
        dialog.show();
    }

    /**
     * Dismisses before dispatching, so the sheet is already closed even if the callback opens
     * another screen or throws. Only cancel.cancel() is called on the second argument and only
     * onConfirm() on okCallback; the other method of each is never used here.
     */
    public static void handleInstallWarnClick(MaterialDialog dialog, DialogCallback cancel, DialogCallback okCallback, View view) {
        dialog.dismiss();
        int vId = view.getId();
        if (vId == R.id.idTvCancel) {
            if (cancel != null) {
                cancel.cancel();
            }
        } else if (vId == R.id.idTvOk) {
            if (okCallback != null) {
                okCallback.onConfirm();
            }
        }
    }

    /**
     * Works like buildDefaultDialog, except that the body is aligned top-start and outside taps do
     * not close the dialog. An empty or null cancelText hides the cancel button and its divider,
     * leaving confirm as the only button.
     */
    public static void showNonDismissibleDialog(Context context, String title, String content, String cancelText, String confirmText, DialogCallback listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default, null, false);
        TextView dialogContent = contentView.findViewById(R.id.dialog_content);
        TextView titleView = contentView.findViewById(R.id.title);
        dialogContent.setGravity(Gravity.TOP | Gravity.START);
        titleView.setText(title);
        View btnDivide = contentView.findViewById(R.id.btnDivider);
        TextView cancel = contentView.findViewById(R.id.cancel);
        cancel.setText(cancelText);
        if (TextUtils.isEmpty(cancelText)) {
            cancel.setVisibility(View.GONE);
            btnDivide.setVisibility(View.GONE);
        }
        TextView confirm = contentView.findViewById(R.id.confirm);
        confirm.setText(confirmText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(contentView);
        dialogContent.setText(content);
        AlertDialog dialog = builder.create();
        // This blocks only taps outside the window. The dialog's general cancelable setting is not
        // changed here.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(320f);
        dialog.getWindow().setAttributes(layoutParams);
        // The cancel button leads to listener.cancel() and the confirm button to
        // listener.onConfirm(); in both cases the callback runs before dismiss.
        ClickUtils.applySingleDebouncing(cancel, v -> onCancelClickDismiss(listener, dialog, v));
        ClickUtils.applySingleDebouncing(confirm, v -> invokeConfirmAndDismiss(listener, dialog, v));
    }

    /**
     * Use for {@link android.app.AlertDialog}
     *
     * @param listener DialogCallback
     * @param dialog   View parent of clicked
     * @param view     current view be clicked
     */
    public static void invokeConfirmAndDismiss(DialogCallback listener, AlertDialog dialog, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * Use for {@link android.app.AlertDialog}
     *
     * @param listener DialogCallback
     * @param dialog   View parent of clicked
     * @param view     current view be clicked
     */
    public static void onCancelClickDismiss(DialogCallback listener, AlertDialog dialog, View view) {
        if (listener != null) {
            listener.cancel();
        }
        dialog.dismiss();
    }

    /**
     * Shows a one-button notice about the time limits for minors, with the regulation title in the
     * text as a tappable link. The layout's cancel view is relabelled as the only button, and the
     * confirm view and its divider are hidden.
     */
    public static void showMinorNoticeDialog(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default, null, false);
        TextView dialogContent = contentView.findViewById(R.id.dialog_content);
        TextView title = contentView.findViewById(R.id.title);
        title.setText("温馨提示");
        TextView cancel = contentView.findViewById(R.id.cancel);
        // The cancel view serves as the OK button, and its click only dismisses through
        // dismissDialog.
        cancel.setText("确定");
        TextView confirm = contentView.findViewById(R.id.confirm);
        confirm.setVisibility(View.GONE);
        View btnDivide = contentView.findViewById(R.id.btnDivider);
        btnDivide.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(contentView);
        String noticeStr = "根据《防止未成年人沉迷网络游戏的规定》未成年人(未满18周岁)仅可在周五、周六、周日和法定节假日每日20时至21时下载游戏体验，感谢您的支持与理解。";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(noticeStr);
        // The literal contains the bracketed title, so indexOf finds it here. The two strings must
        // stay in sync, because the span's start depends on this lookup.
        int startIndex = noticeStr.indexOf("《防止未成年人沉迷网络游戏的规定》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "http://www.gov.cn/zhengce/zhengceku/2021-09/01/content_5634661.htm");
                bundle.putString("webViewTitle", "防止未成年人沉迷网络游戏的规定");
                LinkRouter.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, startIndex, startIndex + 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        dialogContent.setText(spannableString);
        dialogContent.setGravity(Gravity.START);
        dialogContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialogContent.setHighlightColor(Color.TRANSPARENT);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(320f);
        dialog.getWindow().setAttributes(layoutParams);
        ClickUtils.applySingleDebouncing(cancel, v -> dismissDialog(dialog, v));
    }

    /**
     * Shows a cancelable sheet with two save options. Back or an outside tap closes it without
     * calling callback.
     */
    public static void showPictureSaveDialog(Context context, ResultCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_picture_common, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(true)
                .cancelOnTouchOutside(true);
        dialog.setContentView(view);
        TextView saveBtn = view.findViewById(R.id.idSaveLocal);
        TextView emojiBtn = view.findViewById(R.id.idSaveEmoji);
        ClickUtils.applySingleDebouncing(new View[]{saveBtn, emojiBtn}, v -> {
            handleSaveOptionClick(callback, dialog, v);

        });
        dialog.show();
    }

    /**
     * idSaveLocal reports 0 and idSaveEmoji reports 1, each before the dialog is dismissed. Other
     * ids are ignored and the sheet stays open.
     */
    public static void handleSaveOptionClick(ResultCallback onclick, MaterialDialog dialog, View v) {
        switch (v.getId()) {
            case R.id.idSaveLocal:
                onclick.onResult(0);
                dialog.dismiss();
                break;
            case R.id.idSaveEmoji:
                onclick.onResult(1);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The same agreement dialog as showUserAgreementDialog, but it takes plain text and lets
     * AgreementSpanUtils build the linked body. Cancel only dismisses; confirm runs
     * confirmClick.onConfirm() and then dismisses.
     */
    public static void showUserAgreementWithText(Context context, String content, DialogCallback confirmClick) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default, null, false);
        TextView dialogContent = contentView.findViewById(R.id.dialog_content);
        TextView title = contentView.findViewById(R.id.title);
        title.setText("用户协议及隐私保护");
        TextView cancel = contentView.findViewById(R.id.cancel);
        cancel.setText("不同意");
        TextView confirm = contentView.findViewById(R.id.confirm);
        confirm.setText("同意并登录");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(contentView);
        // Because the result of getOperatorAgreementSpan is shown with LinkMovementMethod, any
        // clickable spans it contains respond to taps.
        dialogContent.setText(AgreementSpanUtils.getOperatorAgreementSpan(context, content));
        dialogContent.setGravity(Gravity.START);
        dialogContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialogContent.setHighlightColor(Color.TRANSPARENT);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(320f);
        dialog.getWindow().setAttributes(layoutParams);
        ClickUtils.applySingleDebouncing(cancel, v -> dismissPrivacyDialog(dialog, v));
        ClickUtils.applySingleDebouncing(confirm, v -> confirmPrivacyAndDismiss(confirmClick, dialog, v));
    }

    /**
     * Use for {@link android.app.AlertDialog}
     *
     * @param dialog View parent of clicked
     * @param view   current view be clicked
     */
    public static void dismissPrivacyDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Use for {@link android.app.AlertDialog}
     *
     * @param listener DialogCallback
     * @param dialog   View parent of clicked
     * @param view     current view be clicked
     */
    public static void confirmPrivacyAndDismiss(DialogCallback listener, AlertDialog dialog, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * Tells the user that storage permission is missing and lists the manual steps. Both buttons
     * go to openAppSettingsClick, which opens the settings page only for idTvOk. The sheet cannot
     * be closed by back or an outside tap.
     */
    public static void showStoragePermissionTipDialog(Activity activity) {
        DialogPermissionTipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_permission_tip, null, false);
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false)
                .cancelOnTouchOutside(false);
        binding.descText.setText("亲，您未授权存储权限，所以不能正常下载，请先授权存储权限。手动授权存储权限的操作步骤如下：");
        binding.descText.setTextSize(15);
        // Fixes the content text at five lines tall, whatever the length of the step text.
        binding.contentText.setLines(5);
        // The PermissionInfo is bound into the layout through data binding; its title and step
        // text fill the tip.
        binding.setPermissionInfo(new PermissionInfo("温馨提示", "", "1、点击进入【应用权限】；\n2、请找到【存储空间】进行设置。", 102, false));
        dialog.setContentView(binding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{binding.cancelText, binding.okText}, view -> {
            openAppSettingsClick(dialog, activity, view);
        });
        dialog.show();
    }

    /**
     * Any bound click dismisses. Only the view with id idTvOk goes on to the app's settings page.
     */
    public static void openAppSettingsClick(MaterialDialog dialog, Activity activity, View view) {
        dialog.dismiss();
        if (view.getId() == R.id.idTvOk) {
            PermissionUtils2.openSettings(activity);
        }
    }

    /**
     * A null callback here leads requestStoragePermissionClick to fall back to
     * EmptyPermissionCallback.
     */
    public static void showStorageWarnDialog(Activity mActivity) {
        showStorageWarnDialogWithCallback(mActivity, null);
    }

    /**
     * Only okText gets a listener, and the sheet is non-cancelable, so OK is the only exit.
     * Tapping it dismisses the sheet and requests the storage permission group.
     */
    public static void showStorageWarnDialogWithCallback(Activity mActivity, OnPermissionCallback permissionCallback) {
        DialogStorageWarnBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.dialog_storage_warn, null, false);
        MaterialDialog dialog = new MaterialDialog(mActivity, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(binding.getRoot());
        ClickUtils.applySingleDebouncing(binding.okText, view -> {
            requestStoragePermissionClick(dialog, mActivity, permissionCallback, view);
        });
        dialog.show();
    }

    public static void requestStoragePermissionClick(MaterialDialog dialog, Activity mActivity, OnPermissionCallback permissionCallback, View view) {
        dialog.dismiss();
        // The fallback gives request() a non-null callback even when the caller passed none; in
        // that case the permission result is ignored.
        PermissionUtils2.with(mActivity).permission(PermissionContext.Group.STORAGE).request(permissionCallback == null ? new EmptyPermissionCallback() : permissionCallback);
    }

    /**
     * The same install-permission prompt, worded for uploading resources. Confirm goes through
     * handleRequestInstallPackagesPermission, which ends in the same REQUEST_INSTALL_PACKAGES
     * request as showInstallWarnDialog.
     */
    @SuppressLint("NonConstantResourceId")
    public static void showUploadResourceWarnDialog(Context context) {
        showInstallWarnDialogWithTexts(context, "", "上传up资源需授权示例商店允许“安装未知应用”权限，才能保障游戏数据包上传完整", "取消", "去开启", new DialogCallback() {
            @Override
            public void onConfirm() {
                handleRequestInstallPackagesPermission(context);
            }

            @Override
            public void cancel() {
            }
        }, null);
    }

    /**
     * 尚未同意用户协议时显示退出扫描弹窗
     * @param context Activity 上下文
     * @return true 表示已显示弹窗，false 表示用户已同意协议
     */
    public static boolean showAgreementDialogIfNotAccepted(Activity context) {
        // Reads key_user_agreement from the systemCacheName preferences with a default of false,
        // so a missing key counts as not accepted and shows the dialog.
        SPUtils spStore = SPUtils.getInstance(CacheNames.systemCacheName);
        boolean agreementState = spStore.getBoolean("key_user_agreement", false);
        if (!agreementState) {
            DialogExitScanBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.dialog_exit_scan, null, false);
            MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false)
                    .cancelOnTouchOutside(false);
            dialog.setContentView(binding.getRoot());
            ClickUtils.applySingleDebouncing(new View[]{binding.idTvCancel, binding.idTvOk}, view -> {
                handleExitScanClick(dialog, view);
            });
            dialog.show();
            // Returns true as soon as the dialog is shown. It returns false without showing
            // anything when the stored flag is already true.
            return true;
        }
        return false;
    }

    /**
     * Dismisses on any click. On idTvOk it clears is_first_show_only_scan, starts SplashActivity,
     * and then finishes the tracked activities, so the app restarts from the splash screen. Cancel
     * only closes the sheet.
     */
    public static void handleExitScanClick(MaterialDialog dialog, View view) {
        dialog.dismiss();
        if (view.getId() == R.id.idTvOk) {
            SPUtils.getInstance(CacheNames.systemCacheName).remove("is_first_show_only_scan");
            LinkRouter.startActivity(SplashActivity.class);
            List<Activity> activities = ActivityUtils.getActivityList();
            // The comparison uses the class name, so every SplashActivity instance in the list
            // survives, including the one just launched if it is already registered.
            for (Activity activityItem : activities) {
                if (!TextUtils.equals(activityItem.getClass().getName(), SplashActivity.class.getName())) {
                    activityItem.finish();
                }
            }
        }
    }

    /**
     * The two-method result callback. Confirm buttons call onConfirm and cancel buttons call
     * cancel, but several dialogs close on cancel without calling it (the agreement, juvenile-auth
     * and speed-warning dialogs). Implementers have to supply both methods; callers here pass
     * empty bodies where nothing is needed.
     */
    public interface DialogCallback {
        void onConfirm();

        void cancel();
    }

    // Standard confirm dialog: cancel and confirm buttons, no dismiss listener propagation
    public static void showDefaultConfirmDialog(Context context, String content, DialogCallback listener) {
        showDefaultDialog(context, content, "取消", "确定", listener);
    }

    // the listener listening for the Dialog Closed Button
    // onConfirm : confirm button
    // cancel : cancel button
    public static void showDefaultDialog(Context context, String content, String cancel, String confirm, DialogCallback listener) {
        buildDefaultDialog(context, "温馨提示", content, cancel, confirm, listener);
    }

    // onConfirm : confirm button callback
    // cancel : cancel button callback
    public static void buildDefaultDialog(Context context, String title, String content, String cancel, String confirm, DialogCallback listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default, null, false);
        TextView dialogContent = contentView.findViewById(R.id.dialog_content);
        TextView titleView = contentView.findViewById(R.id.title);
        titleView.setText(title);
        View btnDivide = contentView.findViewById(R.id.btnDivider);
        TextView cancelTV = contentView.findViewById(R.id.cancel);
        cancelTV.setText(cancel);
        // A null or empty cancel label hides the cancel button and its divider. For example,
        // showDefaultDialog(ctx, msg, "", "确定", l) shows a single confirm button.
        if (TextUtils.isEmpty(cancel)) {
            cancelTV.setVisibility(View.GONE);
            btnDivide.setVisibility(View.GONE);
        }
        TextView confirmTV = contentView.findViewById(R.id.confirm);
        confirmTV.setText(confirm);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(contentView);
        dialogContent.setText(content);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(320f);
        dialog.getWindow().setAttributes(layoutParams);
        // The cancel button leads to cancelAndDismissDialog and the confirm button to
        // confirmAndDismissDialog; each calls the listener before dismissing.
        ClickUtils.applySingleDebouncing(cancelTV, view -> cancelAndDismissDialog(listener, dialog, view));
        ClickUtils.applySingleDebouncing(confirmTV, view -> confirmAndDismissDialog(listener, dialog, view));
    }

    /**
     * Works like buildDefaultDialog but also takes an optional dismiss listener, set before
     * show(). That listener hears every dismissal, including the ones that follow either button's
     * callback.
     */
    public static void buildDefaultDialogWithListener(Context context, String title, String content, String cancel, String confirm, DialogCallback listener, DialogInterface.OnDismissListener dismissListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default, null, false);
        TextView dialogContent = contentView.findViewById(R.id.dialog_content);
        TextView titleView = contentView.findViewById(R.id.title);
        titleView.setText(title);
        View btnDivide = contentView.findViewById(R.id.btnDivider);
        TextView cancelTV = contentView.findViewById(R.id.cancel);
        cancelTV.setText(cancel);
        if (TextUtils.isEmpty(cancel)) {
            cancelTV.setVisibility(View.GONE);
            btnDivide.setVisibility(View.GONE);
        }
        TextView confirmTV = contentView.findViewById(R.id.confirm);
        confirmTV.setText(confirm);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(contentView);
        dialogContent.setText(content);
        AlertDialog dialog = builder.create();
        // With a null dismissListener, no dismiss listener is set.
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(320f);
        dialog.getWindow().setAttributes(layoutParams);
        ClickUtils.applySingleDebouncing(cancelTV, view -> cancelAndDismissWithListener(listener, dialog, view));
        ClickUtils.applySingleDebouncing(confirmTV, view -> confirmAndDismissWithListener(listener, dialog, view));
    }

    // === Click handlers for the default dialogs ===
    public static void cancelAndDismissDialog(DialogCallback listener, AlertDialog dialog, View view) {
        // A null listener is allowed; dismiss runs in either case.
        if (listener != null) listener.cancel();
        dialog.dismiss();
    }

    public static void confirmAndDismissDialog(DialogCallback listener, AlertDialog dialog, View view) {
        if (listener != null) listener.onConfirm();
        dialog.dismiss();
    }

    /**
     * Behaves the same as cancelAndDismissDialog. An attached dismiss listener is triggered by the
     * dismiss() call, which comes after cancel() has returned.
     */
    public static void cancelAndDismissWithListener(DialogCallback listener, AlertDialog dialog, View view) {
        if (listener != null) listener.cancel();
        dialog.dismiss();
    }

    public static void confirmAndDismissWithListener(DialogCallback listener, AlertDialog dialog, View view) {
        if (listener != null) listener.onConfirm();
        dialog.dismiss();
    }

    // Opens the "install unknown apps" permission page
    public static void requestInstallPackagesPermission(Context context) {
        // Passes the permission by its string name; how the request is carried out is decided
        // inside PermissionUtils2.
        PermissionUtils2.requestPermission(context, "android.permission.REQUEST_INSTALL_PACKAGES");
    }

    // Opens the "install unknown apps" permission page
    public static void openInstallPackagesPermission(Context context) {
        // Makes the same call as requestInstallPackagesPermission, so both entry points behave the
        // same.
        PermissionUtils2.requestPermission(context, "android.permission.REQUEST_INSTALL_PACKAGES");
    }

    /**
     * Forwards to openInstallPackagesPermission; showInstallWarnDialog's confirm callback uses
     * this.
     */
    public static void handleOpenInstallPackagesPermission(Context context) {
        openInstallPackagesPermission(context);
    }

    /**
     * Forwards to requestInstallPackagesPermission; showUploadResourceWarnDialog's confirm
     * callback uses this.
     */
    public static void handleRequestInstallPackagesPermission(Context context) {
        requestInstallPackagesPermission(context);
    }
}
