package pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads the map that AuthTask.authV2 returns. Its result is "key=value" pairs joined by '&'
 * (e.g. success="true"&result_code="200"&auth_code="..."); result_code is taken from it.
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;
    public String resultCode;

    /**
     * removeBrackets strips the double quotes that wrap each value.
     */
    public PayResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                String value = pair.substring("result_code=".length());
                if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
