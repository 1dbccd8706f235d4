/*
 * Resets a password from a phone number or email plus a verification code, using phone and
 * authCode inherited from BaseAuthCodeVM alongside the two password fields here. resetPassword
 * validates the inputs in order, stopping at the first failure, then sends them in one map to the
 * repository. On success a locally stored password is replaced only if one was already saved, and
 * the screen closes.
 */
package com.mitanor.market.viewmodel.fragment.login;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.RegexUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.activity.login.LoginAtyVM;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

public class ForgetPwdVM extends BaseAuthCodeVM<LoginRegRepo> {
    //密码、确认密码
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> passwordConfirm = new ObservableField<>();
    /**
     * Starts at -1 rather than the ObservableInt default of 0.
     */
    public ObservableInt index = new ObservableInt(-1);//手机号第一次加空格的位置

    public ObservableInt getIndex() {
        return index;
    }


    public ObservableField<String> getPasswordConfirm() {
        return passwordConfirm;
    }

    public ObservableField<String> getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password.set(password);
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm.set(passwordConfirm);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LoginAtyVM loginAtyVM = (LoginAtyVM) childViewModels.get("LoginAtyVM");
        if (loginAtyVM != null) {
            // Clears the host view model's source only when it is registered under "LoginAtyVM".
            loginAtyVM.setSource("");
        }
    }

    /**
     * 重置密码
     */
    public void resetPassword() {
        String account = phone.get();
        String code = authCode.get();
        String password = this.password.get();
        String passwordConfirm = this.passwordConfirm.get();
        if (showMessage(TextUtils.isEmpty(account), "手机号或邮箱不能为空！！", 0, 4)) {
            return;
        }
        // Either format is accepted; this failure is shown as a toast instead of through
        // showMessage, so no field index is passed.
        if (!RegexUtils.isMobileSimple(account) && !RegexUtils.isEmail(account)) {
            ToastHelper.showIfNotEmpty("手机号码或邮箱有误，请重新输入");
            return;
        }
        if (showMessage(TextUtils.isEmpty(code), "验证码不能为空！！", 1, 4)) {
            return;
        }
        if (showMessage(TextUtils.isEmpty(password), "密码不能为空！！", 2, 4)) {
            return;
        }
        if (showMessage(TextUtils.isEmpty(passwordConfirm), "再次输入密码不能为空！！", 3, 4)) {
            return;
        }
        // A mismatch is reported against index 3, the same index as the confirm-empty check.
        if (showMessage(!TextUtils.equals(password, passwordConfirm), "两次输入的密码不一致,请重新输入密码！！", 3, 4)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The "phone" key carries the account even when it is an email address.
        params.put("phone", account);
        params.put("code", code);
        params.put("password", password);
        showLoading();
        repository.resetPasswordByAccount(
                params,
                new ApiSubscriber<Object>() {

                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                        hideLoading(null);
                    }

                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                        if (response.isSuccess()) {
                            hideLoading("重置成功！");
                            // This local account holds the saved "pwd" value; it is overwritten
                            // with the new password only when non-empty, so nothing is stored if
                            // no password was saved before.
                            String account = SpUtils.getInstance().getString("pwd");
                            if (!TextUtils.isEmpty(account)) {
                                SpUtils.getInstance().putString("pwd", password);
                            }
                            finish();
                        } else {
                            // On failure the server message is passed straight to hideLoading.
                            hideLoading(response.getMsg());
                        }
                    }
                });
    }
}
