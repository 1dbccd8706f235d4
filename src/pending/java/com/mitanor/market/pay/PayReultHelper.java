/*
 * Turns the pay_result string of a result Intent into calls on Pay.callback: success calls
 * onSucceed(3), fail calls onError(1001, "") and cancel calls onCancel(). A null intent, extras,
 * string or callback, or any other string, returns without a call, and requestCode and resultCode
 * are not read.
 */
package com.mitanor.market.pay;

import android.content.Intent;
import android.os.Bundle;

public class PayReultHelper {

    public static void onResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        /*
         * 支付控件返回字符串:success、fail、cancel分别代表支付成功，支付失败，支付取消。
         */
        Bundle extras = data.getExtras();
        if (extras == null) {
            return;
        }
        String str = extras.getString("pay_result");
        if (str == null) {
            return;
        }

        // equalsIgnoreCase also accepts variants such as "SUCCESS" or "Cancel".
        if (str.equalsIgnoreCase("success")) {
            if (null != Pay.callback)
                Pay.callback.onSucceed(3);


        } else if (str.equalsIgnoreCase("fail")) {
            if(null != Pay.callback)
                Pay.callback.onError(1001, "");

        } else if (str.equalsIgnoreCase("cancel")) {
            if(null != Pay.callback)
                Pay.callback.onCancel();

        }
    }

}
