/*
 * Builds the list shown in the simulator download manager, either from the Aria download library's
 * group tasks or from the local install table, depending on type. loadTasks does the work in a
 * single-thread background task from ThreadUtils. It hands a list of pairs, each holding parsed
 * simulator info and an id, to onSuccess, which fills the inherited items and empty flags and then
 * calls requestNextPage. In the downloading branch, finished groups are also recorded in the
 * install table, and groups that fail validation are cleaned up in a separate IO task.
 * canShowSimulator decides whether a saved install still has all its ROM files on disk.
 */
package com.mitanor.market.viewmodel.fragment.simulator;

import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.databinding.ObservableInt;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.DownloadUtils;

/**
 * type must hold TYPE_DOWNLOADING or TYPE_SAVED when loading runs; any other value makes
 * doInBackground return an empty list, which onSuccess shows as the empty state.
 */
public class SimulatorDownloadMangerVM extends SrlCommonVM<SimulatorRepo> {
    public static final int TYPE_DOWNLOADING = 0; // 下载中
    public static final int TYPE_SAVED = 1; // 已下载
    // 记录数据类型
    public final ObservableInt type = new ObservableInt();

    /**
     * type is read when the background task runs, not when it is queued, so a change made before
     * the task starts is honoured. The outer try only covers scheduling the task, because
     * doInBackground runs later on another thread.
     */
    public void loadTasks() {
        try {
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<Pair<AppJsonSimulator, Long>>>() {
                @Override
                public List<Pair<AppJsonSimulator, Long>> doInBackground() {
                    // 数据处理逻辑
                    if (type.get() == TYPE_DOWNLOADING) {
                        List<DownloadGroupEntity> tasks;
                        try {
                            // A failure or a null task list gives an empty result rather than an
                            // error, so the screen shows the empty state.
                            tasks = Aria.download(this).getGroupTaskList();
                            if (tasks == null) {
                                return new ArrayList<>();
                            }
                        } catch (Exception e) {
                            return new ArrayList<>();
                        }
                        List<Pair<AppJsonSimulator, Long>> tasks1 = new ArrayList<>();
                        List<DownloadGroupEntity> tasksNotValid = new ArrayList<>();
                        for (int i = 0; i < tasks.size(); i++) {
                            DownloadGroupEntity downloadGroupEntity = tasks.get(i);
                            if (downloadGroupEntity == null) continue;
                            // A group is invalid when its id is negative, it carries no simulator
                            // JSON in getStr, or it has no URLs. Invalid groups are queued for
                            // cleanup below instead of being listed.
                            if (downloadGroupEntity.getId() < 0 || TextUtils.isEmpty(downloadGroupEntity.getStr()) || downloadGroupEntity.getUrls() == null || downloadGroupEntity.getUrls().isEmpty()) {
                                tasksNotValid.add(downloadGroupEntity);
                                continue;
                            }
                            String simulatorJson = downloadGroupEntity.getStr();
                            if (!TextUtils.isEmpty(simulatorJson)) {
                                AppJsonSimulator appJsonSimulator;
                                try {
                                    appJsonSimulator = GsonUtils.fromJson(simulatorJson, AppJsonSimulator.class);
                                    // Groups that download a core rather than a game are never
                                    // listed and are queued for cleanup, and so are groups whose
                                    // JSON does not parse.
                                    if (appJsonSimulator.isDownloadCore()) {
                                        tasksNotValid.add(downloadGroupEntity);
                                        continue;
                                    }
                                } catch (Exception e) {
                                    tasksNotValid.add(downloadGroupEntity);
                                    continue;
                                }
                                // 1: 下载完成
                                if (downloadGroupEntity.getState() == 1) {
                                    // A signed-out user, or one with a non-positive id, is stored
                                    // under -100. The saved branch uses the same rule, so rows
                                    // written here show up there.
                                    long userId = (user.get() != null && user.get().getUserId() > 0) ?
                                            user.get().getUserId() : -100;
                                    // At most one install row is written per user and app. An
                                    // existing row is left as it is, so repeated loads create no
                                    // duplicates.
                                    SimulatorInstallDao simulatorInstallDao = SQLite.select().from(SimulatorInstallDao.class)
                                            .where(SimulatorInstallAdapter.USER_ID.eq(userId), SimulatorInstallAdapter.APP_ID.eq(appJsonSimulator.getId())).querySingle();
                                    if (simulatorInstallDao == null) {
                                        SimulatorInstallDao simulatorInstallDao1 = new SimulatorInstallDao();
                                        simulatorInstallDao1.setAppId(appJsonSimulator.getId());
                                        simulatorInstallDao1.setUserId(userId);
                                        simulatorInstallDao1.setCoreType(appJsonSimulator.getSimulatorGameBean().getCoreType());
                                        simulatorInstallDao1.setAppJsonStr(GsonUtils.toJson(appJsonSimulator));
                                        simulatorInstallDao1.save();
                                    }
                                }
                                // Finished groups are recorded but not listed. The second value of
                                // the pair is the download group id.
                                if (downloadGroupEntity.getState() != 1 && type.get() == TYPE_DOWNLOADING) {
                                    tasks1.add(new Pair<>(appJsonSimulator, downloadGroupEntity.getId()));
                                }
                            } else {
                                tasksNotValid.add(downloadGroupEntity);
                            }
                        }
                        // Cleanup runs in a separate IO task, so it may still be running when
                        // onSuccess shows the list; its own onSuccess does nothing.
                        if (!tasksNotValid.isEmpty()) {
                            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                                @Override
                                public Object doInBackground() throws Throwable {
                                    for (int i = 0; i < tasksNotValid.size(); i++) {
                                        DownloadGroupEntity downloadGroupEntity = tasksNotValid.get(i);
                                        String simulatorJson = downloadGroupEntity.getStr();
                                        if (!TextUtils.isEmpty(simulatorJson)) {
                                            // A parse or delete failure only skips the file
                                            // cleanup for this group; its download record is still
                                            // handled below.
                                            try {
                                                AppJsonSimulator appJsonSimulator = GsonUtils.fromJson(simulatorJson, AppJsonSimulator.class);
                                                if (appJsonSimulator != null) {
                                                    ResourceCache.getInstance().takeGroupDownload(appJsonSimulator.getId());
                                                    if (appJsonSimulator.getDownloadFileList() != null) {
                                                        for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : appJsonSimulator.getDownloadFileList()) {
                                                            // The file type is lower-cased before the
                                                            // comparison, so ROM entries match whatever their
                                                            // case. Each ROM file is deleted from the group's
                                                            // directory path joined with its file name.
                                                            if (TextUtils.equals(fileInfo.getFileType().toLowerCase(), GameConfigFactory.GameProperty.ROM.getValue())) {
                                                                String newFileName = downloadGroupEntity.getDirPath() + File.separator + fileInfo.getFileName();
                                                                if (!TextUtils.isEmpty(newFileName)) {
                                                                    FileUtil.deleteFile(newFileName);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception exception) {
                                                // ignored
                                            }
                                        }
                                        // Groups with a non-positive id are left alone. Groups
                                        // that have a group hash go through
                                        // DownloadUtils.removeGroupRecord, and the rest are
                                        // cancelled through Aria.
                                        if (downloadGroupEntity.getId() > 0) {
                                            if (!TextUtils.isEmpty(downloadGroupEntity.getGroupHash())) {
                                                DownloadUtils.removeGroupRecord(this, downloadGroupEntity.getId());
                                            } else {
                                                Aria.download(this)
                                                        .loadGroup(downloadGroupEntity.getId())
                                                        .ignoreCheckPermissions()
                                                        .cancel();
                                            }
                                        }
                                    }
                                    return null;
                                }

                                @Override
                                public void onSuccess(Object data) {
                                }
                            });
                        }
                        return tasks1;
                    } else if (type.get() == TYPE_SAVED) {
                        // Saved installs are read newest first by row id. Here the second value of
                        // the pair is the install row id, not a download group id.
                        long userId = (user.get() != null && user.get().getUserId() > 0) ?
                                user.get().getUserId() : -100;
                        List<SimulatorInstallDao> simulatorInstallDaos = SQLite.select().
                                from(SimulatorInstallDao.class).
                                where(SimulatorInstallAdapter.USER_ID.eq(userId)).
                                orderBy(SimulatorInstallAdapter.ID.desc()).
                                queryList();
                        List<Pair<AppJsonSimulator, Long>> tasks1 = new ArrayList<>();
                        for (int i = 0; i < simulatorInstallDaos.size(); i++) {
                            SimulatorInstallDao simulatorInstallDao = simulatorInstallDaos.get(i);
                            // A row whose JSON parses to null is skipped but kept. A row whose ROM
                            // files are no longer complete is deleted from the table and not
                            // listed.
                            AppJsonSimulator appJsonSimulator = GsonUtils.fromJson(simulatorInstallDao.getAppJsonStr(), AppJsonSimulator.class);
                            if (appJsonSimulator != null) {
                                if (canShowSimulator(appJsonSimulator)) {
                                    tasks1.add(new Pair<>(appJsonSimulator, (long) simulatorInstallDao.getId()));
                                } else {
                                    simulatorInstallDao.delete();
                                }
                            }
                        }
                        return tasks1;
                    }
                    return new ArrayList<>();
                }

                @Override
                public void onSuccess(List<Pair<AppJsonSimulator, Long>> data) {
                    hideLoading(null);
                    // An empty result sets the flags without clearing items, so entries from an
                    // earlier load stay in items.
                    if (data == null || data.isEmpty()) {
                        showEmpty.set(true);
                        hasData.set(false);
                        requestNextPage();
                        return;
                    }
                    // Previous entries are cleared only when mode is 100. In every other case, the
                    // new data is appended to items.
                    if (mode == 100 && !items.isEmpty()) {
                        items.clear();
                    }
                    items.addAll(data);
                    showEmpty.set(items.isEmpty());
                    hasData.set(!items.isEmpty());
                    requestNextPage();
                }

                @Override
                public void onFail(Throwable throwable) {
                    // Failure and cancellation only hide loading, so items and the empty flags
                    // keep their previous values.
                    super.onFail(throwable);
                    hideLoading(null);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    hideLoading(null);
                }
            });
        } catch (Exception e) {
            hideLoading(null);
        }
    }

    /**
     * Each paging reset reloads from the source chosen by type, after the base implementation has
     * run.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        // 加载任务
        loadTasks();
    }

    public ObservableInt getType() {
        return type;
    }

    // 是否显示下载完成的模拟器
    public final boolean canShowSimulator(AppJsonSimulator appJsonSimulator) {
        // 判断游戏文件是否齐全
        List<AppJsonSimulator.SimulatorGameFileInfo> filesInfo = appJsonSimulator.getSimulatorGameBean().getGameFiles();
        // The method counts ROM entries and how many of them exist with a non-zero length. It
        // returns true only when there is at least one ROM and every one is present. For example,
        // two ROM entries with one file found give 2 and 1, so the result is false. No ROM entries
        // give 0, so the result is also false.
        int countRom = 0;
        int countRomExist = 0;
        String romDir = "";
        if (filesInfo != null && !filesInfo.isEmpty()) {
            for (AppJsonSimulator.SimulatorGameFileInfo simulatorGameFileInfo : filesInfo) {
                // Unlike the cleanup in loadTasks, this comparison is case-sensitive.
                if (TextUtils.equals(simulatorGameFileInfo.getFileType(), GameConfigFactory.GameProperty.ROM.getValue())) {
                    // The directory of the first ROM entry is reused for every later entry that
                    // has no file path of its own.
                    if (TextUtils.isEmpty(romDir)) {
                        romDir = MyApp.getInstance().getCachePath() + simulatorGameFileInfo.getFileDir();
                    }
                    countRom++;
                    String path = "";
                    if (!TextUtils.isEmpty(simulatorGameFileInfo.getFilePath())) {
                        path = MyApp.getInstance().getCachePath() + simulatorGameFileInfo.getFilePath();
                    } else {
                        path = romDir + File.separator + simulatorGameFileInfo.getFileName();
                    }
                    // An unzipped entry that names a main game file also counts when that
                    // extracted file exists under the entry's own file directory.
                    String zipFileRealPath = "";
                    if (simulatorGameFileInfo.isUnzip() && !TextUtils.isEmpty(simulatorGameFileInfo.getMainGameFileName())) {
                        zipFileRealPath = MyApp.getInstance().getCachePath() + simulatorGameFileInfo.getFileDir() + File.separator + simulatorGameFileInfo.getMainGameFileName();
                    }
                    // && binds tighter than ||. An entry therefore counts if the plain path is a
                    // non-empty file, or if the extracted path is set, exists and is non-empty.
                    if ((FileUtils.isFileExists(path) && FileUtils.getLength(path) > 0) || !TextUtils.isEmpty(zipFileRealPath) && FileUtils.isFileExists(zipFileRealPath) && FileUtils.getLength(zipFileRealPath) > 0) {
                        countRomExist++;
                    }
                }
            }
        }
        return (countRom > 0 && countRom == countRomExist);
    }
}
