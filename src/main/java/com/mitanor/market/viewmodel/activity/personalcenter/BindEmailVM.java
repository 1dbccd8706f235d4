/*
 * Binds an email to the logged-in account. It validates the input, sends the email and code to the
 * repository, and on success updates the held user, broadcasts it and closes the screen.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;

import app.http.callback.ApiSubscriber;

public class BindEmailVM extends BaseAuthCodeVM<LoginRegRepo> {

    /**
     * 绑定邮箱
     */
    public void bindEmail() {
        // The email is read from the inherited phone field, so the email input has to be bound to
        // that field for this method to see it.
        String email = this.phone.get();
        // Checks run in order: empty, then format, then code. Each check stops the method when
        // showMessage returns true.
        if (showMessage(TextUtils.isEmpty(email), "请输入邮箱！！", 0, 2)) {
            return;
        }
        if (showMessage(!RegexUtils.isEmail(email), "请输入正确的邮箱！！", 0, 2)) {
            return;
        }
        String authCode = this.authCode.get();
        if (showMessage(TextUtils.isEmpty(authCode), "请输入验证码！！", 1, 2)) {
            return;
        }

        showLoading();
        this.repository.bindMailCode(email, authCode, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                showMessage( exception.getMessage());
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                hideLoading(data.getMsg());
                // The held user object is changed in place, then posted on userIsLoginTag and
                // saved to the provider before the screen closes, so listeners get the new email.
                if (data.isSuccess()) {
                    User user = BindEmailVM.this.user.get();
                    user.setEmail(email);
                    BusUtils.post("userIsLoginTag", user);
                    BfUtils.saveUserInfoToProvider(user);
                    finish();
                }
            }
        });
    }
}
