/*
 * Validates the phone and verification code held in BaseAuthCodeVM's phone and authCode fields,
 * then asks LoginRegRepo to unbind that old phone. The checks run in a fixed order: empty phone,
 * then phone format, then empty code. The first check that fails shows its message through
 * showMessage and ends the submit. A successful response toasts, opens ResetBindPhoneActivity and
 * finishes the current screen.
 */
package com.mitanor.market.viewmodel.dialog;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.ui.activity.login.ResetBindPhoneActivity;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

public class DialogUnbindPhoneVM extends BaseAuthCodeVM<LoginRegRepo> {

    public void submitUnbind() {
        String phoneStr = phone.get();
        String authCodeStr = authCode.get();
        if (showMessage(TextUtils.isEmpty(phoneStr), "手机号不能为空！！", 0, 3)) {
            return;
        }


        // Reached only with a non-empty phone; a phoneStr rejected by RegexUtils.isMobileSimple ends the
        // submit here.
        if (showMessage(!RegexUtils.isMobileSimple(phoneStr), "手机号不合法！！", 0, 3)) {
            return;
        }

        if (showMessage(TextUtils.isEmpty(authCodeStr), "验证码不能为空！！", 1, 3)) {
            return;
        }

        // The request sends the phone under old_phone and the code under old_code.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("old_phone", phoneStr);
        maps.put("old_code", authCodeStr);

        showLoading();
        repository.unbindPhone(maps, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                // On error, showToast receives null and setLoadState runs.
                showToast(null);
                setLoadState();
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                if (data.isSuccess()) {

                    // ResetBindPhoneActivity is started before finish() is called.
                    showToast("解绑成功");
                    startActivity(ResetBindPhoneActivity.class);
                    setLoadState();
                    finish();
                } else {
                    // Among failure responses, only code "5" calls setLoadState; any other code
                    // just toasts the server message.
                    if (TextUtils.equals(data.getCode(), "5")) {
                        showToast(data.getMsg());
                        setLoadState();
                    } else {
                        showToast(data.getMsg());
                    }
                }
            }
        });


    }

    /**
     * Uses the same showMessage helper as the validation steps, with a true condition, empty text,
     * 2 and 3.
     */
    public void setLoadState() {
        showMessage(true, "", 2, 3);
    }

}
