package com.mitanor.market.repository.entry.online;

import java.util.List;

/**
 * A special (topic) of the online-games page: a title over a list of games.
 */
public class OnlineGameSpecialInfo {
    private String title;
    private List<OnlineGameEventInfo> apps;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<OnlineGameEventInfo> getApps() {
        return apps;
    }

    public void setApps(List<OnlineGameEventInfo> apps) {
        this.apps = apps;
    }
}
