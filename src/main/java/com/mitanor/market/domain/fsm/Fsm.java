package com.mitanor.market.domain.fsm;

import com.mitanor.market.domain.json.AppJson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Older-generation registry of App models by app id (written from its callers), so that every
 * list shows the same App, and so the same state, for one app.
 */
public class Fsm {
    private static final Fsm instance = new Fsm();
    private final Map<Integer, App> apps = new LinkedHashMap<>();

    public static Fsm getInstance() {
        return instance;
    }

    /**
     * The App known for the id, or null.
     */
    public App getApp(int id) {
        return apps.get(id);
    }

    public List<App> getApps(String packageName) {
        List<App> list = new ArrayList<>();
        for (App app : apps.values()) {
            if (packageName.equals(app.json.packge)) list.add(app);
        }
        return list;
    }

    /**
     * One App per json, reusing the known App of the same id with the newer json.
     */
    public List<App> json2Fsm(List<AppJson> jsons) {
        List<App> list = new ArrayList<>();
        if (jsons == null) return list;
        for (AppJson json : jsons) {
            App app = apps.get(json.id);
            if (app == null) apps.put(json.id, app = new App(json));
            else app.json = json;
            list.add(app);
        }
        return list;
    }
}
