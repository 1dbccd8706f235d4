package com.tencent.rfix.loader.log;

/**
 * Log sink of the RFix hot-fix loader.
 */
public interface IRFixLog {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void w(String tag, String msg, Throwable throwable);

    void e(String tag, String msg, Throwable throwable);
}
