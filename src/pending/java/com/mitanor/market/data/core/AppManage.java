/*
 * A single shared registry of App objects. appMap is keyed by the decimal string of the numeric
 * json id, and packgeIdMaps maps a package name to the set of ids registered for it. Within this
 * class, setApp is the only method that adds entries: it reuses or creates the App and indexes new
 * ids by package. The listener and state helpers resolve the id through appMap and quietly do
 * nothing, or return 0, for unknown ids. Ids are strings here, while json.id is an int, so callers
 * must pass String.valueOf of the id.
 */
package com.mitanor.market.data.core;

import com.mitanor.market.data.core.listener.AppStateListener;
import com.mitanor.market.data.json.AppJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppManage {
    private static AppManage INSTANCE = null;

    public HashMap<String, App> appMap = new HashMap<>();

    public final Map<String, Set<Integer>> packgeIdMaps = new HashMap<>();

    private AppManage() {

    }

    public static AppManage getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppManage();
        }
        return INSTANCE;
    }

    public App setApp(AppJson json) {
        App app;
        // For a known id the same App object gets the new json, so anything already holding it
        // sees the update. The package index is written only when an id is first seen.
        if (appMap.containsKey(String.valueOf(json.id))) {
            app = appMap.get(String.valueOf(json.id));
            app.setJson(json);
            return app;
        }
        app = new App();
        app.setJson(json);
        appMap.put(String.valueOf(json.id), app);
        setPackgeIdMap(json.packge, json.id);
        return app;
    }

    public void addDlListener(String appId, AppStateListener listener) {
        App app = getAppById(appId);
        if (app == null) {
            return;
        }
        app.addDlListener(listener);
    }

    public void removeDlListener(String appId, AppStateListener listener) {
        App app = getAppById(appId);
        if (app == null) {
            return;
        }
        app.removeDlListener(listener);
    }

    /**
     * An unknown id reports 0; otherwise the App computes its own state.
     */
    public int checkDlState(String appId) {
        App app = getAppById(appId);
        if (app == null) {
            return 0;
        }
        return app.checkState();
    }

    public App getAppById(String id) {
        if (appMap.containsKey(id)) {
            return appMap.get(id);
        }
        return null;
    }

    /**
     * Returns null when the package was never registered, but an empty list when every indexed id
     * is missing from appMap.
     */
    public List<App> getAppsByPackge(String packge) {
        Set<Integer> appIdSet = packgeIdMaps.get(packge);
        if (appIdSet == null) {
            return null;
        }
        List<App> apps = new ArrayList<>(appIdSet.size());
        for (Integer appId : appIdSet) {
            App app = getAppById(String.valueOf(appId));
            if (app != null) {
                apps.add(app);
            }
        }
        return apps;
    }

    /**
     * The set is a HashSet, so when one package has several ids, which App comes first is not
     * defined.
     */
    public App getAppFromPackge(String packge) {
        List<App> apps = getAppsByPackge(packge);
        if (apps != null && apps.size() > 0) {
            return apps.get(0);
        }
        return null;
    }

    private void setPackgeIdMap(String packge, int id) {
        Set<Integer> appIdSet = packgeIdMaps.get(packge);
        if (appIdSet == null) {
            appIdSet = new HashSet<>();
            packgeIdMaps.put(packge, appIdSet);
        }
        // The set keeps each id once, so registering the same id again changes nothing.
        appIdSet.add(id);
    }
}
