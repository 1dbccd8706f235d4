/*
 * Builds an awake event record and routes it to the report handler held by the awake manager. The
 * record is a map of awake_info, event_type and description. The manager's report mode chooses the
 * primary route (1), the secondary route (2) or both (3), and the common route runs afterwards for
 * every mode. enqueueAwakeReport sends the same report as a task on the task executor instead of
 * on the caller's thread.
 */
package push.awake;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import pushlog.PushLogger;

public class AwakeReporter {

    /**
     * Delegates directly to reportAwakeEvent on the caller's thread.
     */
    public static void reportAwake(final Context context, final String awakeInfo, final int eventType, final String description) {
        reportAwakeEvent(context, awakeInfo, eventType, description);
    }

    public static void reportAwakeEvent(Context context, String awake_Info, int event_type, String description) {
        try {
            // Nothing is reported without a context or with an empty awake info; a null
            // description is still put into the map.
            if (context != null && !TextUtils.isEmpty(awake_Info)) {
                HashMap<String, String> data = new HashMap<>();
                data.put("awake_info", awake_Info);
                data.put("event_type", String.valueOf(event_type));
                data.put("description", description);
                // Any other mode value skips both the primary and the secondary route, but the
                // common report is still sent.
                int reportTpl = AwakeManager.getInstance(context).getReportMode();
                switch (reportTpl) {
                    case 1: {
                        reportPrimary(context, data);
                        break;
                    }
                    case 2:
                        reportSecondary(context, data);
                        break;
                    case 3: {
                        reportPrimary(context, data);
                        reportSecondary(context, data);
                        break;
                    }

                }
                reportCommon(context, data);
            }
        } catch (Exception e) {
            PushLogger.logError(e);
        }
    }

    /**
     * Each route looks the handler up again and silently skips when none is set.
     */
    public static void reportPrimary(Context context, HashMap<String, String> data) {
        AwakeReportHandler primary = AwakeManager.getInstance(context).getReportHandler();
        if (primary != null) {
            primary.handlePrimary(context, data);
        }
    }

    public static void reportCommon(Context context, HashMap<String, String> data) {
        AwakeReportHandler commonProcess = AwakeManager.getInstance(context).getReportHandler();
        if (commonProcess != null) {
            commonProcess.handleCommon(context, data);
        }
    }

    public static void reportSecondary(Context context, HashMap<String, String> data) {
        AwakeReportHandler secondary = AwakeManager.getInstance(context).getReportHandler();
        if (secondary != null) {
            secondary.handleSecondary(context, data);
        }
    }

    /**
     * Schedules an awake report as a task.
     *
     * @param description reason record
     */
    public static void enqueueAwakeReport(Context context, final String awakeInfo, final int eventType, final String description) {
        // Runs the report asynchronously through the executor.
        TaskExecutor.getInstance(context).execute(new AwakeReportTask(context, awakeInfo, eventType, description));
    }
}
