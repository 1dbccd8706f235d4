/*
 * Builds and shows the app's modal prompts and routes each button tap to a static handler. The
 * prompts cover storage and install permissions, speed and simulator warnings, agreement and
 * minor-protection notices, save and archive choices, account cancellation and generic confirm
 * boxes. Each show method inflates a layout through data binding or plain inflation, puts it in a
 * MaterialDialog or an AlertDialog, and wires its buttons with ClickUtils single debouncing, so
 * repeated taps inside the debounce window reach the handler once. Most handlers dismiss the
 * dialog and then report through ConfirmListener (onConfirm or cancel) or a ResultCallback, or
 * they start a permission request, the settings screen or an activity. No state is kept between
 * calls; a dialog and its handler share only what the click lambda captures.
 */
package com.mitanor.market.widget;

import app.simulator.ResultCallback;
import app.util.core.PermissionUtils2;

import permission.OnPermissionCallback;
import permission.PermissionContext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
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
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AgreementTextBuilder;

import app.storage2.ToastHelper;

import java.util.List;

import app.prefs.PrefFileNames;

/**
 * CommonDialogs
 * App 内各类通用弹窗（权限、安装、协议、确认等），按功能分区。
 */
public class CommonDialogs {

    // ══ 通用回调接口 ════════════════════════════════════════════════════════════

    public interface ConfirmListener {
        /**
         * Called by the handlers below when the positive button is tapped, usually just before or
         * after the dialog is dismissed; as the only abstract method it lets callers pass a
         * lambda.
         */
        void onConfirm();

        /**
         * Empty by default, so lambda listeners ignore negative taps; only some handlers call it,
         * and a dialog closed by the back key or an outside touch never calls it.
         */
        default void cancel() {
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    // region 权限弹窗（存储/桌面）
    // ═══════════════════════════════════════════════════════════════════

    /** 存储权限申请提示弹窗（使用 MaterialDialog） */
    public static void showStoragePermissionDialog(Activity activity, OnPermissionCallback listener) {
        // The dialog is neither cancelable nor closed by an outside touch, so the only way out is
        // the single ok view, which always goes on to the permission request.
        DialogStorageWarnBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_storage_warn, null, false);
        MaterialDialog materialDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        materialDialog.setContentView(viewDataBinding.getRoot());
        ClickUtils.applySingleDebouncing(viewDataBinding.okText, view -> onStorageWarnClick(materialDialog, activity, listener, view));
        materialDialog.show();
    }

    /** 存储权限弹窗确认回调：关闭弹窗并申请存储权限，listener 为空时使用空回调 */
    public static void onStorageWarnClick(MaterialDialog materialDialog, Activity activity, OnPermissionCallback listener, View view) {
        // Dismissed before the request so that the system permission prompt is not shown on top of
        // this dialog.
        materialDialog.dismiss();
        PermissionUtils2.with(activity)
                .permission(PermissionContext.Group.STORAGE)
                .request(listener == null ? new OnPermissionCallback() {
                    // Both overrides are empty: granted or denied results are dropped when the
                    // caller supplied no listener.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                } : listener);
    }

    /** 存储权限申请提示弹窗（无回调） */
    public static void showPermissionDialog(Activity activity) {
        // Same storage prompt as showStoragePermissionDialog, with the null listener that
        // onStorageWarnClick replaces by an empty callback.
        showStoragePermissionDialog(activity, null);
    }

    /** 存储权限未授权提示弹窗（引导前往设置） */
    public static void showStoragePermissionTip(Activity activity) {
        // The description, text size, line count and PermissionInfo are set on the binding before
        // setContentView, so the dialog shows the filled-in layout on its first draw.
        DialogPermissionTipBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_permission_tip, null, false);
        MaterialDialog materialDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        viewDataBinding.descText.setText("亲，您未授权存储权限，所以不能正常下载，请先授权存储权限。手动授权存储权限的操作步骤如下：");
        viewDataBinding.descText.setTextSize(15);
        viewDataBinding.contentText.setLines(5);
        viewDataBinding.setPermissionInfo(new PermissionInfo("温馨提示", "", "1、点击进入【应用权限】；\n2、请找到【存储空间】进行设置。", 102, false));
        materialDialog.setContentView(viewDataBinding.getRoot());
        // Both buttons share one handler, which tells them apart by view id.
        ClickUtils.applySingleDebouncing(new View[]{viewDataBinding.cancelText, viewDataBinding.okText}, view -> onPermissionTipClick(materialDialog, activity, view));
        materialDialog.show();
    }

    /** 存储权限提示弹窗按钮回调：确认时打开设置 */
    public static void onPermissionTipClick(MaterialDialog materialDialog, Activity activity, View view) {
        // Either button closes the dialog; only the one whose id is idTvOk goes on to the settings
        // screen.
        materialDialog.dismiss();
        if (view.getId() == R.id.idTvOk) {
            PermissionUtils2.openSettings(activity);
        }
    }

    /** 桌面快捷方式权限引导弹窗 */
    public static void showAddDesktopDialog(Context context, ResultCallback<Integer> callback) {
        // Unlike the storage prompts this one is cancelable by back key and by an outside touch,
        // and both of those close it without calling the callback.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_desktop, null, false);
        MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(true).cancelOnTouchOutside(true);
        materialDialog.setContentView(view);
        ClickUtils.applySingleDebouncing(new View[]{view.findViewById(R.id.idTvOpenPermission), view.findViewById(R.id.idIvClose)}, clickView -> onDesktopClick(callback, materialDialog, clickView));
        materialDialog.show();
    }


    // endregion

    // ═══════════════════════════════════════════════════════════════════
    // region 安装包权限弹窗
    // ═══════════════════════════════════════════════════════════════════

    /** 安装包权限引导弹窗，标题/内容/按钮文本为空时使用布局默认值 */
    @SuppressLint("NonConstantResourceId")
    public static void showInstallWarnDialog(Context context, String title, String content, String cancelText, String okText, ConfirmListener positiveClickListener, ConfirmListener negativeClickListener) {
        // Not cancelable, so the dialog ends only through tvCancel or tvOk and
        // onMaterialDialogButtonClick.
        DialogInstallWarnBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_install_warn, null, false);
        MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        // Each of these four isEmpty checks treats null and "" the same and keeps the text the
        // layout already has; an empty title from the callers below therefore leaves the layout's
        // default title in place.
        if (!TextUtils.isEmpty(title)) {
            viewDataBinding.title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            viewDataBinding.tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            viewDataBinding.tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(okText)) {
            viewDataBinding.tvOk.setText(okText);
        }
        materialDialog.setContentView(viewDataBinding.getRoot());
        // The negative listener goes first in the handler's argument list, before the positive
        // one, which is the reverse of this method's own parameter order.
        ClickUtils.applySingleDebouncing(new View[]{viewDataBinding.tvCancel, viewDataBinding.tvOk}, view -> onMaterialDialogButtonClick(materialDialog, negativeClickListener, positiveClickListener, view));
        materialDialog.show();
    }

    /** 上传资源的安装权限引导 */
    @SuppressLint("NonConstantResourceId")
    public static void showUploadPermissionWarning(Context context) {
        // No negative listener is passed, so the cancel button only closes the dialog; the
        // positive button leads to requestInstallPermission.
        showInstallWarnDialog(context, "", "上传up资源需授权示例市场允许“安装未知应用”权限，才能保障游戏数据包上传完整", "取消", "去开启", () -> requestInstallPermission(context), null);
    }

    /** 未知来源安装权限引导 */
    @SuppressLint("NonConstantResourceId")
    public static void showUnknownSourceWarning(Context context) {
        // Same dialog as the upload warning with different text; its positive action goes through
        // requestInstallPermissionFromDialog, which makes the same request.
        showInstallWarnDialog(context, "", "当前下载的游戏包含数据包，需授权示例市场允许“安装未知应用”权限，才能保障游戏的正常下载与安装", "取消", "去开启", () -> requestInstallPermissionFromDialog(context), null);
    }

    /** 申请“安装未知应用”权限 */
    public static void requestInstallPermissionFromDialog(Context context) {
        // Asks PermissionUtils2 for the install-packages permission by its platform name string;
        // the body is identical to requestInstallPermission.
        PermissionUtils2.requestPermission(context, "android.permission.REQUEST_INSTALL_PACKAGES");
    }

    /** 申请“安装未知应用”权限 */
    public static void requestInstallPermission(Context context) {
        PermissionUtils2.requestPermission(context, "android.permission.REQUEST_INSTALL_PACKAGES");
    }
    // endregion

    // ═══════════════════════════════════════════════════════════════════
    // region 安全校验弹窗（加速器/模拟器）
    // ═══════════════════════════════════════════════════════════════════

    /** 加速版安装提示弹窗 */
    public static void showAppSpeedWarning(Activity activity, ConfirmListener listener) {
        // The message and tips are set in code over whatever the layout holds, and the dialog
        // cannot be cancelled, so one of the two buttons must be tapped.
        DialogAppSpeedWarnBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_app_speed_warn, null, false);
        MaterialDialog materialDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        viewDataBinding.tvMessage.setText("您将进行加速版安装以实现加速功能, 此过程中将卸载当前使用的版本并安装最新加速版本 !");
        viewDataBinding.tvTips.setText("注意：卸载前请妥善保存游戏账号与密码及存档 !");
        materialDialog.setContentView(viewDataBinding.getRoot());
        // Both buttons close the dialog in onSpeedWarnClick, but only the ok id triggers
        // onConfirm; the cancel button never calls listener.cancel().
        ClickUtils.applySingleDebouncing(new View[]{viewDataBinding.tvCancel, viewDataBinding.tvOk}, view -> onSpeedWarnClick(materialDialog, listener, view));
        materialDialog.show();
    }

    /** 模拟器警告弹窗（内容可滚动） */
    public static void showSimulatorWarning(Context context, String title, String content, String negativeBtnText, String positiveBtnText, ConfirmListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simulator_layout_warn, null, false);
        TextView contentText = view.findViewById(R.id.dialog_content);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        View divider = view.findViewById(R.id.btnDivider);
        TextView cancelBtn = view.findViewById(R.id.cancel);
        // An empty negative label hides both the cancel button and its divider, which leaves a
        // single confirm button across the dialog.
        cancelBtn.setText(negativeBtnText);
        if (TextUtils.isEmpty(negativeBtnText)) {
            cancelBtn.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        TextView confirmBtn = view.findViewById(R.id.confirm);
        confirmBtn.setText(positiveBtnText);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        // ScrollingMovementMethod lets long content scroll inside the TextView instead of being
        // cut off at the view's height.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentText.setText(content);
        AlertDialog dialog = builder.create();
        // The window background and width are changed after show(), once the dialog window has
        // been set up, so these values replace the ones the dialog starts with.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_simulator_bg);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // SizeUtils converts 320 dp to pixels for the current screen; at a density of 2.0 the
        // window is 640 pixels wide.
        layoutParams.width = SizeUtils.dp2px(320);
        dialog.getWindow().setAttributes(layoutParams);
        // Cancel calls listener.cancel() and confirm calls listener.onConfirm(); both handlers
        // check for null and then dismiss.
        ClickUtils.applySingleDebouncing(cancelBtn, clickView -> onSimulatorCancelClick(listener, dialog, clickView));
        ClickUtils.applySingleDebouncing(confirmBtn, clickView -> onInstallConfirmClick(listener, dialog, clickView));
    }
    // endregion

    // ═══════════════════════════════════════════════════════════════════
    // region 协议与引导弹窗（用户协议/防沉迷）
    // ═══════════════════════════════════════════════════════════════════

    /** 未同意用户协议时弹出退出扫描弹窗，返回是否已弹出 */
    public static boolean showUserAgreementIfNeeded(Activity context) {
        // The agreement flag is read from the system preferences file and counts as false when
        // missing, so a fresh install shows the dialog and the method returns true.
        if (!SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
            DialogExitScanBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_exit_scan, null, false);
            MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
            materialDialog.setContentView(viewDataBinding.getRoot());
            // Cancel only closes the dialog; ok runs the restart path in onScanExitClick.
            ClickUtils.applySingleDebouncing(new View[]{viewDataBinding.idTvCancel, viewDataBinding.idTvOk}, view -> onScanExitClick(materialDialog, view));
            materialDialog.show();
            return true;
        }
        return false;
    }

    /** 用户协议及隐私保护弹窗（内容由调用方传入，「不同意/同意并登录」双按钮） */
    public static void showUserAgreementDialog(Context context, SpannableStringBuilder spannableString, ConfirmListener listener) {
        // The content is the caller's SpannableStringBuilder as given; any ClickableSpan in it
        // works only because of the LinkMovementMethod set below.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default, null, false);
        TextView tvContent = viewDialog.findViewById(R.id.dialog_content);
        TextView tvTitle = viewDialog.findViewById(R.id.title);
        tvTitle.setText("用户协议及隐私保护");
        TextView tvCancel = viewDialog.findViewById(R.id.cancel);
        tvCancel.setText("不同意");
        TextView tvOk = viewDialog.findViewById(R.id.confirm);
        tvOk.setText("同意并登录");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(viewDialog);
        tvContent.setText(spannableString);
        tvContent.setGravity(Gravity.START);
        // LinkMovementMethod sends taps to ClickableSpans in the text, and the transparent
        // highlight stops a colored box from flashing over a tapped link.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(320);
        alertDialog.getWindow().setAttributes(layoutParams);
        // The disagree button only dismisses and never calls listener.cancel(); only the agree
        // button reaches the listener.
        ClickUtils.applySingleDebouncing(tvCancel, view -> onCancelDismissClick(alertDialog, view));
        ClickUtils.applySingleDebouncing(tvOk, view -> onAgreePrivacyClick(listener, alertDialog, view));
    }

    /**
     * 运营商登录协议弹窗
     *
     * @param context                    上下文
     * @param operatorName               运营商名称（如：移动/联通/电信）
     * @param positiveButtonClickListener 同意并登录回调，可传 null
     */
    public static void showCarrierAgreementDialog(Context context, String operatorName, ConfirmListener positiveButtonClickListener) {
        // Same layout, title and button labels as showUserAgreementDialog; only the content source
        // differs.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default, null, false);
        TextView tvContent = viewDialog.findViewById(R.id.dialog_content);
        TextView tvTitle = viewDialog.findViewById(R.id.title);
        tvTitle.setText("用户协议及隐私保护");
        TextView tvCancel = viewDialog.findViewById(R.id.cancel);
        tvCancel.setText("不同意");
        TextView tvOk = viewDialog.findViewById(R.id.confirm);
        tvOk.setText("同意并登录");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(viewDialog);
        // The text comes from AgreementTextBuilder for the given operatorName, and any links in it need
        // the movement method set below.
        tvContent.setText(AgreementTextBuilder.buildCarrierAgreementText(context, operatorName));
        tvContent.setGravity(Gravity.START);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(320);
        alertDialog.getWindow().setAttributes(layoutParams);
        // The disagree button only dismisses; a null positive listener is allowed because
        // onConfirmTipDismissClick checks it.
        ClickUtils.applySingleDebouncing(tvCancel, view -> onDismissButtonClick(alertDialog, view));
        ClickUtils.applySingleDebouncing(tvOk, view -> onConfirmTipDismissClick(positiveButtonClickListener, alertDialog, view));
    }

    /** 防沉迷游戏体验须知弹窗（带规定链接，可跳转 WebView） */
    public static void showMinorGameNoticeDialog(Context context) {
        // Single-button notice: the confirm view and divider are hidden, and the cancel view,
        // labelled with the confirm text, is the only way to close it.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default, null, false);
        TextView tvContent = viewDialog.findViewById(R.id.dialog_content);
        TextView tvTitle = viewDialog.findViewById(R.id.title);
        tvTitle.setText("温馨提示");
        TextView tvCancel = viewDialog.findViewById(R.id.cancel);
        tvCancel.setText("确定");
        viewDialog.findViewById(R.id.confirm).setVisibility(View.GONE);
        viewDialog.findViewById(R.id.btnDivider).setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(viewDialog);
        String notice = "根据" + "《防止未成年人沉迷网络游戏的规定》" + "未成年人(未满18周岁)仅可在周五、周六、周日和法定节假日每日20时至21时下载游戏体验，感谢您的支持与理解。";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(notice);
        // The title sits right after the two-character prefix, so indexOf returns 2; the title is
        // 17 characters with its brackets, giving an exclusive end of 2 + 17 = 19.
        int indexOf = notice.indexOf("《防止未成年人沉迷网络游戏的规定》");
        int length = indexOf + "《防止未成年人沉迷网络游戏的规定》".length();
        // If the surrounding text changes, indexOf must still find the exact bracketed title, or
        // the span start would be -1.
        spannableString.setSpan(new ClickableSpan() {
            // Opens WebviewActivity through ActivityNavigator with the page address and title in
            // the bundle under the keys webViewLoadUrl and webViewTitle; the dialog stays open
            // behind it.
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "http://www.gov.cn/zhengce/zhengceku/2021-09/01/content_5634661.htm");
                bundle.putString("webViewTitle", "防止未成年人沉迷网络游戏的规定");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
            }

            // Keeps the default link drawing, then colors the title with colorPrimary and removes
            // the underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, indexOf, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(spannableString);
        tvContent.setGravity(Gravity.START);
        // Without LinkMovementMethod the ClickableSpan would draw but never receive the tap.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(320);
        alertDialog.getWindow().setAttributes(layoutParams);
        // Only the visible button is wired; the hidden confirm view gets no click handler.
        ClickUtils.applySingleDebouncing(tvCancel, view -> onTipDismissClick(alertDialog, view));
    }
    // endregion

    // ═══════════════════════════════════════════════════════════════════
    // region 图片保存/存档弹窗
    // ═══════════════════════════════════════════════════════════════════

    /** 图片保存方式弹窗（保存到本地 / 添加为表情），上下文已失效时不弹出 */
    public static void showSaveOptionsDialog(Context context, ResultCallback<Integer> callback) {
        // A Context that fails isActivityAlive (a finishing or destroyed Activity, or null) gets
        // no dialog and no callback.
        if (!isActivityAlive(context)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_picture_common, null, false);
        // Cancelable by back key and outside touch; closing it that way skips the callback
        // entirely.
        MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(true).cancelOnTouchOutside(true);
        materialDialog.setContentView(view);
        ClickUtils.applySingleDebouncing(new View[]{view.findViewById(R.id.idSaveLocal), view.findViewById(R.id.idSaveEmoji)}, clickView -> onSaveOptionClick(callback, materialDialog, clickView));
        // The liveness check can still pass while the window token is already gone, so a
        // BadTokenException from show() is caught and the dialog simply does not appear.
        try {
            materialDialog.show();
        } catch (WindowManager.BadTokenException e) {
            // 窗口已失效时忽略
        }
    }

    /** 解包 ContextWrapper：若为 Activity 则判断其未结束/未销毁，否则仅判断 context 非空 */
    public static boolean isActivityAlive(Context context) {
        // Walks the ContextWrapper chain toward an Activity; a ContextThemeWrapper around an
        // Activity unwraps in one step and is judged by that Activity's isFinishing and
        // isDestroyed.
        Context current = context;
        while (true) {
            if (current instanceof Activity) {
                Activity activity = (Activity) current;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return false;
                }
                return true;
            } else if (!(current instanceof ContextWrapper)) {
                break;
            } else {
                Context baseContext = ((ContextWrapper) current).getBaseContext();
                // A wrapper whose base is itself would repeat forever, so it ends the walk as
                // well.
                if (baseContext == current) {
                    break;
                }
                current = baseContext;
            }
        }
        // Reached only when no Activity was found, for example with an application context, whose
        // base is not a wrapper: it counts as alive whenever it is non-null.
        return context != null;
    }

    /**
     * Maps the tapped view to a result code, 1 for idSaveEmoji and 0 for idSaveLocal, and reports
     * it before dismissing; any other id leaves the dialog open.
     */
    public static void onSaveOptionClick(ResultCallback<Integer> listener, MaterialDialog materialDialog, View view) {
        int id = view.getId();
        if (id == R.id.idSaveEmoji) {
            listener.onResult(1);
            materialDialog.dismiss();
        } else if (id == R.id.idSaveLocal) {
            listener.onResult(0);
            materialDialog.dismiss();
        }
    }

    /** 删除存档确认弹窗，showHint 为 true 时显示导入提示文字 */
    public static void showDeleteArchiveDialog(Context context, String content, String confirmText, boolean showHint, ResultCallback<Void> callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_archive, null, false);
        // Not cancelable, so the dialog ends only through its cancel or confirm button.
        MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        materialDialog.setContentView(view);
        TextView tvContent = view.findViewById(R.id.idContent);
        TextView tvContentHint = view.findViewById(R.id.idContentHit);
        TextView tvCancel = view.findViewById(R.id.idCancelbtn);
        TextView tvConfirm = view.findViewById(R.id.idConfirmbtn);
        // The hint view is set on both branches, shown with the import prompt string or gone, so
        // nothing depends on the layout's default visibility.
        if (showHint) {
            tvContentHint.setVisibility(View.VISIBLE);
            tvContentHint.setText(R.string.archive_import_prompt_hit);
        } else {
            tvContentHint.setVisibility(View.GONE);
        }
        tvConfirm.setText(confirmText);
        tvContent.setText(content);
        // The handler is named onCancelAccountClick but serves this archive dialog, reporting
        // through the Void callback on confirm.
        ClickUtils.applySingleDebouncing(new View[]{tvCancel, tvConfirm}, clickView -> onCancelAccountClick(materialDialog, callback, clickView));
        materialDialog.show();
    }
    // endregion

    // ═══════════════════════════════════════════════════════════════════
    // region 账号注销弹窗
    // ═══════════════════════════════════════════════════════════════════

    /** 账号注销弹窗（含输入框，输入"我已确认注销账号"后才可确认） */
    public static void showCancelAccountDialog(Context context, ResultCallback<Integer> callback) {
        // The typed text is read only when ok is tapped, in onCancelAccountConfirm, which compares
        // it with the confirmation phrase.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_account, null, false);
        EditText idTvCancel = viewDialog.findViewById(R.id.id_et_cancel);
        TextView tvCancel = viewDialog.findViewById(R.id.cancel);
        TextView tvOk = viewDialog.findViewById(R.id.confirm);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(viewDialog);
        AlertDialog alertDialog = builder.create();
        // Created with the builder's defaults, so a back press or an outside touch can still close
        // the dialog without calling the callback.
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(320);
        alertDialog.getWindow().setAttributes(layoutParams);
        ClickUtils.applySingleDebouncing(tvCancel, view -> onCancelAccountDismiss(alertDialog, view));
        // The EditText is captured by the lambda so the handler can read what the user typed at
        // tap time.
        ClickUtils.applySingleDebouncing(tvOk, view -> onCancelAccountConfirm(callback, idTvCancel, alertDialog, view));
    }

    /** 删除存档弹窗按钮回调 @see showDeleteArchiveDialog */
    public static void onCancelAccountClick(MaterialDialog materialDialog, ResultCallback<Void> listener, View view) {
        // Confirm sends null through the Void callback and then dismisses; cancel only dismisses;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.idCancelbtn:
                materialDialog.dismiss();
                break;
            case R.id.idConfirmbtn:
                listener.onResult(null);
                materialDialog.dismiss();
                break;
        }
    }
    // endregion

    // ═══════════════════════════════════════════════════════════════════
    // region 通用确认/信息弹窗
    // ═══════════════════════════════════════════════════════════════════

    /** 模拟器取消按钮回调：触发 cancel 并关闭弹窗 @see showSimulatorWarning */
    public static void onSimulatorCancelClick(ConfirmListener listener, AlertDialog dialog, View view) {
        // Tells the caller the simulator warning was refused before the dialog closes; a null
        // listener just closes it.
        if (listener != null) {
            listener.cancel();
        }
        dialog.dismiss();
    }

    /**
     * 提示确认弹窗（带标题，「取消/确认」双按钮，内容左上对齐，点击外部不关闭）
     *
     * <p>cancelText 为空时隐藏取消按钮。</p>
     */
    public static void showTipDialog(Context context, String title, String message, String cancelText, String confirmText, ConfirmListener listener) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default, null, false);

        TextView tvContent = dialogLayout.findViewById(R.id.dialog_content);
        TextView tvTitle = dialogLayout.findViewById(R.id.title);
        // The content is pinned to the top-left, while the other dialogs built on this layout use
        // START or the layout's own gravity.
        tvContent.setGravity(Gravity.TOP | Gravity.START);
        tvTitle.setText(title);

        View btnDivider = dialogLayout.findViewById(R.id.btnDivider);
        TextView tvCancel = dialogLayout.findViewById(R.id.cancel);
        tvCancel.setText(cancelText);
        // Empty or null cancel text hides both the cancel button and the divider, so the confirm
        // button stands alone.
        if (TextUtils.isEmpty(cancelText)) {
            tvCancel.setVisibility(View.GONE);
            btnDivider.setVisibility(View.GONE);
        }
        TextView tvConfirm = dialogLayout.findViewById(R.id.confirm);
        tvConfirm.setText(confirmText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogLayout);
        tvContent.setText(message);
        AlertDialog dialog = builder.create();
        // Only outside touches are blocked; the dialog stays cancelable, so a back press still
        // closes it without reaching either handler.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = SizeUtils.dp2px(320);
        dialog.getWindow().setAttributes(lp);

        // Cancel reports listener.cancel() and confirm reports listener.onConfirm(); both handlers
        // dismiss after a null check.
        ClickUtils.applySingleDebouncing(tvCancel, view -> onCancelTipDismissClick(listener, dialog, view));
        ClickUtils.applySingleDebouncing(tvConfirm, view -> onConfirmButtonClick(listener, dialog, view));
    }

    /** 用户协议同意并登录回调 @see showUserAgreementDialog */
    public static void onAgreePrivacyClick(ConfirmListener listener, AlertDialog alertDialog, View view) {
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        if (listener != null) {
            listener.onConfirm();
        }
        alertDialog.dismiss();
    }

    /** 双按钮信息弹窗，支持 OnDismissListener */
    public static void showDefaultDialogWithDismiss(Context context, String title, String message, String cancelBtnText, String confirmBtnText, ConfirmListener listener, DialogInterface.OnDismissListener dismissListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default, null, false);
        TextView contentText = view.findViewById(R.id.dialog_content);
        TextView titleText = view.findViewById(R.id.title);
        titleText.setText(title);
        View divider = view.findViewById(R.id.btnDivider);
        TextView cancelText = view.findViewById(R.id.cancel);
        cancelText.setText(cancelBtnText);
        if (TextUtils.isEmpty(cancelBtnText)) {
            cancelText.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        TextView confirmText = view.findViewById(R.id.confirm);
        confirmText.setText(confirmBtnText);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        contentText.setText(message);
        AlertDialog dialog = builder.create();
        // The dismiss listener is attached before show() and fires on every dismissal, including
        // the ones done by both button handlers, so it runs after either cancel or onConfirm.
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(320);
        dialog.getWindow().setAttributes(layoutParams);
        // Cancel goes to onCancelDialogClick, which calls listener.cancel(); confirm goes to
        // onAgreeDismissClick, which calls onConfirm.
        ClickUtils.applySingleDebouncing(cancelText, view2 -> onCancelDialogClick(listener, dialog, view2));
        ClickUtils.applySingleDebouncing(confirmText, view2 -> onAgreeDismissClick(listener, dialog, view2));
    }

    /**
     * Calls onConfirm when a listener is present, then closes the dialog, which also fires any
     * OnDismissListener set on it.
     */
    public static void onAgreeDismissClick(ConfirmListener listener, AlertDialog dialog, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * Calls the listener's cancel(), a no-op unless the caller overrode it, then closes the
     * dialog.
     */
    public static void onCancelDialogClick(ConfirmListener listener, AlertDialog dialog, View view) {
        if (listener != null) {
            listener.cancel();
        }
        dialog.dismiss();
    }

    /**
     * Used by the single-button minor-protection notice; it only closes the dialog.
     */
    public static void onTipDismissClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** 带提示说明文本的确认弹窗（附加 tipText 区域） */
    public static void showTipDialogWithDismiss(Context context, String title, String message, String tipText, String cancelBtnText, String confirmBtnText, ConfirmListener positiveClickListener, DialogInterface.OnDismissListener dismissListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_tip, null, false);
        TextView tvContent = view.findViewById(R.id.dialog_content);
        TextView tvTipText = view.findViewById(R.id.dialog_tip);
        TextView tvTitle = view.findViewById(R.id.title);
        tvTitle.setText(title);
        tvTipText.setText(tipText);
        View divider = view.findViewById(R.id.btnDivider);
        TextView tvCancel = view.findViewById(R.id.cancel);
        // Both branches set visibility explicitly, so the result does not depend on the layout's
        // default state for these views.
        if (TextUtils.isEmpty(cancelBtnText)) {
            tvCancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            tvCancel.setText(cancelBtnText);
        }
        TextView tvConfirm = view.findViewById(R.id.confirm);
        tvConfirm.setText(confirmBtnText);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        tvContent.setText(message);
        AlertDialog dialog = builder.create();
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(320);
        dialog.getWindow().setAttributes(layoutParams);
        // One listener serves both buttons: cancel calls its cancel() and confirm its onConfirm().
        ClickUtils.applySingleDebouncing(tvCancel, view2 -> onTipCancelClick(positiveClickListener, dialog, view2));
        ClickUtils.applySingleDebouncing(tvConfirm, view2 -> onTipConfirmClick(positiveClickListener, dialog, view2));
    }

    /**
     * Called by the tip dialog's cancel button; the listener's cancel() runs before dismiss, so
     * the dismiss listener fires after it.
     */
    public static void onTipCancelClick(ConfirmListener listener, AlertDialog dialog, View view) {
        if (listener != null) {
            listener.cancel();
        }
        dialog.dismiss();
    }

    /**
     * Called by the tip dialog's confirm button; onConfirm runs before dismiss, so the dismiss
     * listener fires after it.
     */
    public static void onTipConfirmClick(ConfirmListener listener, AlertDialog dialog, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dialog.dismiss();
    }

    /** 模拟器弹窗确认回调 @see showSimulatorWarning */
    public static void onInstallConfirmClick(ConfirmListener listener, AlertDialog confirmDiaog, View confirm) {
        // Runs the simulator dialog's confirm callback, then closes the AlertDialog.
        if (listener != null) {
            listener.onConfirm();
        }
        confirmDiaog.dismiss();
    }

    /** 「温馨提示」确认弹窗，按钮固定为「取消/确定」 */
    public static void showSimpleWarning(Context context, String title, ConfirmListener listener) {
        // The string passed as title becomes the body text; the title itself is fixed inside
        // showWarning.
        showWarning(context, title, "取消", "确定", listener);
    }

    public static void onJuvenileAuthClick(MaterialDialog materialDialog, ConfirmListener listener, View view) {
        // Cancel closes the dialog and returns at once; ok closes it and then calls onConfirm.
        int id = view.getId();
        if (id == R.id.idTvCancel) {
            materialDialog.dismiss();
            return;
        }
        if (id == R.id.idTvOk) {
            materialDialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == R.id.idTvTips) {
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", "http://www.gov.cn/zhengce/zhengceku/2021-09/01/content_5634661.htm");
            bundle.putString("webViewTitle", "防止未成年人沉迷网络游戏的规定");
            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
        }
    }

    public static void onMaterialDialogButtonClick(MaterialDialog materialDialog, ConfirmListener negativeClickListener, ConfirmListener positiveClickListener, View view) {
        // The dialog is dismissed before the id is checked, so every tap closes it, even one whose
        // id matches neither branch.
        materialDialog.dismiss();
        int id = view.getId();
        // A cancel tap calls the negative listener's cancel(), not onConfirm(), so a lambda passed
        // as the negative listener does nothing here.
        if (id == R.id.idTvCancel) {
            if (negativeClickListener != null) {
                negativeClickListener.cancel();
            }
        } else if (id == R.id.idTvOk && positiveClickListener != null) {
            positiveClickListener.onConfirm();
        }
    }

    /** 通用警告弹窗（固定标题「温馨提示」，带取消/确认双按钮） */
    public static void showWarning(Context context, String content, String cancelBtnText, String confirmBtnText, ConfirmListener positiveClickListener) {
        // Adds the fixed title to the chain showSimpleWarning, showWarning, showDefaultWarning.
        showDefaultWarning(context, "温馨提示", content, cancelBtnText, confirmBtnText, positiveClickListener);
    }

    /**
     * The negative handler for showDefaultWarning: it calls cancel() on the same listener that
     * receives onConfirm, then dismisses.
     */
    public static void onNegativeClick(ConfirmListener listener, AlertDialog aMSDialog, View view) {
        if (listener != null) {
            listener.cancel();
        }
        aMSDialog.dismiss();
    }

    /** 加速器弹窗确认按钮回调：触发 onConfirm @see showAppSpeedWarning */
    public static void onSpeedWarnClick(MaterialDialog materialDialog, ConfirmListener listener, View view) {
        // Every tap closes the dialog first; only the idTvOk id then reaches onConfirm.
        materialDialog.dismiss();
        if (view.getId() == R.id.idTvOk && listener != null) {
            listener.onConfirm();
        }
    }

    /** 运营商协议确认回调 @see showCarrierAgreementDialog */
    public static void onConfirmTipDismissClick(ConfirmListener listener, AlertDialog dialog, View view) {
        // A null listener is allowed, as the carrier dialog's Javadoc says; the dialog closes
        // either way.
        if (listener != null) {
            listener.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * 通用确认弹窗（带标题）
     *
     * <p>cancelBtnText 为空时隐藏取消按钮。</p>
     */
    public static void showDefaultWarning(Context context, String title, String content, String cancelBtnText, String confirmBtnText, ConfirmListener positiveClickListener) {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default, null, false);
        TextView tvContent = viewDialog.findViewById(R.id.dialog_content);
        TextView tvTitle = viewDialog.findViewById(R.id.title);
        tvTitle.setText(title);
        View divider = viewDialog.findViewById(R.id.btnDivider);
        TextView tvCancel = viewDialog.findViewById(R.id.cancel);
        tvCancel.setText(cancelBtnText);
        // Empty or null cancel text hides the cancel button and divider; showWarning and
        // showSimpleWarning always pass a non-empty cancel label.
        if (TextUtils.isEmpty(cancelBtnText)) {
            tvCancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        TextView tvOk = viewDialog.findViewById(R.id.confirm);
        tvOk.setText(confirmBtnText);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(viewDialog);
        tvContent.setText(content);
        AlertDialog aMSDialog = builder.create();
        // The window background and a 320 dp width are applied after show(), the same sequence the
        // other AlertDialog builders use.
        aMSDialog.show();
        aMSDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        WindowManager.LayoutParams layoutParams = aMSDialog.getWindow().getAttributes();
        layoutParams.width = SizeUtils.dp2px(320);
        aMSDialog.getWindow().setAttributes(layoutParams);
        // One listener feeds both buttons: cancel() from the negative handler and onConfirm() from
        // the positive one.
        ClickUtils.applySingleDebouncing(tvCancel, view -> onNegativeClick(positiveClickListener, aMSDialog, view));
        ClickUtils.applySingleDebouncing(tvOk, view -> onPositiveClick(positiveClickListener, aMSDialog, view));
    }
    // endregion

    public static void onCancelAccountDismiss(AlertDialog aMSDialog, View view) {
        // The cancel button of the account dialog closes it without any callback.
        aMSDialog.dismiss();
    }

    public static void onScanExitClick(MaterialDialog materialDialog, View view) {
        // Both buttons close the dialog; only idTvOk goes on to clear the scan preference and
        // restart from the splash screen.
        materialDialog.dismiss();
        if (view.getId() == R.id.idTvOk) {
            SPUtils.getInstance(PrefFileNames.systemPrefsName).remove("is_first_show_only_scan");
            // The splash activity is started before the loop, and the class-name check spares any
            // SplashActivity instance in the list, so the new one is never finished.
            ActivityNavigator.startActivity(SplashActivity.class);
            List<Activity> activities = ActivityUtils.getActivityList();
            // Every other tracked activity is finished, which leaves the splash screen as the
            // entry point of the restarted flow.
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                if (!TextUtils.equals(activity.getClass().getName(), SplashActivity.class.getName())) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * The cancel handler of showTipDialog: the listener's cancel() runs, then the dialog closes.
     */
    public static void onCancelTipDismissClick(ConfirmListener listener, AlertDialog dialog, View view) {
        if (listener != null) {
            listener.cancel();
        }
        dialog.dismiss();
    }

    /**
     * The confirm handler of showTipDialog: onConfirm runs, then the dialog closes.
     */
    public static void onConfirmButtonClick(ConfirmListener listener, AlertDialog dialog, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dialog.dismiss();
    }

    public static void onCancelAccountConfirm(ResultCallback<Integer> listener, EditText idTvCancel, AlertDialog aMSDialog, View view) {
        // With a null listener the tap does nothing at all, and the dialog stays open.
        if (listener != null) {
            // The typed text must equal the confirmation phrase exactly, with no trimming; on a
            // match the callback gets 0 and the dialog closes.
            if (idTvCancel.getText().toString().equals("我已确认注销账号")) {
                listener.onResult(0);
                aMSDialog.dismiss();
                return;
            }
            // On a mismatch the EditText's hint is shown as a centered toast and the dialog stays
            // open for another try.
            ToastHelper.showCenter(idTvCancel.getHint().toString());
        }
    }

    public static void onDesktopClick(ResultCallback<Integer> listener, MaterialDialog materialDialog, View view) {
        int id = view.getId();
        // Opening the permission reports 0 and closes the dialog; the close icon only dismisses,
        // with no callback.
        if (id == R.id.idTvOpenPermission) {
            listener.onResult(0);
            materialDialog.dismiss();
        } else if (id == R.id.idIvClose) {
            materialDialog.dismiss();
        }
    }

    /** 未成年人认证弹窗（提示链接/取消/确认） */
    @SuppressLint("NonConstantResourceId")
    public static void showJuvenileAuthDialog(Context context, ConfirmListener listener) {
        DialogJuvenileAuthBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_juvenile_auth, null, false);
        // Not cancelable; only cancel, ok or the tips link respond, and the tips link leaves the
        // dialog showing.
        MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        materialDialog.setContentView(viewDataBinding.getRoot());
        // All three views go to onJuvenileAuthClick, which tells them apart by id.
        ClickUtils.applySingleDebouncing(new View[]{viewDataBinding.tvTips, viewDataBinding.tvCancel, viewDataBinding.tvOk}, view -> onJuvenileAuthClick(materialDialog, listener, view));
        materialDialog.show();
    }

    /**
     * The agreement dialog's disagree button: it only dismisses, and the ConfirmListener is not
     * told.
     */
    public static void onCancelDismissClick(AlertDialog aMSDialog, View view) {
        aMSDialog.dismiss();
    }

    /**
     * The carrier dialog's disagree button: it only dismisses, without any listener call.
     */
    public static void onDismissButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** 确认回调：触发 onConfirm 并关闭弹窗 @see showDefaultWarning */
    public static void onPositiveClick(ConfirmListener listener, AlertDialog aMSDialog, View view) {
        // The listener runs before dismiss; a null listener simply closes the dialog.
        if (listener != null) {
            listener.onConfirm();
        }
        aMSDialog.dismiss();
    }
}
