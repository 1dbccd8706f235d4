/*
 * Rebinds the account to a new phone number using the phone and code fields from BaseAuthCodeVM.
 * Input is checked locally first, then sent; on success the returned user is stored and broadcast
 * and the screen finishes. source and method are only stored by this class.
 */
package com.mitanor.market.viewmodel.activity.login;

import android.text.TextUtils;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;

import app.storage2.SpUtils;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

public class ResetBindPhoneVM extends BaseAuthCodeVM<LoginRegRepo> {
    public String source;
    public String method;

    public void setSource(String source) {
        this.source = source;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Checks run in order: empty phone, phone format, empty code; the first check for which
     * showMessage returns true ends the call, so no request is sent with bad input.
     */
    public void submitResetPhone() {
        String newPhone = phone.get();
        String newCode = authCode.get();
        if (showMessage(TextUtils.isEmpty(newPhone), "手机号不能为空！！", 0, 2))
            return;
        if (showMessage(!RegexUtils.isMobileSimple(newPhone), "手机号不合法！！", 0, 2))
            return;
        if (showMessage(TextUtils.isEmpty(newCode), "验证码不能为空！！", 1, 2))
            return;
        HashMap<String, String> map = new HashMap<>();
        map.put("new_phone", newPhone);
        map.put("new_code", newCode);
        showLoading();
        // Loading is hidden on every path: with no text on error, the server message on a failed
        // response, or the success text.
        repository.rebindPhone(map, new ApiSubscriber<User>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<User> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    hideLoading("绑定成功");
                    //保存登录信息，发送登录成功的消息值
                    User userInfo = response.getData();
                    // The user is saved as JSON under userInfo, posted on userIsLoginTag and
                    // written to the provider before finish, so everything is updated before the
                    // screen closes.
                    SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(userInfo));
                    BusUtils.post("userIsLoginTag", userInfo);
                    BfUtils.saveUserInfoToProvider(userInfo);
                    finish();
                } else {
                    hideLoading(response.getMsg());
                }

            }

        });
    }

}
