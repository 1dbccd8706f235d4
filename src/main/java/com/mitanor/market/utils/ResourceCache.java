/*
 * Holds in-memory state for the app: seven integer id lists, a boolean flag map, and object stores
 * keyed by int, String and long, including Aria download entities and ByteBuffers. getInstance
 * returns one shared instance, created once through the holder class, but other instances can
 * still be constructed. Each id list follows the same pattern: single adds skip duplicates, bulk
 * adds do not, single removes drop the first equal element, and clear empties the list. Most keyed
 * stores pair put, get and has with a take that reads and then removes the entry. Nothing is
 * persisted, so all state lasts only as long as the instance.
 */
package com.mitanor.market.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理常用的 资源对象 或者安装下载后的对象
 */

public class ResourceCache {

    /**
     * A key with no entry reads as false through getBooleanFlag. The field is public, so outside
     * code can also change it directly.
     */
    public final Map<String, Boolean> booleanFlags; // boolean 缓存

    /**
     * Every collection starts empty here. Each new ResourceCache keeps its own
     * separate state, and only getInstance hands out the shared one. No method here synchronizes,
     * so callers on several threads must coordinate access themselves.
     */
    public ResourceCache() {
        appIds = new ArrayList<>();
        remarkIds = new ArrayList<>();
        secondaryRemarkIds = new ArrayList<>();
        replyIds = new ArrayList<>();
        upResIds = new ArrayList<>();
        userIds = new ArrayList<>();

        pendingAppIds = new ArrayList<>();  // 未决 app id

        booleanFlags = new HashMap<>();

        objectCache = new SparseArrayCompat<>();
        stringObjects = new HashMap<>();
        appDownloads = new SparseArrayCompat<>();
        fileDownloads = new SparseArrayCompat<>();
        groupDownloads = new SparseArrayCompat<>();
        longCache = new LongSparseArray<>();
        longObjects = new LongSparseArray<>();
        byteBuffers = new HashMap<>();
    }

    /**
     * Returns the same instance on every call. The holder's static field is initialized on first
     * access, and class initialization guarantees that this happens once.
     */
    public static ResourceCache getInstance() {
        return SingletonHolder.get();
    }

    /**
     * 添加常用变量的 ids
     */
    public List<Integer> appIds; // app ids
    /**
     * This list is final, unlike the other id lists, so its reference cannot be replaced; its
     * contents still change through the methods below.
     */
    public final List<Integer> pendingAppIds; // 未决 app ids
    /**
     * The non-final lists are public, so outside code can reassign them, and every method here
     * then works on the new list.
     */
    public List<Integer> replyIds; // 评论ids
    public List<Integer> remarkIds; // app 评论 ids
    public List<Integer> secondaryRemarkIds; // 二级评论 ids
    public List<Integer> upResIds; // 赞踩顶资源 ids
    public List<Integer> userIds; // 用户 ids

    /**
     * Keyed by int request codes, such as the CacheCode values below. Values are stored as Object
     * and cast back by the generic accessors.
     */
    public SparseArrayCompat<Object> objectCache;
    public Map<String, Object> stringObjects;
    public SparseArrayCompat<DownloadEntity> appDownloads; // app的下载信息
    public SparseArrayCompat<DownloadEntity> fileDownloads; // 文件的下载信息
    public SparseArrayCompat<DownloadGroupEntity> groupDownloads; // 下载组
    /**
     * Read and written by getLongOrDefault, putLongIfAbsent and takeLongObject.
     */
    public LongSparseArray<Object> longCache;
    /**
     * Reached only through getLongObjects; no other method here reads or writes it.
     */
    public LongSparseArray<Object> longObjects; // long 键对象
    public final Map<String, ByteBuffer> byteBuffers;

    /**
     * Returns the live array, not a copy, so changes made through it affect the cache directly.
     */
    public LongSparseArray<Object> getLongCache() {
        return longCache;
    }

    public LongSparseArray<Object> getLongObjects() {
        return longObjects;
    }

    public void putBooleanFlag(@NonNull final String key, @NonNull Boolean flag) {
        booleanFlags.put(key, flag);
    }

    public void removeBooleanFlag(@NonNull final String key) {
        booleanFlags.remove(key);
    }

    public Boolean getBooleanFlag(@NonNull final String key) {
        Boolean flag = booleanFlags.get(key);
        // The result is never null: a missing key, or a stored null, comes back as false, and any
        // other stored value is returned as it is.
        return flag == null ? false : flag;
    }


    /*appIds*/
    public List<Integer> getAppIds() {
        // Returns the live list. Adding to it directly bypasses the duplicate check in addAppId.
        return appIds;
    }

    public void addAppIds(List<Integer> appIds) {
        // Adds every element without a duplicate check, so ids already present, or repeated in the
        // argument, appear more than once. A null argument throws NullPointerException.
        this.appIds.addAll(appIds);
    }

    public void removeAppIds(List<Integer> appIds) {
        // Removes every occurrence of each listed id, unlike removeAppId, which drops only the
        // first match.
        this.appIds.removeAll(appIds);
    }

    public void addAppId(Integer appId) {
        // contains is a linear scan, so each add costs time proportional to the list size.
        if (!this.appIds.contains(appId)) {
            this.appIds.add(appId);
        }
    }

    public void removeAppId(Integer appId) {
        if (containsAppId(appId)) {
            // appId is an Integer, so this calls remove(Object) and drops the first equal element.
            // Passing a primitive int would select remove(int index) instead.
            this.appIds.remove(appId);
        }
    }

    public boolean containsAppId(Integer appId) {
        return appIds.contains(appId);
    }

    public void clearAppIds() {
        // The size check only skips an empty clear; the result is the same as calling clear
        // directly.
        if (appIds.size() > 0) appIds.clear();
    }

    /*pendingAppIds*/

    public List<Integer> getPendingAppIds() {
        return pendingAppIds;
    }

    public void addPendingAppIds(List<Integer> appIds) {
        // Follows the same rule as addAppIds: there is no duplicate check, so repeats can enter
        // the list.
        this.pendingAppIds.addAll(appIds);
    }

    public void addPendingAppId(Integer appId) {
        if (!this.pendingAppIds.contains(appId)) {
            this.pendingAppIds.add(appId);
        }
    }

    public void removePendingAppId(Integer appId) {
        if (containsPendingAppId(appId)) {
            this.pendingAppIds.remove(appId);
        }
    }

    public boolean containsPendingAppId(Integer appId) {
        return pendingAppIds.contains(appId);
    }

    public void clearPendingAppIds() {
        if (pendingAppIds.size() > 0) pendingAppIds.clear();
    }

    /*remarkIds*/
    public List<Integer> getRemarkIds() {
        return remarkIds;
    }

    public void addRemarkIds(List<Integer> appIds) {
        this.remarkIds.addAll(appIds);
    }

    public void addRemarkId(Integer replyId) {
        if (!this.remarkIds.contains(replyId)) {
            this.remarkIds.add(replyId);
        }
    }

    public void removeRemarkId(Integer replyId) {
        if (containsRemarkId(replyId)) {
            this.remarkIds.remove(replyId);
        }
    }

    public boolean containsRemarkId(Integer replyId) {
        return remarkIds.contains(replyId);
    }

    public void clearRemarkIds() {
        if (remarkIds.size() > 0) remarkIds.clear();
    }

    /*secondRemarkIds*/

    public void addSecondaryRemarkIds(List<Integer> remarkIds) {
        this.secondaryRemarkIds.addAll(remarkIds);
    }

    public void addSecondaryRemarkId(Integer replyId) {
        if (!this.secondaryRemarkIds.contains(replyId)) {
            this.secondaryRemarkIds.add(replyId);
        }
    }

    public void removeSecondaryRemarkId(Integer replyId) {
        if (containsSecondaryRemarkId(replyId)) {
            this.secondaryRemarkIds.remove(replyId);
        }
    }

    public boolean containsSecondaryRemarkId(Integer replyId) {
        return secondaryRemarkIds.contains(replyId);
    }

    public void clearSecondaryRemarkIds() {
        if (secondaryRemarkIds.size() > 0) secondaryRemarkIds.clear();
    }

    /*replyIds*/
    public void addReplyIds(List<Integer> appIds) {
        this.replyIds.addAll(appIds);
    }

    public void addReplyId(Integer replyId) {
        if (!this.replyIds.contains(replyId)) {
            this.replyIds.add(replyId);
        }
    }

    public void removeReplyId(Integer replyId) {
        if (containsReplyId(replyId)) {
            this.replyIds.remove(replyId);
        }
    }

    public boolean containsReplyId(Integer replyId) {
        return replyIds.contains(replyId);
    }

    public void clearReplyIds() {
        if (replyIds.size() > 0) replyIds.clear();
    }

    /*upResIds*/

    public void addUpResIds(List<Integer> appIds) {
        this.upResIds.addAll(appIds);
    }

    public void addUpResId(Integer appId) {
        if (!this.upResIds.contains(appId)) {
            this.upResIds.add(appId);
        }
    }

    public void removeUpResId(Integer replyId) {
        if (containsUpResId(replyId)) {
            this.upResIds.remove(replyId);
        }
    }

    public boolean containsUpResId(Integer replyId) {
        return upResIds.contains(replyId);
    }

    public void clearUpResIds() {
        if (upResIds.size() > 0) upResIds.clear();
    }

    /*userIds*/

    public void addUserIds(List<Integer> appIds) {
        this.userIds.addAll(appIds);
    }

    public void addUserId(Integer replyId) {
        if (!this.userIds.contains(replyId)) {
            this.userIds.add(replyId);
        }
    }

    public void removeUserId(Integer replyId) {
        if (containsUserId(replyId)) {
            this.userIds.remove(replyId);
        }
    }

    public boolean containsUserId(Integer replyId) {
        return userIds.contains(replyId);
    }

    public void clearUserIds() {
        if (userIds.size() > 0) userIds.clear();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Object Cache
    ///////////////////////////////////////////////////////////////////////////
    @Nullable
    public <M extends Object> M getObjectCache(final int requestCode) {
        // The cast is unchecked. M is inferred at the call site, so a wrong type fails with
        // ClassCastException where the caller assigns the result, not here.
        return (M) objectCache.get(requestCode);
    }

    public <M extends Object> void putObjectCache(final int requestCode, @NonNull M obj) {
        // Replaces any earlier value stored under the same code.
        objectCache.put(requestCode, obj);
    }

    public boolean hasObjectCache(final int requestCode) {
        return objectCache.containsKey(requestCode);
    }

    @Nullable
    public <M extends Object> M takeObjectCache(final int requestCode) {
        // Reads and then removes the entry, so a second take with the same code returns null until
        // the value is put again.
        if (objectCache.containsKey(requestCode)) {
            Object object = objectCache.get(requestCode);
            objectCache.remove(requestCode);
            return (M) object;
        } else {
            return null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // String Object
    ///////////////////////////////////////////////////////////////////////////

    @Nullable
    public <M extends Object> M getStringObject(final String key) {
        // Uses the same unchecked cast as getObjectCache, so a type mismatch surfaces at the
        // caller.
        return (M) stringObjects.get(key);
    }

    public <M extends Object> void putStringObject(final String key, @NonNull M obj) {
        stringObjects.put(key, obj);
    }

    public boolean hasStringObject(final String key) {
        return stringObjects.containsKey(key);
    }

    @Nullable
    public <M extends Object> M takeStringObject(final String key) {
        // Reads and then removes the entry, so each stored value can be taken once.
        if (stringObjects.containsKey(key)) {
            Object object = stringObjects.get(key);
            stringObjects.remove(key);
            return (M) object;
        } else {
            return null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // appDownloads
    ///////////////////////////////////////////////////////////////////////////
    public SparseArrayCompat<DownloadEntity> getAppDownloads() {
        return appDownloads;
    }

    @Nullable
    public DownloadEntity getAppDownload(final int assistId) {
        // Returns null when nothing is stored for assistId.
        return appDownloads.get(assistId);
    }

    public void putAppDownload(final int assistId, @NonNull DownloadEntity downloadEntity) {
        appDownloads.put(assistId, downloadEntity);
    }

    public boolean hasAppDownload(final int assistId) {
        return appDownloads.containsKey(assistId);
    }

    @Nullable
    public DownloadEntity takeAppDownload(final int assistId) {
        // Reads and then removes the entry, so a stored download can be taken only once; later
        // calls return null until it is put again.
        final boolean hasAppDownload = hasAppDownload(assistId);
        if (hasAppDownload) {
            DownloadEntity downloadEntity = appDownloads.get(assistId);
            appDownloads.remove(assistId);
            return downloadEntity;
        } else {
            return null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // fileDownloads
    ///////////////////////////////////////////////////////////////////////////
    public SparseArrayCompat<DownloadEntity> getFileDownloads() {
        return fileDownloads;
    }

    @Nullable
    public DownloadEntity getFileDownload(final int assistId) {
        return fileDownloads.get(assistId);
    }

    public void putFileDownload(final int assistId, @NonNull DownloadEntity downloadEntity) {
        fileDownloads.put(assistId, downloadEntity);
    }

    public boolean hasFileDownload(final int assistId) {
        return fileDownloads.containsKey(assistId);
    }

    @Nullable
    public DownloadEntity takeFileDownload(final int assistId) {
        // Follows the same single-take rule as takeAppDownload, applied to fileDownloads.
        final boolean hasFileDownload = hasFileDownload(assistId);
        if (hasFileDownload) {
            DownloadEntity downloadEntity = fileDownloads.get(assistId);
            fileDownloads.remove(assistId);
            return downloadEntity;
        } else {
            return null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // GroupDownloads
    ///////////////////////////////////////////////////////////////////////////
    public SparseArrayCompat<DownloadGroupEntity> getGroupDownloads() {
        return groupDownloads;
    }

    @Nullable
    public DownloadGroupEntity getGroupDownload(final int assistId) {
        return groupDownloads.get(assistId);
    }

    public void putGroupDownload(final int assistId, @NonNull DownloadGroupEntity downloadGroupEntity) {
        groupDownloads.put(assistId, downloadGroupEntity);
    }

    public boolean hasGroupDownload(final int assistId) {
        return groupDownloads.containsKey(assistId);
    }

    @Nullable
    public DownloadGroupEntity takeGroupDownload(final int assistId) {
        // Follows the same single-take rule for group entities: the entry is removed once it has
        // been read.
        final boolean hasGroupDownload = hasGroupDownload(assistId);
        if (hasGroupDownload) {
            DownloadGroupEntity downloadGroupEntity = groupDownloads.get(assistId);
            groupDownloads.remove(assistId);
            return downloadGroupEntity;
        } else {
            return null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // LongCache
    ///////////////////////////////////////////////////////////////////////////
    @Nullable
    public <M extends Object> M getLongOrDefault(final long key, @NonNull M m) {
        // LongSparseArray.get(key, default) returns m when the key is absent, so the caller always
        // gets a fallback for missing keys.
        return (M) longCache.get(key, m);
    }

    public <M extends Object> void putLongIfAbsent(final long key, @NonNull M m) {
        // Keeps the first value stored for a key. For example, putLongIfAbsent(7, a) followed by
        // putLongIfAbsent(7, b) leaves a in place.
        if (!longCache.containsKey(key)) {
            longCache.put(key, m);
        }
    }

    @Nullable
    public <M extends Object> M takeLongObject(final long key) {
        // Works on longCache, the same store used by getLongOrDefault and putLongIfAbsent.
        if (longCache.containsKey(key)) {
            Object object = longCache.get(key);
            longCache.remove(key);
            return (M) object;
        } else {
            return null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ByteBuffer
    ///////////////////////////////////////////////////////////////////////////
    @Nullable
    public ByteBuffer getByteBuffer(final String key) {
        return byteBuffers.get(key);
    }

    public void putByteBuffer(final String key, @NonNull ByteBuffer byteBuffer) {
        // Stores the buffer reference itself, so its position and limit are shared with any other
        // holder of that buffer.
        byteBuffers.put(key, byteBuffer);
    }

    public boolean hasByteBuffer(final String key) {
        return byteBuffers.containsKey(key);
    }

    public void removeByteBuffer(final String key) {
        // Removing a key that is not present has no effect.
        byteBuffers.remove(key);
    }

    public void clearByteBuffers() {
        byteBuffers.clear();
    }

    // 单例持有者
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which getInstance triggers. Because
         * the class is public, INSTANCE can also be read directly.
         */
        public static final ResourceCache INSTANCE = new ResourceCache();

        public static ResourceCache get() {
            return INSTANCE;
        }
    }

    // 缓存请求码
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheCode {
        /**
         * By value, FIRST, SECOND, THIRD and FOURTH run from 100 to 103, although they are
         * declared out of order. SOURCE retention keeps the annotation out of compiled classes.
         */
        int SECOND = 101;
        int FOURTH = 103;
        int THIRD = 102;
        int FIRST = 100;
    }

}
