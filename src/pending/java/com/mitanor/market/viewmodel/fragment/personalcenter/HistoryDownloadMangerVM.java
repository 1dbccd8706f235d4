/*
 * Builds the completed-download history page by page on a background thread. Each page of finished
 * tasks is read from Aria, sorted by task id descending and matched against its stored
 * DownloadTaskRecord. Entries that still agree with their record and pass the checks become
 * AppDownloadEntity items, while tasks with no record or no package name have their Aria record
 * and file removed. The raw page count travels back with the filtered list so onSuccess can decide
 * whether to advance pageIndexHolder or stop paging.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.AppDownloadEntity;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.shared.common.config.CommonConfig;
import app.shared.common.util.KeyValueStore;
import app.shared.market.data.db.DownloadTaskRecord;
import app.shared.market.data.db.DownloadTaskRecord_Table;
import app.shared.market.util.AppJsonUtils;
import app.shared.market.util.DirUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoryDownloadMangerVM extends SrlCommonVM {
    /**
     * Used both as the page size passed to Aria and as the threshold that decides whether another
     * page exists.
     */
    private final int pageSize = 30;

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadDownloadHistory();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadDownloadHistory();
    }

    public void loadDownloadHistory() {
        showLoading();
        // Runs on a single-thread executor, so overlapping refresh and load-more calls execute one
        // after another rather than concurrently.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Pair<Integer, List<AppDownloadEntity>>>() {
            @Override
            public Pair<Integer, List<AppDownloadEntity>> doInBackground() {
                List<DownloadEntity> downloadEntityList = Aria
                        .download(this).getAllCompleteTask(pageIndexHolder.get(), pageSize);
                if (downloadEntityList == null) {
                    downloadEntityList = new ArrayList<>();
                }
                // Higher ids come first; for example, ids 7, 12, 9 become 12, 9, 7.
                Collections.sort(downloadEntityList, (o1, o2) -> Long.compare(o2.getId(), o1.getId()));
                List<AppDownloadEntity> actualDownloadEntities = new ArrayList<>();
                String user = KeyValueStore.getInstance().getString("userInfo");
                String keyUid;
                // With a stored user JSON the id set is keyed by that user's id; otherwise a fixed
                // key is used.
                if (!TextUtils.isEmpty(user)) {
                    keyUid = String.valueOf(GsonUtils.fromJson(user, User.class).getUserId());
                } else {
                    keyUid = "sp_installed_set_ids";
                }
                Set<String> appIds = SPUtils.getInstance(CommonConfig.SP_NAME).getStringSet(keyUid, new HashSet<>());
                for (DownloadEntity downloadEntity : downloadEntityList) {
                    long downloadMangerTaskId = downloadEntity.getId();
                    DownloadTaskRecord downloadTask = SQLite.select().from(DownloadTaskRecord.class)
                            .where(DownloadTaskRecord_Table.taskId.eq(downloadMangerTaskId)).querySingle();
                    if (downloadTask != null) {
                        // The app relation is loaded explicitly before getAppJson is read.
                        downloadTask.appRecord.load();
                        AppJson appJson = downloadTask.appRecord.getAppJson();
                        Pair<Integer, ?> versionPair = AppJsonUtils.getVersionInfo(appJson);
                        String packageName = appJson.getPackge();
                        // A record without a package name is treated as unusable: its DB row, Aria
                        // entry and file are removed, and the task is skipped.
                        if (TextUtils.isEmpty(packageName)) {
                            downloadTask.delete();
                            removeDownloadRecord(downloadEntity, downloadMangerTaskId);
                            continue;
                        }
                        int versionId = versionPair.first;
                        String downloadUrl = appJson.getDownloadUrl();
                        // keep only finished downloads that still match the record and whose app is not installed
                        if (TextUtils.equals(downloadUrl, downloadEntity.getKey()) &&
                                downloadTask.versionCode == versionId &&
                                downloadTask.appId == appJson.getId() &&
                                !e.e.a.c.d_2.N(packageName) &&
                                appIds.contains(String.valueOf(appJson.getId()))
                        ) {
                            // The extension starts at the last dot of the URL; for example, a URL
                            // ending in game.apk gives .apk.
                            String ext = downloadUrl.substring(
                                    downloadUrl.lastIndexOf("."));
                            // For package com.example.game, name Demo and version 12, this yields
                            // <root>/Apk/com.example.game/Demo_12.apk.
                            String apkPath = MyApp.getInstance().getDownloadRootPath() + File.separator + "Apk" +
                                    File.separator + packageName + File.separator +
                                    appJson.getName() + "_" + versionId + ext;
                            actualDownloadEntities.add(new AppDownloadEntity(
                                    downloadMangerTaskId,
                                    appJson.getId(),
                                    appJson.getFileId(),
                                    downloadEntity.getState(),
                                    appJson,
                                    downloadUrl,
                                    apkPath
                            ));
                        }
                    } else {
                        // 如果此任务在此程序在没有被创建，则没有这条记录
                        removeDownloadRecord(downloadEntity, downloadMangerTaskId);
                    }
                }
                // first holds the unfiltered page size, which is needed because filtering can
                // shrink a full page.
                return new Pair<>(downloadEntityList.size(), actualDownloadEntities);
            }

            // Drops the Aria record for the task, deletes its file if present, and removes the
            // containing folder when that leaves it empty.
            private void removeDownloadRecord(DownloadEntity downloadEntity,
                                              long downloadMangerTaskId) {
                Aria.download(this)
                        .load(downloadMangerTaskId)
                        .ignoreCheckPermissions()
                        .removeRecord();
                String filePath = downloadEntity.getFilePath();
                File file = new File(filePath);
                if (file.exists()) {
                    FileUtil.deleteFile(file);
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        File[] files = parentFile.listFiles();
                        if (files != null && files.length == 0) {
                            DirUtils.deleteDir(parentFile);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(Pair<Integer, List<AppDownloadEntity>> result) {
                int sourceRecordSize = result.first;
                List<AppDownloadEntity> downloadEntityList = result.second;
                // If every task on the page was filtered out, paging stops here even when Aria
                // returned a full page, and pageIndexHolder is not advanced.
                if (downloadEntityList == null || downloadEntityList.size() == 0) {
                    onNoMoreData();
                } else {
                    int resultSize = downloadEntityList.size();
                    emptyFlag.set(resultSize == 0);
                    contentFlag.set(resultSize > 0);
                    // When loadState equals 100 the current items are replaced by this page;
                    // otherwise the page is appended.
                    if (loadState == 100 && itemList.size() > 0) {
                        itemList.clear();
                    }
                    itemList.addAll(downloadEntityList);
                    // Paging continues only on a full raw page: 30 records with 10 kept advances
                    // the page index, while 12 records ends paging.
                    if (sourceRecordSize < pageSize) {
                        finishNoMore();
                    } else {
                        pageIndexHolder.set(pageIndexHolder.get() + 1);
                        finishLoad();
                    }
                }
            }
        });
    }
}
