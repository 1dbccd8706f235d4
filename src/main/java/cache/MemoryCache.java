/*
 * Keeps values in memory in an Android LruCache keyed by boxed int. An enabled switch makes put,
 * get and remove do nothing while it is off. The constructor builds the cache, so the cache exists
 * before any other call.
 */
package cache;

import android.util.LruCache;
import android.util.SparseArray;

import java.lang.ref.SoftReference;

public class MemoryCache<T> implements Cache<T> {

    public LruCache<Integer, T> cache;
    public SparseArray<SoftReference<T>> refs;
    public boolean enabled = true; // 是否开启内存缓存

    public MemoryCache() {
        this.initCache();
    }

    @Override
    public void clear() {
        // Runs whatever the enabled flag says, unlike the other operations.
        cache.evictAll();
    }

    @Override
    public void put(int key, T info) {
        // Turning the flag off keeps existing entries, and they become visible again when it is
        // turned back on.
        if (!enabled) {
            return;
        }
        cache.put(key, info);
    }

    public final void initCache() {
        // LruCache counts each entry as 1 unless sizeOf is overridden, so this limits the number
        // of entries to 2,097,152, not bytes.
        int maxMemory = 2 * 1024 * 1024;
        cache = new LruCache<Integer, T>(maxMemory) {

            @Override
            public void entryRemoved(boolean evicted, Integer key,
                                        T oldValue, T newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
            }
        };
    }


    /**
     * 是否开启内存缓存
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public T get(int key) {
        if (!enabled) {
            return null;
        }
        return cache.get(key);
    }

    @Override
    public void remove(int key) {
        if (!enabled) {
            return;
        }
        cache.remove(key);
    }

}
