/*
 * Sends wake-up reports through the push client's channel handler, either inline or by posting a
 * dispatch task to the job scheduler. Each report is a map of package, event type and description.
 * The client's report mode picks the primary and secondary channels, and the common channel is
 * sent every time.
 */
package app.net2;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import app.net2.ErrorLogger;

public class AwakeReporter {
    public static void reportAwake(Context ctx, String pkg, int type, String desc) {
        reportAwakeInternal(ctx, pkg, type, desc);
    }

    public static void reportAwakeAsync(Context ctx, String pkg, int type, String desc) {
        JobScheduler2 scheduler = JobScheduler2.getInstance(ctx);
        scheduler.postRunnable(new DispatchTask(ctx, pkg, type, desc));
    }

    public static void sendPrimary(Context ctx, HashMap<String, String> map) {
        ChannelHandler handler = PushClient.getInstance(ctx).getChannelHandler();
        // With no channel handler available, the report is skipped for that channel.
        if (handler != null) {
            handler.reportPrimary(ctx, map);
        }
    }

    public static void reportAwakeInternal(Context ctx, String pkg, int type, String desc) {
        // A null context or an empty package drops the report silently.
        if (ctx == null || TextUtils.isEmpty(pkg)) {
            return;
        }

        try {
            HashMap<String, String> extras = new HashMap<>();
            extras.put("awake_info", pkg);
            extras.put("event_type", String.valueOf(type));
            extras.put("description", desc);

            // 1: primary only, 2: secondary only, 3: both; the common report is always sent
            int policy = PushClient.getInstance(ctx).getReportMode();
            // Any other mode value skips both channels and leaves only the common report; for
            // example, mode 2 sends secondary and then common.
            switch (policy) {
            case 1:
                sendPrimary(ctx, extras);
                break;
            case 2:
                sendSecondary(ctx, extras);
                break;
            case 3:
                sendPrimary(ctx, extras);
                sendSecondary(ctx, extras);
                break;
            }

            sendCommon(ctx, extras);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void sendCommon(Context ctx, HashMap<String, String> map) {
        ChannelHandler handler = PushClient.getInstance(ctx).getChannelHandler();
        if (handler != null) {
            handler.reportCommon(ctx, map);
        }
    }

    public static void sendSecondary(Context ctx, HashMap<String, String> map) {
        ChannelHandler handler = PushClient.getInstance(ctx).getChannelHandler();
        if (handler != null) {
            handler.reportSecondary(ctx, map);
        }
    }
}
