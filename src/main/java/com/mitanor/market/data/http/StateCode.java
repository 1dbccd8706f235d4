/*
 * Turns the state number in a server response into a localized message, using a Context that
 * setCxt must store before any lookup. sendCode and login check their own states first and hand
 * the rest to base.
 */
package com.mitanor.market.data.http;

import android.content.Context;

import com.mitanor.market.R;

public class StateCode {

    public static final int ERROR = 0;
    public static final int SUCCESS = 1;

    //获取验证码和登录返回的状态码
    public static final int LOGIN_VERIFY_CODE_ERROR = 2; //验证码不正确
    public static final int LOGIN_PHONE_RULE_ERROR = 3; //手机号验证不正确

    private static Context CXT;

    public static void setCxt(Context cxt) {
        StateCode.CXT = cxt;
    }

    /**
     * Every state but SUCCESS, including ERROR and unknown numbers, gives the generic error text.
     * For example, login(3) returns the phone-rule message, while login(1) falls through to here
     * and returns the success text.
     */
    public static String base(int state) {
        switch (state) {
            case SUCCESS:
                return CXT.getString(R.string.http_state_code_success);
        }
        return CXT.getString(R.string.http_state_code_error);
    }

    public static String sendCode(int state) {
        switch (state) {
            case SUCCESS:
                return CXT.getString(R.string.http_state_code_login_send_code_success);
        }
        return base(state);
    }

    public static String login(int state) {
        switch (state) {
            case LOGIN_VERIFY_CODE_ERROR:
                return CXT.getString(R.string.http_state_code_login_verify_code_error);
            case LOGIN_PHONE_RULE_ERROR:
                return CXT.getString(R.string.http_state_code_login_phone_rule_error);
        }
        return base(state);
    }
}
