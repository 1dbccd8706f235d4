/*
 * Lists the current user's installed emulator games for one core type, taken from the keyword, and
 * feeds them to a refreshable list. In paged mode, loadData reads the install rows from the local
 * database on an IO thread. It caches the parsed JSON, sums the install size, reports stats, then
 * loadNextPage fetches details for 30 ids at a time and merges each with its cached copy. In local
 * mode, loadLocalGames shows only database rows, deduplicated by app id, and a sequence number
 * drops stale results. Only the paged path runs fillGameResources to mark which texture and DLC
 * entries exist on disk and which one is selected.
 */
package com.mitanor.market.viewmodel.fragment.simulator;

import app.simulator.ResultCallback;

import android.text.TextUtils;
import android.util.Log;

import androidx.collection.SparseArrayCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.SimulatorResourceInfo;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity;
import com.mitanor.market.utils.ResourceHelper;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SimulatorGameInstalledListVM extends SrlCommonVM<SimulatorRepo> {

    public static final String LOG_TAG = "SimGameInstalledListVM";

    /**
     * Passed as the type to ResourceHelper, which picks the resource directory and the preference
     * key from it; TYPE_DLC below is used the same way.
     */
    public static final int TYPE_TEXTURES = 1;
    public static final int TYPE_DLC = 2;

    /**
     * Both queries compare this value against the CORE_TYPE column. The paged query reads it
     * inside the background task, while loadLocalGames reads it on the calling thread before the
     * task starts.
     */
    public ObservableField<String> keyword = new ObservableField<>();

    /**
     * App ids of install rows, newest row first, with one entry per row, so an app installed twice
     * appears twice. Null or empty means the database has not been read yet, and loadData then
     * queries it instead of paging.
     */
    public List<Integer> gameIds;
    /**
     * Raised by each loadLocalGames call; a result is applied only if its captured value still
     * equals this, so only the latest request updates the list.
     */
    public int requestSeq;
    public boolean localGamesOnly;
    /**
     * Parsed local JSON keyed by the id inside that JSON. loadNextPage uses it to fill gaps in
     * remote data or as a fallback when the server returns nothing for an id.
     */
    public SparseArrayCompat<AppJsonSimulator> localGames;
    /**
     * The first value is the number of install rows and the second the summed file size. It is
     * called inside doInBackground, so it runs on the IO thread.
     */
    public ResultCallback<Pair<Integer, Long>> statsCallback;
    /**
     * The flag is mode == refreshMode in paged mode and always true in local mode; the list holds
     * the items just loaded.
     */
    public ResultCallback<Pair<Boolean, List<AppJsonSimulator>>> listCallback;

    public SimulatorGameInstalledListVM() {
        super();
        page = new ObservableInt(0);
        localGames = new SparseArrayCompat<>();
    }

    /**
     * Set by onDestroy; background results that arrive afterwards are dropped.
     */
    public boolean destroyed;

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    public void setLocalGamesOnly(boolean localGamesOnly) {
        this.localGamesOnly = localGamesOnly;
    }

    public void setListCallback(
            ResultCallback<Pair<Boolean, List<AppJsonSimulator>>> listCallback) {
        this.listCallback = listCallback;
    }

    public void setStatsCallback(ResultCallback<Pair<Integer, Long>> statsCallback) {
        this.statsCallback = statsCallback;
    }

    public ObservableField<String> getKeyword() {
        return keyword;
    }

    /**
     * Clearing gameIds and the cache before loadData is what forces a fresh database query;
     * otherwise loadData would keep paging the old id list.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        page.set(0);
        if (gameIds != null && !gameIds.isEmpty()) {
            gameIds.clear();
        }
        if (localGames != null && !localGames.isEmpty()) {
            localGames.clear();
        }
        loadData();
    }

    /**
     * Local mode always reloads everything, a known id list goes straight to the next page, and
     * otherwise the database is read first.
     */
    public void loadData() {
        if (localGamesOnly) {
            loadLocalGames();
            return;
        }
        if (gameIds != null && !gameIds.isEmpty()) {
            loadNextPage();
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Integer>>() {
            // Filled in the background and copied into localGames only in onSuccess, after the
            // destroyed check, so a task that finishes too late leaves the shared cache untouched.
            private final SparseArrayCompat<AppJsonSimulator> parsedGames = new SparseArrayCompat<>();

            @Override
            public List<Integer> doInBackground() throws Throwable {
                // Without a logged-in user, the query runs for user id -100.
                long userId = user.get() == null ? -100 : user.get().getUserId();
                List<SimulatorInstallDao> gameInstallList =
                        SQLite.select()
                                .from(SimulatorInstallDao.class)
                                .where(
                                        SimulatorInstallAdapter.USER_ID.eq(userId),
                                        SimulatorInstallAdapter.CORE_TYPE.eq(keyword.get()))
                                .orderBy(SimulatorInstallAdapter.ID, false)
                                .queryList();
                List<Integer> ids = new ArrayList<>();
                // With no rows, stats are reported as (0, 0) and an empty id list is returned,
                // which onSuccess turns into the empty state.
                if (gameInstallList.isEmpty()) {
                    hideLoading(null);
                    if (statsCallback != null) {
                        statsCallback.onResult(new Pair<>(gameInstallList.size(), 0L));
                    }
                    return ids;
                }

                long gameSize = 0L;
                // Example: row 0 holds BIOS 10 and ROM 100, and row 1 holds BIOS 10 and ROM 50.
                // The total is 10 + 100 + 50 = 160, because BIOS and CORE sizes from row 1 are
                // skipped.
                for (int i = 0; i < gameInstallList.size(); i++) {
                    SimulatorInstallDao gameInstall = gameInstallList.get(i);
                    AppJsonSimulator appJsonSimulator =
                            GsonUtils.fromJson(gameInstall.getAppJsonStr(), AppJsonSimulator.class);
                    if (appJsonSimulator != null) {
                        relayFillInstallSerial(appJsonSimulator, gameInstall, userId);
                        List<AppJsonSimulator.SimulatorGameFileInfo> files =
                                appJsonSimulator.getSimulatorGameBean() == null
                                        ? null
                                        : appJsonSimulator.getSimulatorGameBean().getGameFiles();
                        if (files == null) {
                            files = new ArrayList<>();
                        }
                        for (AppJsonSimulator.SimulatorGameFileInfo info : files) {
                            // BIOS/CORE 类型文件只在第一条安装记录中计入容量
                            if (TextUtils.equals(
                                    info.getFileType(),
                                    GameConfigFactory.GameProperty.BIOS.getValue())
                                    || TextUtils.equals(
                                            info.getFileType(), GameConfigFactory.GameProperty.CORE.getValue())) {
                                if (i == 0) {
                                    gameSize += info.getFileSize();
                                }
                            } else {
                                gameSize += info.getFileSize();
                            }
                        }
                        parsedGames.put(appJsonSimulator.getId(), appJsonSimulator);
                    }
                    // The id is kept even when the JSON failed to parse, so the page request can
                    // still ask the server for it.
                    ids.add(gameInstall.getAppId());
                }

                if (statsCallback != null) {
                    statsCallback.onResult(new Pair<>(gameInstallList.size(), gameSize));
                }
                return ids;
            }

            @Override
            public void onSuccess(List<Integer> data) {
                if (isDestroyed()) {
                    return;
                }
                // No installed games: the empty state is set and requestNextPage is called without
                // touching items.
                if (data == null || data.isEmpty()) {
                    hideLoading(null);
                    showEmpty.set(true);
                    hasData.set(false);
                    requestNextPage();
                    return;
                }
                localGames.putAll(parsedGames);
                // A fresh copy, so later clears of gameIds act on this list and not on the task's
                // result.
                gameIds = new ArrayList<>(data);
                loadNextPage();
            }
        });
    }

    /**
     * Slices gameIds 30 per page. Example: with 65 ids, page 2 gives indices 60 to 65. Page 3
     * starts at 90, which is past 65, so it reports an empty list and onLoadComplete without a
     * request.
     */
    public final void loadNextPage() {
        if (gameIds == null || gameIds.isEmpty()) {
            showEmpty.set(true);
            hasData.set(false);
            hideLoading(null);
            if (listCallback != null) {
                listCallback.onResult(new Pair<>(mode == refreshMode, new ArrayList<>()));
            }
            onLoadComplete();
            return;
        }

        int totalCount = gameIds.size();
        int pageIndexValue = Math.max(page.get(), 0);
        int startIndex = pageIndexValue * 30;
        if (startIndex >= totalCount) {
            hideLoading(null);
            if (listCallback != null) {
                listCallback.onResult(new Pair<>(mode == refreshMode, new ArrayList<>()));
            }
            onLoadComplete();
            return;
        }

        int endIndex = Math.min(startIndex + 30, totalCount);
        // subList is a view of gameIds; copying it keeps pageIds valid in the callback even if
        // resetPaging clears gameIds while the request is in flight.
        List<Integer> pageIds = new ArrayList<>(gameIds.subList(startIndex, endIndex));
        repository.getGameDetailsBatch(
                pageIds, new ApiSubscriber<List<AppJsonSimulator>>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        onLoadError(e);
                    }

                    @Override
                    public void onData(BaseResponse<List<AppJsonSimulator>> response) {
                        super.onData(response);
                        // page is not advanced on failure, so the next load asks for the same
                        // page again.
                        if (!response.isSuccess()) {
                            showMessage(response.getMsg());
                            return;
                        }

                        hideLoading(response.getMsg());
                        // A refresh replaces the list, so old items are cleared only once a
                        // successful response has arrived.
                        if (mode == refreshMode && !items.isEmpty()) {
                            items.clear();
                        }
                        List<AppJsonSimulator> jsonList = response.getData();
                        if (jsonList == null) {
                            jsonList = new ArrayList<>();
                        }
                        // Remote results are indexed by id so the output keeps the order of
                        // pageIds, whatever order the server returns.
                        SparseArrayCompat<AppJsonSimulator> localGamesById = new SparseArrayCompat<>();
                        for (AppJsonSimulator json : jsonList) {
                            if (json != null) {
                                localGamesById.put(json.getId(), json);
                            }
                        }

                        List<AppJsonSimulator> showJsons = new ArrayList<>();
                        // Remote data wins and is filled in from the local copy; without remote
                        // data the local copy is used; an id with neither is dropped.
                        for (int id : pageIds) {
                            AppJsonSimulator json = localGamesById.get(id);
                            AppJsonSimulator localJson = localGames.get(id);
                            if (json != null) {
                                mergeGameInfo(json, localJson);
                            } else {
                                json = localJson;
                            }
                            if (json == null) {
                                continue;
                            }
                            fillGameResources(json);
                            showJsons.add(json);
                        }

                        // The callback gets only this page's items, before they are appended to
                        // items.
                        if (listCallback != null) {
                            listCallback.onResult(new Pair<>(mode == refreshMode, showJsons));
                        }
                        items.addAll(showJsons);
                        boolean isEmpty = items.isEmpty();
                        showEmpty.set(isEmpty);
                        hasData.set(!isEmpty);
                        if (isEmpty) {
                            onLoadComplete();
                        } else {
                            requestNextPage();
                        }
                        // The page advances after every successful response, even an empty one.
                        page.set(page.get() + 1);
                    }
                });
    }

    /**
     * In paged mode gameIds is already filled by now, so loadData goes straight to loadNextPage.
     */
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    public final void loadLocalGames() {
        // The sequence number, user id and keyword are captured before the task, so the background
        // query uses the values from the moment of the call.
        final int seq = ++requestSeq;
        final long userId = user.get() == null ? -100 : user.get().getUserId();
        final String searchKey = keyword.get();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<AppJsonSimulator>>() {
            @Override
            public List<AppJsonSimulator> doInBackground() {
                // An empty keyword yields an empty list without a query, which clears the
                // displayed items.
                if (TextUtils.isEmpty(searchKey)) {
                    return new ArrayList<>();
                }
                List<SimulatorInstallDao> dbRows =
                        SQLite.select()
                                .from(SimulatorInstallDao.class)
                                .where(SimulatorInstallAdapter.USER_ID.eq(userId))
                                .and(SimulatorInstallAdapter.CORE_TYPE.eq(searchKey))
                                .orderBy(SimulatorInstallAdapter.ID, false)
                                .queryList();
                Map<Integer, AppJsonSimulator> gameMap = new LinkedHashMap<>();
                for (SimulatorInstallDao dbRow : dbRows) {
                    // Rows are newest first, so the first row seen for an app id wins;
                    // LinkedHashMap keeps that order for the result.
                    if (gameMap.containsKey(dbRow.getAppId())) {
                        continue;
                    }
                    try {
                        AppJsonSimulator appJson =
                                GsonUtils.fromJson(dbRow.getAppJsonStr(), AppJsonSimulator.class);
                        // Unlike the paged path, rows without a game bean are left out entirely.
                        if (appJson == null || appJson.getSimulatorGameBean() == null) {
                            continue;
                        }
                        relayFillInstallSerial(appJson, dbRow, userId);
                        gameMap.put(dbRow.getAppId(), appJson);
                    } catch (Exception e) {
                        Log.w(LOG_TAG, "Invalid installed game: " + dbRow.getAppId(), e);
                    }
                }
                return new ArrayList<>(gameMap.values());
            }

            @Override
            public void onSuccess(List<AppJsonSimulator> data) {
                // Late results from a destroyed view model or a superseded request are ignored.
                if (isDestroyed() || seq != requestSeq) {
                    return;
                }
                // Local mode always replaces the list, which matches the flag value true passed to
                // listCallback.
                items.clear();
                items.addAll(data);
                showEmpty.set(data.isEmpty());
                hasData.set(!data.isEmpty());
                hideLoading(null);
                if (listCallback != null) {
                    listCallback.onResult(new Pair<>(true, data));
                }
                requestNextPage();
            }

            @Override
            public void onFail(Throwable t) {
                if (isDestroyed() || seq != requestSeq) {
                    return;
                }
                // On failure only a message is shown; the current items stay as they are.
                showMessage("已安装游戏加载失败，请重试");
            }
        });
    }

    /**
     * Mutates remote in place and only fills fields it lacks. For ps2 that is the serial, and for
     * any core the texture and DLC lists. Copied lists are new list objects, but their entries are
     * the same objects as in local.
     */
    public final void mergeGameInfo(AppJsonSimulator remote, AppJsonSimulator local) {
        if (remote == null || local == null || remote.getSimulatorGameBean() == null
                || local.getSimulatorGameBean() == null) {
            return;
        }
        AppJsonSimulator.SimulatorGameBean remoteBean = remote.getSimulatorGameBean();
        AppJsonSimulator.SimulatorGameBean localBean = local.getSimulatorGameBean();
        if (TextUtils.equals("ps2", localBean.getCoreType())
                && !TextUtils.isEmpty(localBean.getGameSerial())
                && TextUtils.isEmpty(remoteBean.getGameSerial())) {
            remoteBean.setGameSerial(localBean.getGameSerial());
        }
        if ((remoteBean.getGameTexturesList() == null || remoteBean.getGameTexturesList().isEmpty())
                && localBean.getGameTexturesList() != null
                && !localBean.getGameTexturesList().isEmpty()) {
            remoteBean.setGameTexturesList(new ArrayList<>(localBean.getGameTexturesList()));
        }
        if ((remoteBean.getGameDlcList() == null || remoteBean.getGameDlcList().isEmpty())
                && localBean.getGameDlcList() != null
                && !localBean.getGameDlcList().isEmpty()) {
            remoteBean.setGameDlcList(new ArrayList<>(localBean.getGameDlcList()));
        }
    }

    public final void fillGameResources(AppJsonSimulator json) {
        if (json == null || json.getSimulatorGameBean() == null) {
            return;
        }
        AppJsonSimulator.SimulatorGameBean gameBean = json.getSimulatorGameBean();
        applyResourceFiles(gameBean, gameBean.getGameTexturesList(), TYPE_TEXTURES);
        applyResourceFiles(gameBean, gameBean.getGameDlcList(), TYPE_DLC);
    }

    /**
     * Sets the exist and selected flags on each entry. One preference key per call is shared by
     * all entries of this type, and it stores the chosen cfgNum. Example: name ABC with version 3
     * gives cfgNum ABC_3. The entry exists if dir/ABC_3 has files, or if dir/ABC has files and the
     * stored value is ABC_3. It is selected only if it exists and the stored value is ABC_3.
     */
    public final void applyResourceFiles(
            AppJsonSimulator.SimulatorGameBean gameBean,
            List<SimulatorResourceInfo> resourceInfoList,
            int type) {
        if (gameBean == null || resourceInfoList == null || resourceInfoList.isEmpty()) {
            return;
        }
        String coreType = gameBean.getCoreType();
        String resourcePath = ResourceHelper.resolveResourceDir(type, coreType);
        String resourceFlagKey =
                ResourceHelper.buildResourceKey(
                        type,
                        coreType,
                        0,
                        ResourceHelper.currentUserId(),
                        gameBean.getAppId());
        for (int i = 0; i < resourceInfoList.size(); i++) {
            SimulatorResourceInfo resourceInfo = resourceInfoList.get(i);
            if (resourceInfo == null || resourceInfo.getFileInfo() == null) {
                continue;
            }
            String fileName = resourceInfo.getFileInfo().getFileName();
            String resourceName =
                    ResourceHelper.resolveGameSerial(gameBean.getGameSerial(), fileName);
            // Without a name, directory or key, the entry is marked missing and unselected.
            if (TextUtils.isEmpty(resourceName)
                    || TextUtils.isEmpty(resourcePath)
                    || TextUtils.isEmpty(resourceFlagKey)) {
                resourceInfo.setFileExist(false);
                resourceInfo.setSelected(false);
                continue;
            }
            String normalizedDefaultCfgNum =
                    SharedPrefsManager.getInstance().getStringSafe(resourceFlagKey, "");
            String cfgNum = resourceName + "_" + resourceInfo.getVersionCode();
            String versionedPath = resourcePath + File.separator + cfgNum;
            String legacyPath = resourcePath + File.separator + resourceName;
            boolean versionedExist = BaseSimulatorGameActivity.hasFilesInDir(versionedPath);
            boolean legacyExist = BaseSimulatorGameActivity.hasFilesInDir(legacyPath);
            boolean legacySelectable = legacyExist && TextUtils.equals(cfgNum, normalizedDefaultCfgNum);
            AppJsonSimulator.SimulatorGameFileInfo gameFileInfo = resourceInfo.getFileInfo();
            // Copies the version from the resource entry onto its file info so the two agree.
            if (!TextUtils.equals(gameFileInfo.getVersionName(), resourceInfo.getVersionName())) {
                gameFileInfo.setVersionName(resourceInfo.getVersionName());
            }
            if (gameFileInfo.getVersionCode() != resourceInfo.getVersionCode()) {
                gameFileInfo.setVersionCode(resourceInfo.getVersionCode());
            }
            resourceInfo.setFileInfo(gameFileInfo);
            // The local path is always the unversioned directory, even when only the versioned one
            // exists.
            resourceInfo.setFileLocalPath(legacyPath);
            resourceInfo.setFileExist(versionedExist || legacySelectable);
            resourceInfo.setSelected(
                    (versionedExist || legacySelectable)
                            && TextUtils.equals(cfgNum, normalizedDefaultCfgNum));
        }
    }

    /**
     * Only ps2 installs are handled. The serial stored with the install fills in the game's serial
     * only when the server left it empty.
     */
    public final void fillInstallSerial(AppJsonSimulator json, SimulatorInstallDao dao, long userId) {
        if (json == null || json.getSimulatorGameBean() == null || dao == null) {
            return;
        }
        if (!TextUtils.equals("ps2", dao.getCoreType())) {
            return;
        }
        String installSerial = dao.getGameSerial();
        AppJsonSimulator.SimulatorGameBean gameBean = json.getSimulatorGameBean();
        String serverSerial = gameBean.getGameSerial();
        if (!TextUtils.isEmpty(installSerial) && TextUtils.isEmpty(serverSerial)) {
            gameBean.setGameSerial(installSerial);
        }
    }

    private void relayFillInstallSerial(
            AppJsonSimulator json, SimulatorInstallDao dao, long userId) {
        fillInstallSerial(json, dao, userId);
    }
}
