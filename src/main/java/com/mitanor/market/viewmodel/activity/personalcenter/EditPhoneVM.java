/*
 * Unbinds the current phone number. It sends the logged-in user's phone and the entered auth code
 * to the login repository. On success it opens ResetBindPhoneActivity and closes this screen.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.text.TextUtils;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.ui.activity.login.ResetBindPhoneActivity;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

public class EditPhoneVM extends BaseAuthCodeVM<LoginRegRepo> {
    public void unbindPhone() {
        // An empty code stops the method before any loading or request. Past that point,
        // user.get() must be non-null because the phone is read from it directly.
        String code = authCode.get();
        if (showMessage(TextUtils.isEmpty(code), "验证码不能为空！！", 0, 2)) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("old_phone", user.get().getPhone());
        map.put("old_code", code);
        showLoading();
        repository.unbindPhone(map, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> baseResponse) {
                super.onData(baseResponse);
                if (baseResponse.isSuccess()) {
                    hideLoading("解绑成功");
                    startActivity(ResetBindPhoneActivity.class);
                    finish();
                } else {
                    if (TextUtils.equals(baseResponse.getCode(), "5")) {
                        hideLoading(baseResponse.getMsg());
                    } else {
                        hideLoading(baseResponse.getMsg());
                    }
                }
            }
        });
    }
}
