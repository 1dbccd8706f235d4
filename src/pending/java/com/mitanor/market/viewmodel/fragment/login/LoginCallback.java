/*
 * Reacts to a login request's result for LoginFgtVM. On success it saves the user as JSON, stores
 * a per-user start time, and notifies the web layer, bus listeners, provider, navigator and
 * tracking. It then has the view model refresh data, requests the message status and closes the
 * page. On failure it shows a notice and may hand the request params back to the view model.
 */
package com.mitanor.market.viewmodel.fragment.login;

import android.text.TextUtils;

import util.PrefsHelper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.utils.BfUtils;

import java.util.HashMap;

import navigation.AppNavigator;

import app.http.callback.ApiObserver;

import tracking.OaidProvider;

/**
 * 登陆后，需要执行的动作
 */
public class LoginCallback extends ApiObserver<User> {

    private final LoginFgtVM viewModel;
    private final int loginType;// 登录类型
    /**
     * The request params, kept only so they can be returned to the view when the server answers
     * with code "11".
     */
    private final HashMap params;

    public LoginCallback(LoginFgtVM viewModel, int loginType, HashMap params) {
        this.viewModel = viewModel;
        this.loginType = loginType;
        this.params = params;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        viewModel.showMessage(null);
    }

    @Override
    public void onResponse(BaseResponse<User> response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            User user = response.getData();
            PrefsHelper.getInstance().put("userInfo", GsonUtils.toJson(user));
            viewModel.showMessage("登录成功！");
            long currentTime = System.currentTimeMillis();
            // A positive play time saved before login replaces the current time as the value
            // stored under the user id. The key is removed either way, so a stored 0 or -1 falls
            // back to now and is never read again.
            if (PrefsHelper.getInstance().contains("user_not_login_play_time")) {
                long time = PrefsHelper.getInstance().getLong("user_not_login_play_time", -1);
                if (time > 0) {
                    currentTime = time;
                }
                PrefsHelper.getInstance().remove("user_not_login_play_time");
            }
            PrefsHelper.getInstance().putLong(String.valueOf(user.getUserId()), currentTime);
            viewModel.notifyWebLogin(user);
            BusUtils.post("userIsLoginTag", user);
            BfUtils.saveUserInfoToProvider(user);
            AppNavigator.getInstance().onUserLogin(user, loginType);
            BusUtils.post("auth_user_tag", user);
            OaidProvider.getInstance().setUserId(String.valueOf(user.getUserId()));
            viewModel.onLoginSuccess();
            viewModel.fetchRefreshInfo(user.getUserId());
            // MsgStatusCallback turns the reply into the badge refresh event.
            viewModel.getLoginRepo().getMsgStatus(new MsgStatusCallback());
            viewModel.finishPage();
        } else {
            viewModel.showLoginNotice(true, TextUtils.isEmpty(response.getMsg()) ? "登录失败" : response.getMsg(), 1, 2);
            viewModel.showMessage(null);
            if (response.getCode().equals("11")) {
                // Hand the third-party login params to the view
                viewModel.getParams().set(params);
            }
        }
    }
}
