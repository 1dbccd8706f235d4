/*
 * Dialog-styled activity that installs the APK whose path comes in the app_file_path intent extra,
 * then shows progress, success or failure. initView registers InstallReceiver with this activity
 * as its Logger2 observer and creates the SessionInstaller. It then starts the install, unless
 * RomUtils.isMiui() is true; in that case it first shows a hint about a developer setting.
 * startInstallFlow may first ask for a compatibility suite package before calling installAsync,
 * and the receiver callbacks update the binding views, using the open button's label as retry or
 * launch state. After a successful install, a dialog may offer to remove the suite, and a BusUtils
 * event tagged uninstall_app_tag closes the screen once that uninstall completes.
 */
package com.mitanor.market.ui.activity.install;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityInstallBinding;
import com.mitanor.market.install.receiver.InstallReceiver;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.RomUtils;
import com.mitanor.market.utils.apk.ApkManager;
import com.luck.picture.lib.widget.MediumBoldTextView;

import app.install.SessionInstaller;
import app.logging.Logger2;

import viewmodel.BaseVM;

/**
 * InstallReceiver reports to its observers through Logger2: warn is install progress, warnCoded an
 * error, errorCoded success, debugCoded session start and error a removed package.
 */
public class InstallActivity extends BaseActivity<ActivityInstallBinding, BaseVM> implements Logger2 {

    /**
     * Created in initInstaller and closed in onDestroy; every install path calls installAsync on
     * it, so initInstaller has to run before startInstallFlow, which initView guarantees by
     * calling it first.
     */
    public SessionInstaller installSessionManager;

    /**
     * Package of the compatibility suite, checked on the flagged ROMs both before the install and
     * after success; launchUninstall removes it and uninstallSuccess compares against the same
     * value written as a literal.
     */
    public final String targetPackage = "com.android.cts.permissionapp";
    /**
     * Registered on this activity in initInstaller and unregistered in onDestroy, so it only
     * delivers events while the screen exists.
     */
    public InstallReceiver installReceiver;

    /**
     * 安装的包名
     */
    public String installedPackageName;



    @Override
    public int getLayoutId() {
        return R.layout.activity_install;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void initView() {
        super.initView();
        // Full width, content height, centred: the activity shows as a dialog-sized window.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setFinishOnTouchOutside(false);
        // Must come before startInstallFlow below, which dereferences installSessionManager in
        // every branch.
        initInstaller();
        // Here the install waits: the hint layout with its install and open-setting buttons is
        // shown, and only the install button, through onActionClick, starts the flow.
        if (RomUtils.isMiui()) {
            this.binding.installerHintLayout.setVisibility(View.VISIBLE);
            this.binding.installerLayout.setVisibility(View.GONE);
            this.binding.summary.setText(Html.fromHtml("检测到您正在使用MIUI系统，请在开发者选项中关闭<font color='#FF666A'>MIUI优化(系统优化)</font>，部分手机关闭MIUI优化之后还需要<font color='#FF666A'>重启手机</font>，否则无法正常安装该应用！"));

        } else {
            this.binding.installerHintLayout.setVisibility(View.GONE);
            this.binding.installerLayout.setVisibility(View.VISIBLE);
            startInstallFlow();
        }

        // Debounced so a double tap cannot start two installs or open two activities; all four
        // buttons share onActionClick, which dispatches on the view id.
        ClickUtils.applySingleDebouncing(new View[]{this.binding.install, this.binding.openSetting, this.binding.closeBtn, this.binding.openBtn}, (view) -> this.onActionClick(view));
    }

    /**
     * 启动uninstall app
     * @param view
     */
    private void launchUninstall( AlertDialog dialog,  View view) {
        // Reached from the uninstall dialog's next button. errorCoded hid rlRoot before showing
        // the dialog, so it is shown again with a spinner while the system uninstall screen runs;
        // the activity stays open until uninstallSuccess receives the bus event.
        dialog.dismiss();
        this.binding.installerHint.setText("正在卸载套件，请勿退出...");
        this.binding.loading.setVisibility(View.VISIBLE);
        this.binding.installImageHint.setVisibility(View.GONE);
        this.binding.rlRoot.setVisibility(View.VISIBLE);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DELETE);
        // ACTION_DELETE takes a package: URI naming the package to remove.
        intent.setData(Uri.parse("package:"+targetPackage));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(hostActivity,intent);
    }

    /**
     * 安装应用
     * @param view
     */
    private void continueInstall(AlertDialog dialog, View view) {
        // Reached from the suite dialog's next button: installs without the suite, with the same
        // hint and spinner as the other install branches.
        dialog.dismiss();
        installSessionManager.installAsync(getIntent().getStringExtra("app_file_path"));
        this.binding.installerHint.setText("准备安装中，请勿退出...");
        this.binding.loading.setVisibility(View.VISIBLE);
        this.binding.installImageHint.setVisibility(View.GONE);
    }

    /**
     * This and the three methods below finish hostActivity from a dialog button or a dialog
     * cancel, so backing out of either suite dialog also ends the install screen.
     */
    private void finishOnCloseClick(View view) {
        hostActivity.finish();
    }

    private void finishOnCancelInstall(DialogInterface dialogInterface) {
        hostActivity.finish();
    }

    private void finishOnUninstallCancelClick(View view) {
        hostActivity.finish();
    }

    private void finishOnCancelUninstall(DialogInterface dialogInterface) {
        hostActivity.finish();
    }

    /**
     * 这里的install open 按钮点击事件
     */
    private void onActionClick(View view) {
        switch (view.getId()){
            case R.id.close_btn -> this.finish();
            case R.id.open_setting-> openDevelopmentSettings();

            // Leaves the hint shown by initView and starts the flow the user was told to prepare
            // for.
            case R.id.install-> {
                this.binding.installerHintLayout.setVisibility(View.GONE);
                this.binding.installerLayout.setVisibility(View.VISIBLE);
                this.startInstallFlow();
            }
            case R.id.open_btn -> {
                // The button label doubles as state. warnCoded (error) sets 重试 and errorCoded
                // (success) sets 启动; any other label does nothing.
                if (this.binding.openBtn.getText().toString().equals("重试")) {
                    // Retry reruns the whole flow, suite check included, so a suite installed
                    // since the failure is found this time.
                    startInstallFlow();
                } else if (this.binding.openBtn.getText().toString().equals("启动")
                        && !TextUtils.isEmpty(installedPackageName)) {
                    // installedPackageName is set by errorCoded; the isEmpty check above stops a
                    // launch when no package name was delivered.
                    ApkManager.getInstance().openApp(this.binding.openBtn.getContext(), installedPackageName);
                    InstallActivity.this.finish();
                }
            }
        }
    }



    /**
     * 启动开发者选项界面
     */
    public final void openDevelopmentSettings() {
        // Tries three intents in turn, each failure caught and falling through to the next; when
        // all three fail nothing is shown to the user.
        try {
            startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
        } catch (Exception e) {
            try {
                ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings");
                Intent intent = new Intent();
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_VIEW);
                this.startActivity(intent);
            } catch (Exception eLL) {
                try {
                    Intent intent3 = new Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                    this.startActivity(intent3);
                } catch (Exception ee3) {
                }
            }
        }
    }

    /**
     * Three outcomes. On the flagged ROMs at API 34 or lower with the suite present, or on any
     * other device, installAsync starts at once with the preparing hint and spinner. On the
     * flagged ROMs without the suite, a dialog is shown instead, and the install waits for its
     * next button (continueInstall) or ends on cancel.
     */
    @SuppressLint({"MissingInflatedId", "LocalSuppress"})
    public final void startInstallFlow() {
        // OPPO 系设备且系统版本不高于 API 34 时，需要先安装兼容性套件
        if ((RomUtils.isOppo() || com.blankj.utilcode.util.RomUtils.isOppo() || RomUtils.isRealme()) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            //判断是否已经安装过套件
            boolean packageExist = AppUtils.isAppInstalled(targetPackage);
            if (packageExist) {
                installSessionManager.installAsync(getIntent().getStringExtra("app_file_path"));
                this.binding.installerHint.setText("准备安装中，请勿退出...");
                this.binding.loading.setVisibility(View.VISIBLE);
                this.binding.installImageHint.setVisibility(View.GONE);
            } else {
                //先安装套件
                View v = LayoutInflater.from(this.appContext).inflate(R.layout.dialog_oppo_hint, null, false);
                TextView step01ContentTv = v.findViewById(R.id.idTvStep01Explain);
                TextView step03TipTv = v.findViewById(R.id.idTvTipDesc);
                MediumBoldTextView cancelTv = v.findViewById(R.id.idTvCancel);
                MediumBoldTextView nextTv = v.findViewById(R.id.idTvNext);

                SpannableString spannableString = new SpannableString("在游戏盒子内搜索“OPPO兼容性套件”下载并安装。也可以直接点我跳转下载");
                // end is the full length, so startOfLink = end - 8 makes the span cover the last
                // eight characters, 直接点我跳转下载.
                int end = spannableString.length();
                // 末尾 8 个字符可点击跳转下载
                int startOfLink = end - 8;
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NewAppDetailActivity.launch(75979,18);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(appContext, R.color.green_31BC63));
                    }
                }, startOfLink, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod is required for ClickableSpan taps to fire; the transparent
                // highlight hides the flash behind a tapped link.
                step01ContentTv.setMovementMethod(LinkMovementMethod.getInstance());
                step01ContentTv.setText(spannableString, TextView.BufferType.SPANNABLE);
                step01ContentTv.setHighlightColor(Color.TRANSPARENT);


                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(("以上步骤操作比较简单，按照指引操作就能完成安装，也可查看使用教程>，如有疑问，请点击客服QQ: 123456789联系客服。(如果再次失败即手机系统不兼容，请耐心等待官方兼容版本)"));
                // The ranges 26–33 and 48–57 are fixed offsets into the literal above; editing the
                // text moves the links onto other characters, or makes setSpan throw if an offset
                // passes the end.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ActivityNavigator.openUrlInCurrentActivity("https://h5.example/static/pub/oppojrxcs");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor( appContext , R.color.green_31BC63));
                    }
                }, 26, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        BfUtils.openCompanyQq();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor( appContext , R.color.green_31BC63));
                    }
                }, 48, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                step03TipTv.setMovementMethod(LinkMovementMethod.getInstance());
                step03TipTv.setText(builder, TextView.BufferType.SPANNABLE);
                step03TipTv.setHighlightColor(Color.TRANSPARENT);

                AlertDialog.Builder roundDialog = new AlertDialog.Builder(appContext);
                roundDialog.setView(v);

                AlertDialog dialog = roundDialog.create();
                // Outside taps are ignored, but back still cancels, and the cancel listener then
                // finishes the activity.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(this::finishOnCancelInstall);

                dialog.show();
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
                }
                // The width is forced to 320dp through the window attributes after show().
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = SizeUtils.dp2px(320f);
                dialog.getWindow().setAttributes(lp);
                ClickUtils.applySingleDebouncing(cancelTv, this::finishOnCloseClick);
                // Next proceeds without the suite through continueInstall; cancel finishes the
                // activity.
                ClickUtils.applySingleDebouncing(nextTv, (view) -> continueInstall(dialog, view));
            }
        } else {
            installSessionManager.installAsync(getIntent().getStringExtra("app_file_path"));
            this.binding.installerHint.setText("准备安装中，请勿退出...");
            this.binding.loading.setVisibility(View.VISIBLE);
            this.binding.installImageHint.setVisibility(View.GONE);
        }
    }



    /**
     * Registers the receiver for the install session broadcast action with RECEIVER_NOT_EXPORTED,
     * so other apps cannot deliver to it, then creates the session installer on the application
     * context.
     */
    public final void initInstaller() {
        // This activity is added as observer, so the Logger2 methods below receive the
        // broadcast install events.
        installReceiver = new InstallReceiver(getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.install.action.RootlessSaiPiBroadcastReceiver.ACTION_DELIVER_PI_EVENT");
        installReceiver.addObserver(this);
        ContextCompat.registerReceiver(this, installReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        installSessionManager = new SessionInstaller(MyApp.getInstance2().getApplicationContext());
    }


    /**
     * Removed-package events need no UI on this screen.
     */
    @Override
    public void error(String packageName) {

    }

    /**
     * Session start changes nothing; the preparing hint was already set when installAsync was
     * called.
     */
    @Override
    public void debugCoded(int sessionId, String packageName) {

    }

    @Override
    public void warn(String packageName) {
        // Progress replaces the preparing text; where RomUtils.isVivo() or isEmui() is true, the
        // screen closes at the first progress event.
        this.binding.installerHint.setText("正在安装中....");
        // 特殊Rom直接关闭安装界面
        if (RomUtils.isVivo() || RomUtils.isEmui()) {
            finish();
        }
    }

    @Override
    public void errorCoded(int sessionId, String packageName) {
        // Stored before the suite check. The uninstall branch below returns before the button text
        // becomes 启动, so in that branch the launch button is never offered.
        installedPackageName = packageName;
        //如果是OPPO系手机，弹窗提示用户卸载套件
        if ((RomUtils.isOppo() || com.blankj.utilcode.util.RomUtils.isOppo() || RomUtils.isRealme()) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // 已安装兼容性套件时，弹窗提示用户卸载
            if (AppUtils.isAppInstalled(targetPackage)) {
                // The main layout is hidden so the uninstall dialog stands alone; launchUninstall
                // shows it again.
                this.binding.rlRoot.setVisibility(View.GONE);
                View v = LayoutInflater.from(this.appContext).inflate(R.layout.dialog_oppo_uninstall, null, false);
                TextView tvTips = v.findViewById(R.id.idTvTips);
                MediumBoldTextView cancelTv = v.findViewById(R.id.idTvCancel);
                MediumBoldTextView nextTv = v.findViewById(R.id.idTvNext);

                {
                    SpannableString spannableString = new SpannableString("注：由于该套件无法在桌面找到此软件，您可以点击下方的'卸载套件'直接卸载或者手动卸载。手动卸载您可以进入'示例站游戏盒子'的'应用管理'或者系统设置->应用管理中删除。此外卸载该套件后也需要重启手机才可以正常。");
                    // Three fixed ranges of the literal (26–32, 52–68, 95–99) each get the green
                    // colour and a 13sp size; like the other dialog, the offsets must be
                    // recomputed whenever the text changes.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.appContext, R.color.green_31BC63)), 26, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13f)), 26, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.appContext, R.color.green_31BC63)), 52, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13f)), 52, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.appContext, R.color.green_31BC63)), 95, 99, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13f)), 95, 99, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTips.setText(spannableString);
                }

                AlertDialog.Builder roundDialog = new AlertDialog.Builder(this.appContext);
                roundDialog.setView(v);

                AlertDialog dialog = roundDialog.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(this::finishOnCancelUninstall);

                dialog.show();
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
                }
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = SizeUtils.dp2px(320f);
                dialog.getWindow().setAttributes(lp);
                // Cancel, like back through the cancel listener, closes the activity without
                // launching the installed app.
                ClickUtils.applySingleDebouncing(cancelTv, this::finishOnUninstallCancelClick);
                ClickUtils.applySingleDebouncing(nextTv, (view) -> launchUninstall(dialog, view));
                return;
            }
        }
        // Success without the suite dialog: the spinner gives way to the success icon, and 启动
        // makes onActionClick open installedPackageName.
        this.binding.installerHint.setText("安装成功...");
        this.binding.loading.setVisibility(View.GONE);
        this.binding.installImageHint.setVisibility(View.VISIBLE);
        this.binding.btnLayout.setVisibility(View.VISIBLE);
        this.binding.installImageHint.setImageResource(R.mipmap.icon_install_succeed);
        this.binding.openBtn.setText("启动");
    }

    @Override
    public void warnCoded(int sessionId, String error) {
        // The error text from the receiver is shown as it comes; 重试 makes onActionClick rerun
        // startInstallFlow.
        this.binding.installerHint.setText(error);
        this.binding.btnLayout.setVisibility(View.VISIBLE);
        this.binding.loading.setVisibility(View.GONE);
        this.binding.installImageHint.setVisibility(View.VISIBLE);
        this.binding.installImageHint.setImageResource(R.mipmap.icon_install_error);
        this.binding.openBtn.setText("重试");
    }

    @Override
    public void onDestroy() {
        // The session is closed only if initInstaller created it; the receiver is unregistered on
        // this activity, the context it was registered on.
        super.onDestroy();
        if (installSessionManager != null) {
            installSessionManager.close();
        }
        unregisterReceiver(installReceiver);
    }



    /**
     * 卸载套件成功
     * @param targetPackage
     */
    @BusUtils.Bus(tag = "uninstall_app_tag",threadMode = BusUtils.ThreadMode.MAIN)
    public void uninstallSuccess(String targetPackage){

        // The parameter shadows the targetPackage field, and the literal matches the field's
        // value, so only the suite's uninstall closes the screen; other packages sent on this tag
        // are ignored.
        if (TextUtils.equals(targetPackage, "com.android.cts.permissionapp")) {
            ToastUtils.showShort("卸载成功");
            hostActivity.finish();
        }
    }


}
