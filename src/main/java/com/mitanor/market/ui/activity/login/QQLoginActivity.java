package com.mitanor.market.ui.activity.login;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityQqLoginBinding;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;

import app.account.LoginHelper;
import app.storage2.ToastHelper;
import viewmodel.BaseVM;

/**
 * QQ sign-in for the authorized-login pages. It has no screen of its own: it asks QQ for the
 * token and profile, hands them to LoginHelper.loginWithThirdParty as platform 1 and closes.
 * Any failure or cancel closes it with a toast.
 */
public class QQLoginActivity extends BaseActivity<ActivityQqLoginBinding, BaseVM<?>> {
    public Tencent tencent;

    public final IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject json = (JSONObject) response;
            if (json == null || json.optString("openid").isEmpty()) {
                onFailed();
                return;
            }
            tencent.setOpenId(json.optString("openid"));
            tencent.setAccessToken(json.optString("access_token"), json.optString("expires_in"));
            new UserInfo(hostActivity, tencent.getQQToken()).getUserInfo(userInfoListener);
        }

        @Override
        public void onError(UiError error) {
            onFailed();
        }

        @Override
        public void onCancel() {
            onFailed();
        }
    };

    public final IUiListener userInfoListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject json = (JSONObject) response;
            // Keys as the share SDK gives them, which loginWithThirdParty reads.
            HashMap<String, String> map = new HashMap<>();
            map.put("openid", tencent.getOpenId());
            map.put("accessToken", tencent.getAccessToken());
            map.put("name", json == null ? null : json.optString("nickname"));
            map.put("iconurl", json == null ? null : json.optString("figureurl_qq_2"));
            LoginHelper.getInstance().loginWithThirdParty(1, map);
            finish();
        }

        @Override
        public void onError(UiError error) {
            onFailed();
        }

        @Override
        public void onCancel() {
            onFailed();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_qq_login;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void initData() {
        super.initData();
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        tencent.login(this, "get_simple_userinfo", loginListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    public final void onFailed() {
        ToastHelper.showCenter("授权失败");
        finish();
    }
}
