package com.mitanor.retrodroid;

/** The native netplay state: start generation, phase (6, 7 end it), runtime role and reason. */
public final class NetplayRuntimeState {
    public final long generation;
    public final int phase;
    public final int runtimeRole;
    public final String reason;

    public NetplayRuntimeState(long generation, int phase, int runtimeRole, String reason) {
        this.generation = generation;
        this.phase = phase;
        this.runtimeRole = runtimeRole;
        this.reason = reason;
    }

}
