// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk:alipaysdk-android): no Alipay app can be reached here,
// so every authorization answers not authorized (resultStatus 6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public Activity a;

    public AuthTask(Activity activity) {
        a = activity;
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not authorized");
        return result;
    }

    public synchronized String auth(String authInfo, boolean showLoading) {
        return "resultStatus={6001};memo={not authorized};result={}";
    }
}
