/*
 * Routes log output to an optional listener set through setLogger, and drops messages when none is
 * set. Each level method formats [traceId][msg] and passes it to print, which adds a tag and the
 * local time, forwards the text, and swallows any failure.
 */
package app.sdk.internal;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.update.UpdateChecker;

public class SdkLog {
    public static final String TAG = "alipaysdk";
    public static UpdateChecker.UpdateListener logger;

    public static void print(String msg) {
        try {
            if (logger != null) {
                // hh is a 12-hour clock with no AM/PM marker, followed by milliseconds.
                String format = String.format("[AlipaySDK] %s %s", new SimpleDateFormat("hh:mm:ss.SSS", Locale.getDefault()).format(new Date()), msg);
                logger.onUpdate(format);
            }
        } catch (Throwable ignore) {
        }
    }

    public static String formatMessage(String traceId, String msg) {
        // Null parts become empty, so a null traceId with message x gives [][x].
        return String.format("[%s][%s]", traceId == null ? "" : traceId, msg == null ? "" : msg);
    }

    public static void setLogger(UpdateChecker.UpdateListener logger) {
        SdkLog.logger = logger;
    }

    public static void logException(Throwable throwable) {
        // Null throwables are ignored, and failures while formatting the stack are swallowed.
        if (throwable == null) {
            return;
        }
        try {
            print(SdkLog.stackTraceToString(throwable));
        } catch (Throwable throwable2) {
        }
    }

    public static void logError(String traceId, String msg, Throwable throwable) {
        // Appends the full stack trace after the formatted message.
        print(SdkLog.formatMessage(traceId, msg) + " " + SdkLog.stackTraceToString(throwable));
    }

    public static void logInfo(String traceId, String msg) {
        // Info, warn, trace and debug all produce the same output with no level marker.
        print(SdkLog.formatMessage(traceId, msg));
    }

    public static void logWarn(String traceId, String msg) {
        print(SdkLog.formatMessage(traceId, msg));
    }

    public static void logTrace(String traceId, String message) {
        print(SdkLog.formatMessage(traceId, message));
    }

    public static void logDebug(String traceId, String message) {
        print(SdkLog.formatMessage(traceId, message));
    }

    public static String stackTraceToString(Throwable throwable) {
        // printStackTrace writes the throwable, its frames and any chained causes into the
        // StringWriter.
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        throwable.printStackTrace(writer);
        return out.toString();
    }
}
