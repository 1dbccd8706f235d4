/*
 * Binds a phone number to the logged-in account in the same way as the email flow. It checks that
 * the phone and code are not empty, sends them as a phone/code map, and on success writes the
 * phone into the held user, posts it, saves it and closes the screen.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

public class BindPhoneVM extends BaseAuthCodeVM<LoginRegRepo> {

    /**
     * 绑定手机号
     */
    public void bindPhone() {
        String phone = this.phone.get();
        // Only emptiness is checked here; no format test is applied to the number before the
        // request is sent.
        if (showMessage(TextUtils.isEmpty(phone), "手机号不能为空！！", 0, 2)) {
            return;
        }
        String authCode = this.authCode.get();
        if (showMessage(TextUtils.isEmpty(authCode), "验证码不能为空！！", 1, 2)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", authCode);

        showLoading();
        this.repository.bindPhone(params, new ApiSubscriber<Object>() {
                @Override
                public void onError(ApiException exception) {
                    super.onError(exception);
                showMessage( exception.getMessage());
                }

                @Override
                public void onData(BaseResponse<Object> data) {
                    super.onData(data);
                    // hideLoading gets the server message on both success and failure; only a
                    // success response changes the stored user.
                    hideLoading(data.getMsg());
                    if (data.isSuccess()) {
                        User user = BindPhoneVM.this.user.get();
                        user.setPhone(phone);
                        BusUtils.post("userIsLoginTag", user);
                        BfUtils.saveUserInfoToProvider(user);
                        finish();
                    }
                }
            });
    }
}
