/*
 * Abstract base for the open-SDK login screen. onCreate reads the custom info and scene from the
 * intent and creates the QQ and WX login helpers. loginHandler exposes those helpers to the
 * subclass UI. onActivityResult and onDestroy are forwarded to both helpers. Results reach the
 * ResultReceiver carried in the intent through handleLoginResult.
 */
package com.tencent.qqmini.minigame.opensdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

import com.tencent.qqmini.minigame.opensdk.qq.QQLoginHelper;
import com.tencent.qqmini.minigame.opensdk.wx.WXLoginHelper;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

import com.mitanor.market.mvp.impl.view.aty.LoginHandler;

public abstract class OpenSdkLoginActivity extends Activity {
    public static final String INTENT_KEY_LOGIN_RECEIVER = "intent_key_login_receiver";
    public static final String INTENT_KEY_LOGIN_EXPIRED = "intent_key_login_expired";
    private static final String TAG = "OpenSdkLoginActivity";

    private LoginHandler qqLoginHelper = null;
    private LoginHandler wxLoginHelper = null;
    /**
     * Read from the intent extra in onCreate and passed to both helpers. It stays null when there
     * is no intent.
     */
    public String loginCustomInfo;

    public int loginScene;

    /**
     * Each method returns false when its helper is missing or its login call returns false, and in
     * that case first sends a non-cancel null result to the receiver.
     */
    public final IOpenSdkLoginHandler loginHandler = new IOpenSdkLoginHandler() {
        @Override
        public boolean handleQQLogin() {
            boolean isSuccess = qqLoginHelper != null && qqLoginHelper.login(OpenSdkLoginActivity.this);
            if (!isSuccess) {
                handleLoginResult(null, false);
            }
            return isSuccess;
        }

        @Override
        public boolean handleWXLogin() {
            boolean isSuccess = wxLoginHelper != null && wxLoginHelper.login(OpenSdkLoginActivity.this);
            if (!isSuccess) {
                handleLoginResult(null, false);
            }
            return isSuccess;
        }
    };

    /**
     * Expects an intent carrying the receiver extra under INTENT_KEY_LOGIN_RECEIVER, and passes
     * the result and cancel flag to OpenSdkLoginManager.
     */
    public void handleLoginResult(@Nullable OpenSdkLoginInfo result, boolean isCanceled) {
        Intent pIntent = getIntent();

        OpenSdkLoginManager.callReceiver(((ResultReceiver) pIntent.getParcelableExtra(INTENT_KEY_LOGIN_RECEIVER)), result, isCanceled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to both helpers.
        if (qqLoginHelper != null) {
            qqLoginHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (wxLoginHelper != null) {
            wxLoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The receiver gets a cancel before the activity closes.
        handleLoginResult(null, true);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        Intent pIntent = getIntent();
        if (pIntent != null) {
            loginCustomInfo = pIntent.getStringExtra("mini_customInfo");
            loginScene = pIntent.getIntExtra("key_open_sdk_login_scene", 0);
        }
        // The helpers are created even without an intent, and then receive a null custom info.
        qqLoginHelper = new QQLoginHelper(loginCustomInfo);
        wxLoginHelper = new WXLoginHelper(loginCustomInfo);
    }

    @Override
    public void onDestroy() {
        if (qqLoginHelper != null) {
            qqLoginHelper.onDestroy(this);
        }
        if (wxLoginHelper != null) {
            wxLoginHelper.onDestroy(this);
        }
        super.onDestroy();
    }

    public interface IOpenSdkLoginHandler {
        boolean handleQQLogin();

        boolean handleWXLogin();
    }
}
