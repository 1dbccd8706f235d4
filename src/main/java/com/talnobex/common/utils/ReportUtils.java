package com.talnobex.common.utils;

import android.content.Context;

/**
 * Error reports of the SDK (code, title, detail). The ad SDK's report server is not part of the app,
 * so a report is written to the log.
 */
public class ReportUtils {
    public static void exReport(Context context, int code, String title, String detail) {
        DebugLog.common_w("exReport " + code + " " + title + ": " + detail);
    }
}
