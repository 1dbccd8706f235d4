/*
 * Cache that discards every put and answers every get with null, so each lookup misses.
 */
package app.storage;

import app.storage.model.CacheEntry;

public class NullCache implements Cache {
    @Override
    public void put(String key, CacheEntry entry) {

    }

    @Override
    public CacheEntry get(String key) {
        return null;
    }

    @Override
    public void release() {

    }
}
