/*
 * Extends ArchiveInfo with one AppJson value kept in apps, read and replaced through plain
 * accessors.
 */
package com.mitanor.market.repository.entry;

public class ArchiveExchangeResultsInfo extends ArchiveInfo{
    private AppJson apps;

    public AppJson getApps() {
        return apps;
    }

    public void setApps(AppJson apps) {
        this.apps = apps;
    }
}
