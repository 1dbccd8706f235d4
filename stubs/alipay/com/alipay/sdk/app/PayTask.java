// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, whose other classes stay served): no
// Alipay app or cashier page can be reached here, so every payment answers unpaid (resultStatus 6001, cancelled).
// Only a test's own call of answerNextWith makes the next payment answer another status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;
    public Activity a;

    public PayTask(Activity activity) {
        a = activity;
    }

    /** For tests: the resultStatus the next payment answers (e.g. "9000", paid), once. */
    public static synchronized void answerNextWith(String resultStatus) {
        nextStatus = resultStatus;
    }

    private static synchronized String takeStatus() {
        String status = nextStatus != null ? nextStatus : "6001";
        nextStatus = null;
        return status;
    }

    /** The map the SDK answers: resultStatus, result and memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = takeStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "unpaid");
        return result;
    }

    public synchronized String pay(String orderInfo, boolean showLoading) {
        Map<String, String> result = payV2(orderInfo, showLoading);
        return "resultStatus={" + result.get("resultStatus") + "};memo={" + result.get("memo") + "};result={}";
    }

    public String getVersion() {
        return "15.8.12";
    }
}
