package com.mitanor.retrodroid;

/** Receives the native netplay state on each phase change (stand-in: see RetroDroid). */
public interface NetplayRuntimeEventListener {
    void onEvent(NetplayRuntimeState event);
}
