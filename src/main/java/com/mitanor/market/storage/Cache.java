/*
 * Keeps process-wide values in two in-memory maps, one keyed by the Key enum and one by strings,
 * behind a lazily created shared instance. Both maps are created only inside getInstance, so the
 * put and get methods rely on an instance obtained there.
 */
package com.mitanor.market.storage;

import java.util.HashMap;
import java.util.Map;

public class Cache {

    private static Cache instance;

    private Map<Key, Object> keyCache;
    private Map<String, Object> stringCache;

    public static Cache getInstance() {
        if (instance == null) {
            instance = new Cache();
            instance.keyCache = new HashMap<>(1);
            instance.stringCache = new HashMap<>();
        }
        return instance;
    }

    public <M> void putValue(final Key key, final M value) {
        keyCache.put(key, value);
    }

    public <M> M getValue(final Key key) {
        // The cast is unchecked: a value stored as another type fails with ClassCastException
        // where the caller assigns it, and an absent key yields null.
        return (M) keyCache.get(key);
    }

    public <M> void put(final String key, final M value) {
        stringCache.put(key, value);
    }

    public <M> M get(final String key) {
        return (M) stringCache.get(key);
    }

    public enum Key {
        HotSearchKeywords,
        HotLabel,
        Splash,
        Server,
        Type,
        AdvertImages,
        Soft,
        AD_NEWS,
        AD_RECOMMEND,
        AD_GOODS,
        AD_STAR,
        ;
    }

}
