/*
 * Extends the time entry with the list of apps under it; equals and hashCode still compare only
 * startAt.
 */
package com.mitanor.market.repository.entry.online;

import com.mitanor.market.repository.entry.AppJson;

import java.util.List;

public class OnlineNewGameDynamicInfo extends OnlineNewGameTimeInfo {
    private List<AppJson> apps;

    public List<AppJson> getApps() {
        return apps;
    }

    public void setApps(List<AppJson> apps) {
        this.apps = apps;
    }
}
