/*
 * Process-wide static state for statistics reporting: shared parameter and registry objects, the
 * reporter, a lazily built handler and session data. init must run before getHandler, because the
 * handler is built from the context field that init sets.
 */
package app.stats;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import reporting.CommonParams;
import reporting.StatsHandler;
import app.net2.StatsReporter;

public final class SdkGlobals {
    public static CommonParams commonParams = new CommonParams();
    public static EventRegistry registry = new EventRegistry();
    @SuppressLint("StaticFieldLeak")
    public static StatsReporter reporter;
    public static volatile StatsHandler handler = null;
    public static Context context;
    /**
     * Nothing in this class assigns sessionId, initState or codeMessages, so they keep their
     * defaults (null, 0, null) until written from outside.
     */
    public static volatile String sessionId;
    public static volatile int initState;
    public static volatile ConcurrentHashMap<Integer, String> codeMessages;
    public static boolean debug;
    public static long startTime;

    public static String channel = "default";

    public static EventRegistry getRegistry() {
        return registry;
    }

    public static StatsReporter getReporter() {
        return reporter;
    }

    public static void init(Context context1, AppConfig appConfig) {
        // getStartTime returns 0 before init runs.
        SdkGlobals.startTime = System.currentTimeMillis();
        SdkGlobals.context = context1;
        SdkGlobals.reporter = new StatsReporter(context1, appConfig);
    }

    public static boolean isDebug() { return debug; }

    public static long getStartTime() { return startTime; }

    public static ConcurrentHashMap<Integer, String> getCodeMessages() { return codeMessages; }

    public static String getChannel() { return channel; }

    public static String getSessionId() { return sessionId; }

    public static int getInitState() { return initState; }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built handler, and the lock ensures only one StatsHandler is created.
     */
    public static StatsHandler getHandler() {
        if(handler==null){
            synchronized (SdkGlobals.class){
                if(handler==null){
                    handler = new StatsHandler(context);
                }
            }
        }
        return handler;
    }

    public static Context getContext() { return context; }

    public static CommonParams getCommonParams() { return commonParams; }
}
