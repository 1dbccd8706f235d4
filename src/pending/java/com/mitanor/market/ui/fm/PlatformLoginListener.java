/*
 * Receives ShareSDK authorization callbacks for a QQ or WeChat login started by
 * AccountLoginFragment and runs each one on the UI thread through the fragment's activity. On
 * completion it copies the platform credentials into the fragment's fields, then starts the server
 * login through UserManager and routes the result to the fragment's success and error handlers.
 * Errors and cancels only dismiss the loading dialog.
 */
package com.mitanor.market.ui.fm;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DingDialogHelper;
import unnamed.UserManager;

/**
 * 第三方平台授权回调
 */
class PlatformLoginListener implements PlatformActionListener {

    final AccountLoginFragment loginFragment;
    final int platformType;

    PlatformLoginListener(AccountLoginFragment accountLoginFragment, int platformType) {
        this.loginFragment = accountLoginFragment;
        this.platformType = platformType;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        loginFragment.getActivity().runOnUiThread(() -> {
            DingDialogHelper.dismissLoading();
            PlatformDb db = platform.getDb();

            // Cleared first, so a unionid from an earlier WeChat login is not sent with a QQ
            // login.
            loginFragment.unionId = null;
            // 微信登录需要 unionid
            if (this.platformType == 2) {
                // Only WeChat (type 2) reads the unionid, from the JSON the platform database
                // exports. If parsing fails, the login still proceeds with unionId null.
                String userInfo = db.exportData();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(userInfo);
                    loginFragment.unionId = jsonObject.getString("unionid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Stored on the fragment so onLoginError can pass them to the bind screen.
            loginFragment.token = db.getToken();
            loginFragment.userId = db.getUserId();
            loginFragment.name = db.getUserName();
            loginFragment.avatar = db.getUserIcon();

            DingDialogHelper.showLoading(loginFragment.getContext(), false);
            UserManager.getInstance().loginByPlatform(this.platformType, loginFragment.token, loginFragment.userId, loginFragment.unionId, loginFragment.name, loginFragment.avatar
                    , () -> loginFragment.onLoginSuccess()
                    , (Throwable error) -> loginFragment.onLoginError(error));
        });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        loginFragment.getActivity().runOnUiThread(() -> {
            DingDialogHelper.dismissLoading();
            throwable.printStackTrace();
        });
    }

    @Override
    public void onCancel(Platform platform, int i) {
        loginFragment.getActivity().runOnUiThread(() -> {
            DingDialogHelper.dismissLoading();
        });
    }
}
