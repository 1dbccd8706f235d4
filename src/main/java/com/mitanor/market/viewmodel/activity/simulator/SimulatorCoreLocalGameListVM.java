/*
 * Lists the locally installed simulator games of one core type whose ROM files are all present
 * under the app cache path, for a swipe-refresh list. Set coreType first. resetPaging or
 * loadLocalGames then queries the current user's install rows on a background thread, parses each
 * row's stored app JSON and keeps only games that pass isAllRomFilesPresent. The kept games,
 * paired with their install row ids, go into the inherited items list on the main thread, where
 * the empty and data flags are also updated.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 按核心类型列出本地已安装且ROM文件齐全的游戏
 */
public class SimulatorCoreLocalGameListVM extends SrlCommonVM<SimulatorRepo> {
    /**
     * Filters install rows by core type; it must be set before a load starts because the
     * background query reads it.
     */
    public String coreType;

    public void setCoreType(String coreType) {
        this.coreType = coreType;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        // The base reset runs before the reload, so the load starts from the reset paging state.
        loadLocalGames();
    }

    public void loadLocalGames() {
        try {
            // executeBySingle runs doInBackground on a single-thread pool and delivers onSuccess,
            // onFail and onCancel on the main thread; the surrounding catch covers only failures
            // while submitting the task.
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<Pair<AppJsonSimulator, Integer>>>() {
                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    hideLoading(null);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    hideLoading(null);
                }

                @Override
                public List<Pair<AppJsonSimulator, Integer>> doInBackground() {
                    // -100 is used when there is no user or the id is not positive, so the query
                    // then matches only rows saved with user id -100.
                    long userId = user.get() == null ? -100 : (user.get().getUserId() > 0 ? user.get().getUserId() : -100);
                    // Ordering on ID with ascending false puts the newest install rows first, and
                    // the loop keeps that order in the result.
                    List<SimulatorInstallDao> simulatorInstallDaos = SQLite.select().from(SimulatorInstallDao.class).where(SimulatorInstallAdapter.USER_ID.eq(userId), SimulatorInstallAdapter.CORE_TYPE.eq(coreType)).orderBy(SimulatorInstallAdapter.ID, false).queryList();

                    List<Pair<AppJsonSimulator, Integer>> localSimulator = new ArrayList<>();
                    for (int i = 0; i < simulatorInstallDaos.size(); i++) {
                        SimulatorInstallDao simulatorInstallDao = simulatorInstallDaos.get(i);
                        // A row whose JSON yields null is skipped, while a parse exception ends
                        // the task through onFail.
                        AppJsonSimulator app = GsonUtils.fromJson(simulatorInstallDao.getAppJsonStr(), AppJsonSimulator.class);
                        if (app != null) {
                            if (isAllRomFilesPresent(app)) {
                                // The install row's id is kept paired with the parsed game, so
                                // the row can be deleted later.
                                localSimulator.add(new Pair<>(app, simulatorInstallDao.getId()));
                            }
                        }
                    }

                    return localSimulator;
                }

                @Override
                public void onSuccess(List<Pair<AppJsonSimulator, Integer>> result) {
                    hideLoading(null);

                    // On an empty result, items are cleared only in mode 100, but in every mode
                    // showEmpty is set to true and hasData to false.
                    if (result == null || result.isEmpty()) {
                        if (mode == 100) {
                            items.clear();
                        }
                        showEmpty.set(true);
                        hasData.set(false);
                        requestNextPage();
                        return;
                    }

                    // 100 时替换已有数据
                    if (mode == 100) {
                        if (!items.isEmpty()) {
                            items.clear();
                        }
                    }

                    // In modes other than 100 the new pairs are appended after the existing items.
                    items.addAll(result);

                    showEmpty.set(items.isEmpty());

                    hasData.set(!items.isEmpty());

                    requestNextPage();
                }
            });

        } catch (Exception e) {
            hideLoading(null);
        }

    }

    /**
     * Example: take two ROM entries. The first has an empty filePath, fileDir "gba" and fileName
     * "a.gba", so it is checked at cachePath + "gba" + separator + "a.gba". The second has
     * filePath "b/b.gba", so it is checked at cachePath + "b/b.gba". If only the first exists with
     * non-zero length, presentRomFiles is 1 of 2 and the result is false.
     */
    public final boolean isAllRomFilesPresent(AppJsonSimulator app) {
        List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfos = app.getSimulatorGameBean().getGameFiles();
        int totalRomFiles = 0;
        int presentRomFiles = 0;

        String romFileDir = "";
        // A null or empty file list leaves totalRomFiles at 0, so the method returns false.
        if (simulatorGameFileInfos != null && !simulatorGameFileInfos.isEmpty()) {
            // 检查每个ROM文件是否存在
            for (AppJsonSimulator.SimulatorGameFileInfo file : simulatorGameFileInfos) {
                // Entries of other file types are neither counted nor checked.
                if (TextUtils.equals(file.getFileType(), GameConfigFactory.GameProperty.ROM.getValue())) {
                    // 获取ROM文件的完整路径
                    if (TextUtils.isEmpty(romFileDir)) {
                        // romFileDir comes from the first ROM entry only, and later ROM entries
                        // with an empty filePath are resolved against that same directory.
                        romFileDir = MyApp.getInstance().getCachePath() + file.getFileDir();
                    }
                    totalRomFiles++;
                    String romFilePath = TextUtils.isEmpty(file.getFilePath()) ?
                            romFileDir + File.separator + file.getFileName() :
                            MyApp.getInstance().getCachePath() + file.getFilePath();
                    // An unzipped entry with a main game file name gets a second candidate path
                    // inside its own fileDir; otherwise the empty string turns that fallback off.
                    String unZipPath = (!file.isUnzip() ||
                            TextUtils.isEmpty(file.getMainGameFileName())) ?
                            "" :
                            MyApp.getInstance().getCachePath() + file.getFileDir() + File.separator + file.getMainGameFileName();

                    // An entry counts as present when either path names an existing file longer
                    // than zero bytes.
                    if ((FileUtils.isFileExists(romFilePath) && FileUtils.getLength(romFilePath) > 0) || (!TextUtils.isEmpty(unZipPath) && FileUtils.isFileExists(unZipPath) && FileUtils.getLength(unZipPath) > 0)) {
                        presentRomFiles++;
                    }
                }
            }
        }

        // 当所有ROM文件都存在时返回true
        return totalRomFiles > 0 && totalRomFiles == presentRomFiles;
    }

    public String getCoreType() {
        return coreType;
    }
}
