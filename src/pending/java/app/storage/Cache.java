/*
 * Contract for storing and looking up cache entries by string key.
 */
package app.storage;

import app.storage.model.CacheEntry;

/**
 * interface of cache
 */
public interface Cache {

    void put(String key, CacheEntry entry);

    CacheEntry get(String key);

    void release();
}
