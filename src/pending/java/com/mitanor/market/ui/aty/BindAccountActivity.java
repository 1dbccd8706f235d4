/*
 * Links an account reached through QQ or WeChat sign-in to an existing account: the intent
 * supplies the platform id and OAuth details, and the user types an account and password. On
 * submit, the entered credentials, this app's version, device data, channel, client id and the
 * OAuth details go to the QQ or WeChat bind endpoint chosen by platformId. A result code of 1
 * finishes the screen, while any other code or a failed request shows a message and keeps the
 * screen open. A link leads to the registration screen instead.
 */
package com.mitanor.market.ui.aty;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Code;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import unnamed.BindAccountBinding;
import unnamed.UserManager;
import unnamed.LoadingDialog;
import com.talnobex.common.utils.DeviceUtils;
import unnamed.BaseActivity;
import unnamed.RxUtils;
import viewmodel.BaseVM;
import unnamed.PackageUtils;
import com.mitanor.market.data.core.AppUtils;
import unnamed.StatusBarUtils;

public class BindAccountActivity extends BaseActivity<BaseVM, BindAccountBinding> {

    /**
     * OAuth details copied from the launching intent in init and forwarded unchanged with the bind
     * request; string extras missing from the intent stay null.
     */
    private String openId;
    private String unionId;
    private String token;
    private String name;
    private String avatar;
    /**
     * Selects the bind endpoint; it is 0 when the intent carries no platformId extra.
     */
    private int platformId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this, true);
        setContentView(R.layout.activity_bind_account);

        initAppBar();

        init();
    }

    private void initAppBar() {
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void init() {
        platformId = getIntent().getIntExtra("platformId", 0);
        unionId = getIntent().getStringExtra("unionId");
        token = getIntent().getStringExtra("token");
        openId = getIntent().getStringExtra("openId");
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");

        // The layout's login button acts as the bind button on this screen.
        binding.loginButton.setOnClickListener(this::onBindClick);

        binding.registerLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BindAccountActivity.this, AccountRegisteredActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This screen is not finished when the register screen opens.
                startActivity(intent);
            }
        });
    }

    private void onBindClick(View v) {
        // Repeated taps inside the fast-click window are dropped before the analytics event or any
        // check runs.
        if (AppUtils.isFastClick()) {
            return;
        }

        // Logged before validation, so taps that fail the checks below are still counted.
        Map<String, String> event = new HashMap<>();
        event.put("button", "oauthBindAccount");
        MobclickAgent.onEvent(v.getContext(), "oauthBindAccount", event);

        String account = binding.phoneInput.getText().toString();

        // Only emptiness is checked; the field takes a phone number or an account name, so no
        // phone format applies.
        if (TextUtils.isEmpty(account)) {
            AppUtils.showToast(this, "手机号或帐号不能为空");
            return;
        }
        String password = binding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            AppUtils.showToast(this, "密码不能为空");
            return;
        }

        // Shown after both checks pass and closed by the result or error handler of whichever bind
        // call runs. Any platformId other than 1 or 2, including the default 0, sends no request.
        LoadingDialog.show(this, false);

        // platformId 1 is QQ, 2 is WeChat
        if (platformId == 1) {
            bindQqAccount(account, password);
        } else if (platformId == 2) {
            bindWxAccount(account, password);
        }
    }

    private void bindWxAccount(String account, String password) {
        // Both version values come from this app's own package info, which is looked up once for
        // each field.
        int versionCode = PackageUtils.getPackageInfo(this, this.getPackageName()).versionCode;
        String versionName = PackageUtils.getPackageInfo(this, this.getPackageName()).versionName;

        // Argument order must match the oauthWxBindAccount parameters: credentials, app version,
        // device brand, model and id, and channel, then the OAuth token, openId, unionId, name,
        // avatar, SDK level and client id.
        Http.app
                .oauthWxBindAccount(
                        account,
                        password,
                        versionName,
                        versionCode,
                        Build.BRAND,
                        Build.MODEL,
                        DeviceUtils.getDeviceId(),
                        UserManager.getInstance().getChannel(),
                        token,
                        openId,
                        unionId,
                        name,
                        avatar,
                        Build.VERSION.SDK_INT,
                        UserManager.getInstance().getClientId())
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        (code) -> onWxBindResult(code),
                        (e) -> {
                            onWxBindError(e);
                        });
    }

    private void onWxBindResult(Code code) {
        // Code 1 is the only success value handled. finish closes the screen, while any other code
        // shows the server's msg and leaves the form for another try.
        if (code.code == 1) {
            AppUtils.showToast(this, "绑定成功");
            finish();
        } else {
            AppUtils.showToast(this, code.msg);
        }
        // Reached in both branches, so the dialog is dismissed whether binding succeeded or not.
        LoadingDialog.dismiss();
    }

    /**
     * Connection and unknown-host errors share one message and timeouts get another; anything else
     * shows the throwable's own message.
     */
    private void onWxBindError(Throwable e) {
        LoadingDialog.dismiss();
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            AppUtils.showToast(this, "你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            AppUtils.showToast(this, "网络不给力，请稍后再试");
        } else {
            AppUtils.showToast(this, e.getMessage());
        }
    }

    /**
     * Mirrors bindWxAccount with the same arguments, differing only in calling oauthQQBindAccount
     * and routing results to the QQ handlers.
     */
    private void bindQqAccount(String account, String password) {
        int versionCode = PackageUtils.getPackageInfo(this, this.getPackageName()).versionCode;
        String versionName = PackageUtils.getPackageInfo(this, this.getPackageName()).versionName;

        Http.app
                .oauthQQBindAccount(
                        account,
                        password,
                        versionName,
                        versionCode,
                        Build.BRAND,
                        Build.MODEL,
                        DeviceUtils.getDeviceId(),
                        UserManager.getInstance().getChannel(),
                        token,
                        openId,
                        unionId,
                        name,
                        avatar,
                        Build.VERSION.SDK_INT,
                        UserManager.getInstance().getClientId())
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        (code) -> onQqBindResult(code),
                        (e) -> {
                            onQqBindError(e);
                        });
    }

    /**
     * Same handling as onWxBindResult: code 1 finishes the screen, any other code shows msg, and
     * the dialog is dismissed either way.
     */
    private void onQqBindResult(Code code) {
        if (code.code == 1) {
            AppUtils.showToast(this, "绑定成功");
            finish();
        } else {
            AppUtils.showToast(this, code.msg);
        }
        LoadingDialog.dismiss();
    }

    /**
     * Uses the same error-to-message mapping as onWxBindError.
     */
    private void onQqBindError(Throwable e) {
        LoadingDialog.dismiss();
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            AppUtils.showToast(this, "你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            AppUtils.showToast(this, "网络不给力，请稍后再试");
        } else {
            AppUtils.showToast(this, e.getMessage());
        }
    }

}
