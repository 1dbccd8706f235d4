/*
 * Resets a password by phone and verification code. submitReset reads the phone and code from the
 * parent and the two passwords from its own fields. It checks them in order, stopping at the first
 * failure. When all checks pass it sends phone, code and new password, then reports the result. On
 * success it posts a bus event carrying 3 and the phone number.
 */
package com.mitanor.market.viewmodel.fragment.auth;

import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

/**
 * @Description 忘记密码ViewModel
 */
public class ForgetPwdVM extends BaseAuthCodeVM<LoginRegRepo> {
    /**
     * New password and its confirmation, bound to the form. Only password is sent; passwordSure is
     * used just for the match check.
     */
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> passwordSure = new ObservableField<>();

    /* 提交重置密码 */
    public void submitReset() {
        // phone and authCode are inherited from BaseAuthCodeVM.
        String mPhone = phone.get();
        String mAuthCode = authCode.get();
        String mPassword = password.get();
        String mPasswordSure = passwordSure.get();

        if (showMessage(TextUtils.isEmpty(mPhone), "手机号不能为空！！", 0, 4)) {
            return;
        }
        // The phone must be non-empty and also pass RegexUtils' simple mobile check before the
        // code is looked at.
        if (showMessage(!RegexUtils.isMobileSimple(mPhone), "手机号不合法！！", 0, 4)) {
            return;
        }
        if (showMessage(TextUtils.isEmpty(mAuthCode), "验证码不能为空！！", 1, 4)) {
            return;
        }
        if (showMessage(TextUtils.isEmpty(mPassword), "密码不能为空！！", 2, 4)) {
            return;
        }
        if (showMessage(TextUtils.isEmpty(mPasswordSure), "再次输入密码不能为空！！", 3, 4)) {
            return;
        }
        // TextUtils.equals compares content, so two equal strings pass even when they are
        // different objects.
        if (showMessage(!TextUtils.equals(mPassword, mPasswordSure), "两次输入的密码不一致,请重新输入密码！！", 3, 4)) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("phone", mPhone);
        map.put("code", mAuthCode);
        map.put("password", mPassword);

        // Loading starts only after validation passes, so failed checks never show it.
        showLoading();

        repository.resetPassword(map, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast(null);
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);

                if (data.isSuccess()) {
                    showToast("重置成功！");
                    // Passes the phone in the pair with 3 so subscribers get the number just
                    // reset.
                    BusUtils.post("auth_fragment_change_tag", new Pair<>(3, mPhone));
                } else {
                    // A failure reply shows the server's message as it is.
                    showToast(data.getMsg());
                }
            }
        });
    }

    public void setPassword(String password) {
        this.password.set(password);
    }

    public void setPasswordSure(String passwordSure) {
        this.passwordSure.set(passwordSure);
    }

    public ObservableField<String> getPassword() {
        return password;
    }

    public ObservableField<String> getPasswordSure() {
        return passwordSure;
    }
}
