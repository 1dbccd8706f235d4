/*
 * Shows the open-SDK login screen on top of OpenSdkLoginActivity's helpers and receiver plumbing.
 * onCreate shows only the login buttons that OpenSdkConfig enables, plus an optional quick-login
 * entry for the stored last user. onClick starts a login through loginHandler, or hands the stored
 * login info straight to the ResultReceiver from the intent. Each stage is reported to
 * MiniGameStartupNotify. finish brings the caller's task back to the front when this app's task is
 * not the top one.
 */
package com.tencent.qqmini.minigame.opensdk;

import helper.ToastHelper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qqmini.minigame.opensdk.account.MiniOpenSDKDataProvider;
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;
import com.tencent.qqmini.sdk.utils.MiniGameStartupNotify;

import java.util.List;

import minisdk.opensdk.login.account.cache.user.LastLoginUser;

public class MiniGameOpenSdkLoginActivity extends OpenSdkLoginActivity implements View.OnClickListener
{
    /**
     * Shown when a login starts, while the chooser below is hidden.
     */
    public LinearLayout loadingContainer = null;
    public LinearLayout loginTypeContainer = null;
    /**
     * Read from the intent in onCreate. A value of -1 means finish moves no task.
     */
    public int originTaskId;
    /**
     * Loaded in onCreate and reused by the quick-login click.
     */
    public LastLoginUser lastLoginUser = null;

    @Override
    public void finish() {
        // Only the first entry of getAppTasks is checked, by comparing the package of its base
        // intent with this package. Below API 21 the flag stays false, so the task move is always
        // attempted there.
        boolean isSelfActOnTopOfTaskStack = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasklist = am.getAppTasks();
            if (tasklist != null && !tasklist.isEmpty()) {
                ActivityManager.RecentTaskInfo taskInfo = tasklist.get(0).getTaskInfo();
                String topPkg = taskInfo.baseIntent.getComponent().getPackageName();
                if (topPkg.equals(getPackageName())) {
                    isSelfActOnTopOfTaskStack = true;
                }
            }
        }
        if (!isSelfActOnTopOfTaskStack) {
            if (originTaskId != -1) {
                // A failed task move is only logged. finish still runs.
                try {
                    ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(originTaskId, 1);
                } catch (Exception e) {
                    QMLog.w("OpenSdkLoginActivity", "Failed to moveTaskToFront", e);
                }
            }
        }
        super.finish();
    }


    @Override
    public void onClick(View v) {
        // Stays true unless a handler returns false or the view is unknown. False leads to the
        // failure toast and finish at the end.
        boolean isDoingLogin = true;
        // Close reports a cancel to the receiver, reports manual cancel with 0, and returns before
        // callLoginResult.
        if (v.getId() == R.id.login_close) {
            notifyLoginResult(true);
            finish();
            MiniGameStartupNotify.onLoginCancelManual(0, loginCustomInfo);
            return;
        }

        if (v.getId() == R.id.qq_login) {
            // A missing app only shows a toast. Nothing is reported and the screen stays open.
            if (!ToastHelper.isQQInstalled(this)) {
                ToastHelper.showToast(this, "请先下载安装QQ");
                return;
            }
            if (loadingContainer != null) loadingContainer.setVisibility(View.VISIBLE);
            if (loginTypeContainer != null) loginTypeContainer.setVisibility(View.GONE);
            // On false, the handler has already sent a non-cancel null result to the receiver.
            isDoingLogin = loginHandler.handleQQLogin();
            MiniGameStartupNotify.onLoginClick(2, loginCustomInfo);
        } else if (v.getId() == R.id.wx_login) {
            if (!ToastHelper.isWXInstalled(this)) {
                ToastHelper.showToast(this, "请先下载安装微信");
                return;
            }
            if (loadingContainer != null) loadingContainer.setVisibility(View.VISIBLE);
            if (loginTypeContainer != null) loginTypeContainer.setVisibility(View.GONE);
            isDoingLogin = loginHandler.handleWXLogin();
            MiniGameStartupNotify.onLoginClick(1, loginCustomInfo);
        } else if (v.getId() == R.id.last_login_user_container) {
            MiniGameStartupNotify.onLoginClick(4, loginCustomInfo);

            // The listener for this entry is attached in onCreate only when loginInfo was
            // non-null, valid and of an enabled type. The branches below cover a state that
            // changed after that.
            if (lastLoginUser != null) {
                OpenSdkLoginInfo openSdkLoginInfo = lastLoginUser.loginInfo;
                if (openSdkLoginInfo.isValidLoginState()) {
                    OpenSdkLoginManager.saveLoginInfo(this, openSdkLoginInfo);
                    // A valid stored state skips the login flow: it is saved, sent to the receiver
                    // as a non-cancelled result, reported as a success, and the screen finishes.
                    OpenSdkLoginManager.callReceiver((ResultReceiver) getIntent().getParcelableExtra(INTENT_KEY_LOGIN_RECEIVER), openSdkLoginInfo, false);
                    MiniGameStartupNotify.onLoginSuccess(4, loginCustomInfo);
                    finish();
                } else if (openSdkLoginInfo.getLoginType() == 1) {
                    isDoingLogin = loginHandler.handleWXLogin();
                } else if (openSdkLoginInfo.getLoginType() == 2) {
                    isDoingLogin = loginHandler.handleQQLogin();
                } else {
                    ToastHelper.showToast(this, "无法快捷登录，请使用其他登录方式");
                }
            } else {
                ToastHelper.showToast(this, "无法快捷登录，请使用其他登录方式");
            }
        } else {
            isDoingLogin = false;
        }

        MiniGameStartupNotify.callLoginResult(isDoingLogin, loginCustomInfo);

        // 不处理给的错误提示
        if (!isDoingLogin) {
            // The application context is used because the activity finishes right after.
            ToastHelper.showToast(getApplicationContext(), "登录失败");
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super reads loginCustomInfo and loginScene and creates the helpers before anything here
        // uses them.
        super.onCreate(savedInstanceState);
        QMLog.d("OpenSdkLoginActivity", "onCreate");
        setContentView(R.layout.mini_sdk_activity_oauth_login);
        findViewById(R.id.login_close).setOnClickListener(this);
        OpenSdkConfig openSdkConfig = MiniOpenSDKDataProvider.getOpenSdkConfig(this);
        final Intent intent = getIntent();
        if (intent == null) {
            ToastHelper.showToast(this, "互联登录模块未初始化失败。");
            notifyLoginResult(false);
            finish();
            return;
        }

        if (openSdkConfig == null) {
            ToastHelper.showToast(this, "互联登录模块未初始化，请稍后重试。");
            notifyLoginResult(false);
            finish();
            return;
        }

        originTaskId = intent.getIntExtra("key_origin_task_id", -1);
        loadingContainer = findViewById(R.id.loading_container);
        loginTypeContainer = findViewById(R.id.login_type_container);
        // Setting even a null listener makes the container clickable, so taps on its background
        // are consumed instead of reaching views behind it.
        loginTypeContainer.setOnClickListener(null);

        // Set once any login button is shown. With none shown, failure is reported and the screen
        // finishes.
        boolean isDisplayTypeBtn = false;

        LinearLayout qqBtn = findViewById(R.id.qq_login);
        View margin = findViewById(R.id.margin);
        TextView loginTitle = findViewById(R.id.login_title);
        if (intent.getBooleanExtra(INTENT_KEY_LOGIN_EXPIRED, false)) {
            loginTitle.setText("登录过期，请重新登录");
        }

        if (qqBtn != null && openSdkConfig.isQqOauth()) {
            qqBtn.setOnClickListener(this);
            qqBtn.setVisibility(View.VISIBLE);
            isDisplayTypeBtn = true;
        }

        LinearLayout wxBtn = findViewById(R.id.wx_login);
        if (wxBtn != null && openSdkConfig.isWxOauth()) {
            wxBtn.setOnClickListener(this);
            wxBtn.setVisibility(View.VISIBLE);
            isDisplayTypeBtn = true;
        }

        // 无登录方式,通知错误并退出 OpenSDK 登录
        if (!isDisplayTypeBtn) {
            notifyLoginResult(false);
            finish();
        }
        // The spacer appears only when both buttons are shown.
        if (margin != null && openSdkConfig.isQqOauth() && openSdkConfig.isWxOauth()) {
            margin.setVisibility(View.VISIBLE);
        }

        LinearLayout lastLoginContainer = findViewById(R.id.last_login_container);
        lastLoginUser = OpenSdkLoginManager.getUserInfoFromSp(this);
        // showLastLogin decides whether the stored user is shown at all. The entry becomes
        // clickable only when the stored type matches an enabled option and the state is valid.
        // For example, type 1 with isWxOauth false is shown but cannot be clicked.
        if (ToastHelper.showLastLogin(this, lastLoginContainer, lastLoginUser)) {
            TextView quickLogin = findViewById(R.id.quick_login);
            if (lastLoginUser != null) {
                boolean isCurrentLoginAvailable = false;
                if (lastLoginUser.loginInfo != null) {
                    int loginType = lastLoginUser.loginInfo.getLoginType();
                    if (loginType == 1) {
                        isCurrentLoginAvailable = openSdkConfig.isWxOauth();
                    } else if (loginType == 2) {
                        isCurrentLoginAvailable = openSdkConfig.isQqOauth();
                    }
                    isCurrentLoginAvailable = isCurrentLoginAvailable && lastLoginUser.loginInfo.isValidLoginState();
                }

                if (isCurrentLoginAvailable) {
                    findViewById(R.id.last_login_user_container).setOnClickListener(this);
                    quickLogin.setVisibility(View.VISIBLE);
                }
            }
            lastLoginContainer.setVisibility(View.VISIBLE);
        }

        MiniGameStartupNotify.onOpenSdkLoginShow(loginScene, loginCustomInfo);
    }

    /**
     * Sends a null login info to the receiver, and isCanceled tells a user cancel apart from a
     * failure.
     */
    public final void notifyLoginResult(boolean isCanceled) {
        Intent pIntent = getIntent();
        if (pIntent != null) {
            ResultReceiver receiver = pIntent.getParcelableExtra(INTENT_KEY_LOGIN_RECEIVER);
            OpenSdkLoginManager.callReceiver(receiver, null, isCanceled);
        }
    }

    @Override
    public void onBackPressed() {
        // The base class sends the cancel result to the receiver, and the manual cancel is then
        // reported here with 1.
        super.onBackPressed();
        MiniGameStartupNotify.onLoginCancelManual(1, loginCustomInfo);
    }

    @Override
    public void onDestroy() {
        QMLog.d("OpenSdkLoginActivity", "onDestroy");
        MiniGameStartupNotify.onOpenSdkLoginHide(loginCustomInfo);
        super.onDestroy();
    }
}
