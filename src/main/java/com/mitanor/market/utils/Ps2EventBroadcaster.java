/*
 * Sends launch-event, query and query-acknowledgement broadcasts limited to the app's own package.
 * Each broadcast carries a launch id plus either an event with its failure reason, time and
 * process id, or a query id. Every sender returns silently without broadcasting when the context
 * is null or a required id or event is missing.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

public final class Ps2EventBroadcaster {

    public static final String ACTION_LAUNCH_EVENT = "com.mitanor.market.action.PS2_LAUNCH_EVENT";
    public static final String ACTION_LAUNCH_EVENT_QUERY = "com.mitanor.market.action.PS2_LAUNCH_EVENT_QUERY";
    public static final String ACTION_LAUNCH_EVENT_QUERY_ACK = "com.mitanor.market.action.PS2_LAUNCH_EVENT_QUERY_ACK";

    public static final String EXTRA_LAUNCH_ID = "ps2_launch_id";
    public static final String EXTRA_EVENT = "ps2_event";
    public static final String EXTRA_FAILURE_REASON = "ps2_failure_reason";
    public static final String EXTRA_EVENT_TIME = "ps2_event_time";
    public static final String EXTRA_EVENT_PID = "ps2_event_pid";
    public static final String EXTRA_QUERY_ID = "ps2_query_id";

    public static void sendLaunchEvent(Context context,
                                       String launchId,
                                       Ps2SessionCoordinator.Event event,
                                       Ps2SessionCoordinator.FailureReason reason) {
        if (context == null || TextUtils.isEmpty(launchId) || event == null) {
            return;
        }
        Intent intent = new Intent(ACTION_LAUNCH_EVENT);
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_LAUNCH_ID, launchId);
        // Enums travel as their names; a missing reason is sent as an empty string rather than
        // left out, so "" stands for no reason.
        intent.putExtra(EXTRA_EVENT, event.name());
        intent.putExtra(EXTRA_FAILURE_REASON, reason == null ? "" : reason.name());
        // The send time in milliseconds and the sending process id let a receiver record when, and
        // from which process, the event was sent.
        intent.putExtra(EXTRA_EVENT_TIME, System.currentTimeMillis());
        intent.putExtra(EXTRA_EVENT_PID, Process.myPid());
        context.sendBroadcast(intent);
    }

    public static void sendLaunchEventOnly(Context context,
                                           String launchId,
                                           Ps2SessionCoordinator.Event event) {
        sendLaunchEvent(context, launchId, event, null);
    }

    public static void query(Context context, String launchId, String queryId) {
        if (context == null || TextUtils.isEmpty(launchId) || TextUtils.isEmpty(queryId)) {
            return;
        }
        Intent intent = new Intent(ACTION_LAUNCH_EVENT_QUERY);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_LAUNCH_ID, launchId);
        intent.putExtra(EXTRA_QUERY_ID, queryId);
        context.sendBroadcast(intent);
    }

    /**
     * The acknowledgement echoes the launch id and query id it answers, so the querier can match
     * it to its query.
     */
    public static void sendQueryAck(Context context, String launchId, String queryId) {
        if (context == null || TextUtils.isEmpty(launchId) || TextUtils.isEmpty(queryId)) {
            return;
        }
        Intent intent = new Intent(ACTION_LAUNCH_EVENT_QUERY_ACK);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_LAUNCH_ID, launchId);
        intent.putExtra(EXTRA_QUERY_ID, queryId);
        context.sendBroadcast(intent);
    }
}
