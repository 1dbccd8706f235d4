/*
 * Pairs a thread with its apps, whose Item-wrapped AppJson entries sit one level down under list.
 */
package com.mitanor.market.data.json;

import com.mitanor.market.data.http.data.Item;

import java.util.List;

public class ThreadDetailJson {
    public ThreadJson thread;
    public AppList apps;

    public static class AppList {
        public List<Item<AppJson>> list;
    }
}
