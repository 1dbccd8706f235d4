package com.mitanor.market.utils;

import com.mitanor.market.dao.AppointmentDao;
import com.mitanor.market.dao.RecentEmojiAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import emoji.Emoji;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Maintains a thread-safe cache of the most recently used emoji entries.
 * <p>
 * The cache uses an LRU eviction policy backed by a {@link LinkedHashMap} and guards access to the
 * cached entries through a {@link ReadWriteLock}. Usage events are persisted asynchronously on a
 * background thread.
 */
public class RecentlyEmojiCache {
    public static final int MAX_RECENT = 8;

    public static final RecentlyEmojiCache INSTANCE = new RecentlyEmojiCache();

    public final LinkedHashMap<String, AppointmentDao> recentEntries;

    // Configuration
    public List<String> filterKeywords = new ArrayList<>();

    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public RecentlyEmojiCache() {
        // Access order is true, so get and put both move an entry to the newest end. Once a put
        // brings the size to 9, the least recently accessed entry is evicted.
        recentEntries = new LinkedHashMap<String, AppointmentDao>(MAX_RECENT, 0.75f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<String, AppointmentDao> eldest) {
                return size() > MAX_RECENT;
            }
        };
        loadRecent();
    }

    public static int compareByLastUsed(AppointmentDao left, AppointmentDao right) {
        return right.date.compareTo(left.date);
    }

    public static RecentlyEmojiCache getInstance() {
        return INSTANCE;
    }

    /**
     * Records that an emoji has been used. Existing entries are promoted to the most recently used position.
     *
     * @param emoji emoji that was used. Ignored if {@code null} or missing a stable token.
     */
    public void recordUsage(Emoji emoji) {
        if (emoji == null || emoji.getToken() == null) {
            return;
        }

        lock.writeLock().lock();
        try {
            // An existing entry is reused, so only its date changes and it is promoted by the get.
            AppointmentDao entry = recentEntries.get(emoji.getToken());
            if (entry == null) {
                entry = new AppointmentDao();
                entry.tag = emoji.getToken();
                entry.resId = emoji.getResId();
                entry.description = emoji.getLabel();
            }
            entry.date = new Date();
            recentEntries.put(emoji.getToken(), entry);
        } finally {
            lock.writeLock().unlock();
        }

        // Persistence starts after the write lock is released. The new thread's read lock would
        // otherwise wait on it.
        saveAsync();
    }

    /**
     * Gets filter keywords
     *
     * @return 过滤关键字列表
     */
    public List<String> getFilterKeywords() {
        // 如果当前过滤关键字为空，从BfConfig中获取
        if ((filterKeywords == null || filterKeywords.isEmpty()) && BfUtils.loadBfConfig() != null) {
            filterKeywords = BfUtils.loadBfConfig().getEmojiFilterKeywords();
        }
        return filterKeywords;
    }

    public final void saveAsync() {
        new Thread(this::persistEntries).start();
    }

    /**
     * Deletes rows whose tag is no longer cached, then saves every cached entry, so the table
     * mirrors the cache. This runs under the read lock, so recordUsage blocks until it finishes.
     */
    private void persistEntries() {
        lock.readLock().lock();
        try {
            // 删除所有表中不在列表中的数据
            SQLite.delete()
                    .from(AppointmentDao.class)
                    .where(RecentEmojiAdapter.tag.notIn(new ArrayList<>(recentEntries.keySet())))
                    .query();
            // 将缓存中的所有数据保存到表中
            for (AppointmentDao entry : recentEntries.values()) {
                entry.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Returns the cached emoji entries ordered from most recent to least recent.
     *
     * @return a snapshot copy of the cached entries
     */
    public List<AppointmentDao> getRecentEmojis() {
        lock.readLock().lock();
        try {
            List<AppointmentDao> entries = new ArrayList<>(recentEntries.values());
            // Sorted by date, newest first, on a copy, so callers never see the live map.
            Collections.sort(entries, RecentlyEmojiCache::compareByLastUsed);
            return entries;
        } finally {
            lock.readLock().unlock();
        }
    }

    public final void loadRecent() {
        try {
            // The query runs outside the lock. Only the swap into the map is locked.
            List<AppointmentDao> entries = SQLite.select()
                    .from(AppointmentDao.class)
                    .orderBy(RecentEmojiAdapter.time, false) // false 表示降序
                    .limit(MAX_RECENT)
                    .queryList();
            lock.writeLock().lock();
            try {
                recentEntries.clear();
                for (int i = entries.size() - 1; i >= 0; i--) {
                    AppointmentDao entry = entries.get(i);
                    // Rows without a tag are skipped because the tag is the map key.
                    if (entry.tag != null) {
                        recentEntries.put(entry.tag, entry);
                    }
                }
            } finally {
                lock.writeLock().unlock();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
