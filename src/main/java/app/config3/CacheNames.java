/*
 * Derives two cache names by suffixing the app package name, and sets a base cache id.
 */
package app.config3;

/**
 * Basit cache isim sabitleri.
 */
public interface CacheNames {
    String systemCacheName = com.blankj.utilcode.util.AppUtils.getAppPackageName() + "_System";
    String userCacheName = com.blankj.utilcode.util.AppUtils.getAppPackageName() + "_User";
    int baseCacheId = 100;
}
