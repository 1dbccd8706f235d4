/*
 * Maps server status codes to localized messages from string resources. It uses a context that
 * setCxt must store before any lookup; Service.init does this. infoLoginSendCode and infoLogin
 * handle their own codes and fall back to infoBase, where 1 is success and any other code gives
 * the generic error. For example, infoLogin(2) gives the verify-code error and infoLogin(5) the
 * generic one.
 */
package com.mitanor.market.storage.http;

import android.content.Context;

import com.mitanor.market.R;

public class StateCode {

    private static Context context;

    public static void setCxt(Context context) {
        StateCode.context = context;
    }

    public static String infoBase(int code) {
        switch (code) {
            case 1:
                return context.getString(R.string.http_state_code_success);
        }
        return context.getString(R.string.http_state_code_error);
    }

    public static String infoLoginSendCode(int code) {
        switch (code) {
            case 1:
                return context.getString(R.string.http_state_code_login_send_code_success);
        }
        return infoBase(code);
    }

    public static String infoLogin(int code) {
        switch (code) {
            case 2:
                return context.getString(R.string.http_state_code_login_verify_code_error);
            case 3:
                return context.getString(R.string.http_state_code_login_phone_rule_error);
        }
        return infoBase(code);
    }
}
