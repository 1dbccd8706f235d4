package com.tencent.raft.standard.report;

/**
 * RAFT's report interface: sends an event, optionally under another app key; true when sent.
 */
public interface IRReport {
    boolean report(BaseEvent event);

    boolean reportToBeacon(String appKey, BaseEvent event);
}
