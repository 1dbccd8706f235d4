/*
 * Static factory choosing a cache implementation: the memory variant returns a cache that keeps
 * nothing, and the disk variant needs a Context.
 */
package app.storage;

import android.content.Context;

public class CacheFactory {
// ------------------------------------------------------------指定缓存------------------------------------------------------------
    /**
     * 创建空缓存（不保存任何内容）
     *
     * @return 空缓存
     */
    public static Cache createMemoryCache() {
        return new NullCache();
    }

    /**
     * 创建磁盘缓存
     *
     * @return 磁盘缓存
     */
    public static Cache createDiskCache(Context context) {
        return new DiskCache(context);
    }
}
