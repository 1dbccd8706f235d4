/*
 * Static entry points for starting push handling and forwarding reports and configuration to the
 * per-context EventSdk instance. initPush and initWithConfig both go through startPush with the
 * default receiver and message callbacks; the first also builds a default config. startPush always
 * initializes the SDK, but it schedules the background jobs only when a condition on the context
 * holds. The report and config methods drop null input silently.
 */
package push.service;

import android.content.Context;

import com.xiaomi.push.g;

import push.service.ClientCallback;
import push.callback.DefaultReceiverCallback;
import push.service.MessageCallback;
import push.service.ReceiverCallback;
import push.service.PushLogger;
import app.net2.PushConfig;
import push.service.PushEvent;
import push.model.PushMessage;

public class PushBootstrap {

    public static void startPush(final Context context, final PushConfig pushConfig,
            final ReceiverCallback receiverCallback, final ClientCallback clientCallback) {
        // Logs the process and thread ids, since startup may run in more than one process.
        PushLogger.logInfo("init in  pid :" + android.os.Process.myPid() + " threadId: "
                + Thread.currentThread().getId());
        // Initialization comes before startJob, so the scheduled jobs find the config and
        // callbacks already set.
        EventSdk.getInstance(context).init(pushConfig, receiverCallback, clientCallback);
        // When g.丨il(context) is false, the SDK is initialized but no job is scheduled.
        if (g.丨il(context)) {
            PushLogger.logInfo("init in process　start scheduleJob");
            EventSdk.getInstance(context).startJob();
        }
    }

    public static void initPush(final Context context) {
        final PushConfig pushConfig = PushConfig.createDefault(context);
        startPush(context, pushConfig,
                new DefaultReceiverCallback(context), new MessageCallback(context));
    }

    public static void initWithConfig(final Context context, final PushConfig pushConfig) {
        startPush(context, pushConfig, new DefaultReceiverCallback(context),
                new MessageCallback(context));
    }

    /**
     * A null message is ignored, and EventSdk is not looked up.
     */
    public static void reportMessage(final Context context, final PushMessage message) {
        if (message != null) {
            EventSdk.getInstance(context).reportMessage(message);
        }
    }

    public static void reportEvent(final Context context, final PushEvent event) {
        if (event != null) {
            EventSdk.getInstance(context).reportEvent(event);
        }
    }

    /**
     * A null config returns early; otherwise only the app id, key, secret and region are passed
     * on.
     */
    public static void uploadConfig(final Context context, final PushConfig pushConfig) {
        if (pushConfig == null) {
            return;
        }
        EventSdk.getInstance(context).updateConfig(pushConfig.getAppId(), pushConfig.getAppKey(),
                pushConfig.getAppSecret(), pushConfig.getRegion());
    }
}
