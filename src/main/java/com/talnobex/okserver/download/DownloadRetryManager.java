/*
 * Limits retries per cache key. shouldRetry counts granted retries and records the time of each
 * grant in two concurrent maps. It refuses once a key has been granted MAX_RETRY_COUNT retries, or
 * while the previous grant is younger than RETRY_INTERVAL. clearRetry drops both entries so the
 * key starts over. Hitting the limit also clears the key, so the call after that refusal starts a
 * fresh budget.
 */
package com.talnobex.okserver.download;

import app.plugin.StringFogHelper;

import android.util.Log;

import com.talnobex.okhttp.OkHttp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 重试保护器
 * 防止重复重试风暴
 */
public class DownloadRetryManager {

    public static final String TAG = StringFogHelper.decrypt("XN`EpxoSfuszNbobhfs");
    /**
     * A key gets two grants: with stored counts 0 and 1 shouldRetry answers true, and at 2 it
     * answers false and clears the key.
     */
    public static final int MAX_RETRY_COUNT = 2;
    public static final long RETRY_INTERVAL = 2000L; // 重试间隔时间（毫秒）

    /**
     * Keys are the cache keys passed to shouldRetry, and values are the number of retries granted
     * so far; an absent key counts as 0.
     */
    public static final Map<String, Integer> retryCountMap = new ConcurrentHashMap<>();
    public static final Map<String, Long> lastRetryTimeMap = new ConcurrentHashMap<>();

    /**
     * 清除重试状态
     *
     * @param cacheKey 缓存key
     */
    public static void clearRetry(String cacheKey) {
        if (OkHttp.enableHttpLog) {
            Log.e(TAG, StringFogHelper.decrypt("\u7e46\u8447\ua20e\u9c16\u7b62\u75b1!") + cacheKey);
        }
        retryCountMap.remove(cacheKey);
        lastRetryTimeMap.remove(cacheKey);
    }

    /**
     * 判断是否可以重试
     *
     * @param cacheKey 缓存key
     * @return 是否可以重试
     */
    public static synchronized boolean shouldRetry(String cacheKey) {
        Integer count = retryCountMap.get(cacheKey);
        if (count == null) count = 0;

        // 检查是否超过最大重试次数
        if (count >= MAX_RETRY_COUNT) {
            if (OkHttp.enableHttpLog) {
                Log.e(TAG, StringFogHelper.decrypt("\ua20e\u9c16\u7b62\u75b1\u9dc6\ua691!") + cacheKey);
            }
            retryCountMap.remove(cacheKey);
            lastRetryTimeMap.remove(cacheKey);
            return false;
        }

        // 检查是否在重试间隔内
        Long lastRetryTime = lastRetryTimeMap.get(cacheKey);
        if (lastRetryTime != null) {
            // Example: a grant at t=10000 followed by a call at t=11500 gives 1500 < 2000, so the
            // call is refused without being counted.
            long timeSinceLastRetry = System.currentTimeMillis() - lastRetryTime;
            if (timeSinceLastRetry < RETRY_INTERVAL) {
                if (OkHttp.enableHttpLog) {
                    Log.e(TAG, StringFogHelper.decrypt("\ua20e\u9c16\u7b62\u75b1\ua635\ua6d5\u696b\u882e=3111!") + cacheKey);
                }
                return false;
            }
        }

        // 允许重试
        retryCountMap.put(cacheKey, count + 1);
        lastRetryTimeMap.put(cacheKey, System.currentTimeMillis());
        if (OkHttp.enableHttpLog) {
            Log.e(TAG, StringFogHelper.decrypt("\u7f22\u9df4\ua20e\u9c16!") + cacheKey);
        }
        return true;
    }
}
