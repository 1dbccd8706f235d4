/*
 * Builds payment result strings and keeps a static dirty flag and memo. Each build method looks up
 * a status through c.b. It passes the looked-up object's b() value as the status and its a() value
 * as the memo to formatResult, with an empty result. The flag and memo are plain static fields set
 * and read through accessors, with no synchronization.
 */
package app.pay;

import com.alipay.sdk.m.j.c;

/**
 * 支付结果工具类
 *
 */

public class PayResultUtils {
    public static boolean dirty = false;
    /**
     * Starts null. This static memo is separate from formatResult's memo parameter and is never
     * written into results.
     */
    public static String memo;

    public static void setDirty(boolean dirty) {
        PayResultUtils.dirty = dirty;
    }

    public static boolean isDirty() {
        return dirty;
    }

    public static void setMemo(String memo) {
        PayResultUtils.memo = memo;
    }

    public static String getMemo() {
        return memo;
    }

    public static String buildParamsErrorResult() {
        c result = c.b(c.h.b()); // h = ResultStatus.PARAMS_ERROR (4001)
        return formatResult(result.b(), result.a(), "");
    }

    public static String buildDoubleRequestResult() {
        c result = c.b(c.i.b()); // i = ResultStatus.DOUBLE_REQUEST (5000)
        return formatResult(result.b(), result.a(), "");
    }

    public static String buildCanceledResult() {
        c result = c.b(c.e.b()); // e = ResultStatus.CANCELED (6001)
        return formatResult(result.b(), result.a(), "");
    }

    /**
     * Example: formatResult(4001, "m", "") returns "resultStatus={4001};memo={m};result={}".
     * Values are inserted as-is, with no escaping of braces or semicolons.
     */
    public static String formatResult(int resultStatus, String memo, String result) {
        return"resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }


}
