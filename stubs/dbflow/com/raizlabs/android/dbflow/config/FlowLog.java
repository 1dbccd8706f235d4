// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) FlowLog: only the log levels.
package com.raizlabs.android.dbflow.config;

public final class FlowLog {
    public enum Level { V, D, I, W, E, WTF }

    private FlowLog() {
    }
}
