package pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads the map that PayTask.payV2 returns: resultStatus, result and memo.
 */
public class PayResultParser {
    public String resultStatus;
    public String resultInfo;
    public String memo;

    public PayResultParser(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                resultInfo = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
