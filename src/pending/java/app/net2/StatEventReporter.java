/*
 * Process-wide reporter that turns push message and count events into report objects from
 * HostRegistry, stamps them with the package name and a fixed SDK version, and hands them to
 * PushBootstrap. Every message wrapper funnels into recordMessageEvent with a fixed or
 * caller-given event code and the current time, and sendEvent picks the PushBootstrap call by the
 * report's type.
 */
package app.net2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import push.service.PushBootstrap;
import report.BaseReportInfo;
import report.ConfigReportInfo;
import report.EventReportInfo;

public class StatEventReporter {
    public static volatile StatEventReporter sInstance;
    public Context context;

    public StatEventReporter(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking on the volatile field creates one instance; the Context of the first
     * call is kept and later Context arguments are ignored.
     */
    public static StatEventReporter getInstance(Context context) {
        if (sInstance == null) {
            synchronized (StatEventReporter.class) {
                if (sInstance == null) {
                    sInstance = new StatEventReporter(context);
                }
            }
        }
        return sInstance;
    }

    public void reportCountEvent(String pkgName, int code, long value, long ts) {
        // Out-of-range input is dropped silently: value 0 or a negative ts sends nothing.
        if (code >= 0 && ts >= 0 && value > 0) {
            BaseReportInfo info = HostRegistry.createCountEvent(this.context, code, value, ts);
            info.setPkgName(pkgName);
            info.setSdkVersion("5_1_2-C");
            sendEvent(info);
        }
    }

    public final void sendEvent(BaseReportInfo info) {
        // Reports that are neither ConfigReportInfo nor EventReportInfo are not sent.
        if (info instanceof ConfigReportInfo) {
            PushBootstrap.reportConfigEvent(context, (ConfigReportInfo) info);
        } else if (info instanceof EventReportInfo) {
            PushBootstrap.reportEvent(context, (EventReportInfo) info);
        }
    }

    public void reportIntentMessageArrival(String pkgName, Intent intent, String type) {
        if (intent == null) {
            return;
        }
        String messageId = intent.getStringExtra("messageId");
        // A missing eventMessageType extra reads as -1 before HostRegistry maps it.
        String messageType = HostRegistry.getEventMessageType(intent.getIntExtra("eventMessageType", -1));
        // Uses the same code 5001 as reportMessageArrival, so both arrival paths report alike.
        recordMessageEvent(pkgName, messageType, messageId, 5001, System.currentTimeMillis(), type);
    }

    public void reportIntentEvent(String pkgName, Intent intent, int eventCode, String type) {
        if (intent == null) {
            return;
        }
        String messageId = intent.getStringExtra("messageId");
        String messageType = HostRegistry.getEventMessageType(intent.getIntExtra("eventMessageType", -1));
        recordMessageEvent(pkgName, messageType, messageId, eventCode, System.currentTimeMillis(), type);
    }

    public void reportServiceEvent(String pkgName, String messageType, String messageId, String type) {
        // The event code is fixed at 5002; the caller cannot choose it.
        recordMessageEvent(pkgName, messageType, messageId, 5002, System.currentTimeMillis(), type);
    }

    public void reportMessageArrival(String pkgName, String messageType, String messageId, String type) {
        recordMessageEvent(pkgName, messageType, messageId, 5001, System.currentTimeMillis(), type);
    }

    public void reportEventWithCode(String pkgName, String messageType, String messageId, int eventCode, String type) {
        recordMessageEvent(pkgName, messageType, messageId, eventCode, System.currentTimeMillis(), type);
    }

    public void recordMessageEvent(String pkgName, String messageType, String messageId, int eventCode, long eventTime, String type) {
        // An empty message type or id drops the event, so none of the wrappers that call this
        // sends one either.
        if (!TextUtils.isEmpty(messageType) && !TextUtils.isEmpty(messageId)) {
            BaseReportInfo info = HostRegistry.createMessageEvent(this.context, messageType, messageId, eventCode, eventTime, type);
            info.setPkgName(pkgName);
            info.setSdkVersion("5_1_2-C");
            sendEvent(info);
        }
    }

    public void reportPassiveEvent(String pkgName, String messageType, String messageId, String type) {
        recordMessageEvent(pkgName, messageType, messageId, 4002, System.currentTimeMillis(), type);
    }
}
