/*
 * Lists the ROM games the current user imported locally. loadLocalGames queries the
 * SimulatorImport records for that user on a single background thread, newest id first, and passes
 * them to RomPathImporter. Each record is then turned into an AppJsonSimulator by
 * buildGameFromDao, which needs a matching core from the application's core map; records without
 * one are dropped. The finished list comes back through onSuccess, which fills items, sets the
 * empty and data flags and calls requestNextPage.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorImport_Table;
import com.mitanor.market.dao.SimulatorImport;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.utils.RomPathImporter;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description 本地游戏ViewModel
 */
public class SimulatorLocalGameListVM extends SrlCommonVM<SimulatorRepo> {

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadLocalGames();
    }

    /**
     * 生成菜单Bean
     */
    public final AppJsonSimulator.SimulatorMenuBean createMenuBean(String id, String title) {
        AppJsonSimulator.SimulatorMenuBean bean = new AppJsonSimulator.SimulatorMenuBean();
        bean.setMenuItemId(id);
        bean.setMenuItemTitle(title);
        return bean;
    }

    /**
     * 构建游戏Bean
     * @param simulatorImportDao 导入游戏Dao
     * @param simulatorCoreHashMap 核心HashMap<coreType, SimulatorCoreBean>
     * @return AppJsonSimulator
     */
    public final AppJsonSimulator buildGameFromDao(SimulatorImport simulatorImportDao, Map<String, AppJsonSimulator.SimulatorCoreBean> simulatorCoreHashMap) {
        // A null record, or a core type with no entry in the map, returns null, and loadLocalGames
        // skips that result.
        if (simulatorImportDao == null) {
            return null;
        }
        String coreType = simulatorImportDao.getCoreType();
        AppJsonSimulator.SimulatorCoreBean simulatorCoreBean = simulatorCoreHashMap.get(coreType);
        if (simulatorCoreBean == null) {
            return null;
        }
        AppJsonSimulator game = new AppJsonSimulator();
        // The record id is negated for the game id, the game bean id and its app id alike, so
        // record id 7 becomes -7 in all three.
        game.setId(-simulatorImportDao.getId());
        game.setName(simulatorImportDao.getAppName());
        game.setLogo(simulatorImportDao.getLogoPath());
        game.setBytes(simulatorImportDao.getFileSize());
        game.setType(101);

        AppJsonSimulator.SimulatorGameBean gameBean = new AppJsonSimulator.SimulatorGameBean();
        gameBean.setId(-simulatorImportDao.getId());
        gameBean.setAppId(-simulatorImportDao.getId());
        gameBean.setGameName(simulatorImportDao.getAppName());
        gameBean.setIsEnableCreate(0);
        gameBean.setIsEnableShare(0);
        gameBean.setAllowSaveSharing(0);
        gameBean.setCoreType(coreType);
        gameBean.setSimulatorCore(simulatorCoreBean);
        gameBean.setGameMenuList(buildMenuList(coreType));
        List<AppJsonSimulator.SimulatorGameFileInfo> fileInfos = new ArrayList<>();
        // Exactly one file entry is built. It is typed as ROM, points at the imported file path,
        // is not marked for unzipping, and names the same file as its main game file.
        AppJsonSimulator.SimulatorGameFileInfo gameFileInfo = new AppJsonSimulator.SimulatorGameFileInfo();
        gameFileInfo.setFileType(GameConfigFactory.GameProperty.ROM.getValue());
        gameFileInfo.setFileName(simulatorImportDao.getFileName());
        gameFileInfo.setFilePath(simulatorImportDao.getFilePath());
        gameFileInfo.setFileSize(simulatorImportDao.getFileSize());
        gameFileInfo.setUnzip(false);
        gameFileInfo.setMainGameFileName(simulatorImportDao.getFileName());
        fileInfos.add(gameFileInfo);
        gameBean.setGameFiles(fileInfos);
        game.setSimulatorGameBean(gameBean);
        return game;
    }

    /**
     * 构建菜单
     */
    public final List<AppJsonSimulator.SimulatorMenuBean> buildMenuList(String coreType) {
        // The first four menu entries are added for every core. Only the "nds" core type adds a
        // fifth entry for screen layout, and TextUtils.equals gives false for a null coreType, so
        // null gets the four.
        List<AppJsonSimulator.SimulatorMenuBean> menuList = new ArrayList<>();
        menuList.add(createMenuBean("menu_save_manager", "存档管理"));
        menuList.add(createMenuBean("menu_cheat", "金手指"));
        menuList.add(createMenuBean("menu_key_setting", "按键设置"));
        menuList.add(createMenuBean("menu_page_setting", "页面设置"));
        if (TextUtils.equals(coreType, "nds")) {
            menuList.add(createMenuBean("menu_screen_layout", "屏幕布局"));
        }
        return menuList;
    }

    /**
     * 请求游戏
     */
    public void loadLocalGames() {
        try {
            // The query runs on ThreadUtils' single-thread executor. Failure and cancel both hide
            // loading, just as success does.
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<AppJsonSimulator>>() {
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
                public void onSuccess(List<AppJsonSimulator> result) {
                    hideLoading(null);
                    // An empty result clears items when mode is 100, sets the empty state and returns.
                    if (result == null || result.isEmpty()) {
                        if (mode == 100) {
                            items.clear();
                        }
                        showEmpty.set(true);
                        hasData.set(false);
                        // An empty result still calls requestNextPage, the same as a filled one.
                        requestNextPage();
                        return;
                    }

                    // A non-empty result replaces the old rows only when mode is 100; in any other
                    // mode it is appended after them.
                    if (mode == 100 && !items.isEmpty()) {
                        items.clear();
                    }
                    items.addAll(result);

                    showEmpty.set(items.isEmpty());
                    hasData.set(!items.isEmpty());
                    requestNextPage();
                }

                @Override
                public List<AppJsonSimulator> doInBackground() {
                    // With no user, or a user id of 0 or less, the query uses -100 as the user id.
                    int userId = user.get() == null
                            || user.get().getUserId() <= 0
                            ? -100 : user.get().getUserId();
                    List<SimulatorImport> importDaoList = SQLite.select().from(SimulatorImport.class)
                            .where(SimulatorImport_Table.userId.eq(userId))
                            .orderBy(SimulatorImport_Table.id.desc())
                            .queryList();
                    // RomPathImporter receives every queried record before the empty check,
                    // including records that are later dropped for a missing core.
                    RomPathImporter.updateFromImports(importDaoList);

                    List<AppJsonSimulator> gameList = new ArrayList<>();
                    if (importDaoList.isEmpty()) {
                        return gameList;
                    }
                    // This is the application-wide map that SimulatorHomeVM.loadSimulatorCores
                    // fills with default cores, and any record whose core type is absent from it
                    // is skipped.
                    Map<String, AppJsonSimulator.SimulatorCoreBean> simulatorCoreHashMap = MyApp.getInstance2().getSimulatorCores();
                    for (int i = 0; i < importDaoList.size(); i++) {
                        AppJsonSimulator game = buildGameFromDao(importDaoList.get(i), simulatorCoreHashMap);
                        if (game != null) {
                            gameList.add(game);
                        }
                    }
                    return gameList;
                }
            });
        } catch (Exception ignored) {
            hideLoading(null);
        }
    }
}
