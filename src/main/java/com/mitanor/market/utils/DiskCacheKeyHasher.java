/*
 * Maps Glide cache keys to hex SHA-256 strings and memoises up to 1000 results in an LRU cache.
 * The lock is held only around cache reads and writes, not while hashing. Two threads can
 * therefore hash the same key at once, and both store the same string.
 */
package com.mitanor.market.utils;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiskCacheKeyHasher {
    public final LruCache<Key, String> keyCache = new LruCache<>(1000L);

    public String getDiskCacheKey(Key key) {
        String result;
        synchronized (keyCache) {
            result = keyCache.get(key);
        }
        if (result == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(messageDigest);
                result = Util.sha256BytesToHex(messageDigest.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            synchronized (keyCache) {
                keyCache.put(key, result);
            }
        }
        return result;
    }

}
