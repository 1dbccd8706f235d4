package com.mitanor.market.simulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelperTest;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.databinding.ItemRvSimulatorGameCheatGroupBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameCoreSettingBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameIpsBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameLocalStateBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameMenuItemBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameOnlineStateBinding;
import com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorRestartActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity;
import com.mitanor.market.ui.dialog.SimulatorCreateCheatDialogFragment;
import com.mitanor.market.ui.dialog.SimulatorEditShareStateDialogFragment;
import com.mitanor.market.ui.dialog.SimulatorShareStateDialogFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorCombinationKeyManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCoreSettingFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.RetroDroid;
import com.mitanor.retrodroid.ShaderConfig;
import com.mitanor.retrodroid.Variable;
import com.raizlabs.android.dbflow.config.FlowManager;
import me.renranex.filepicker.config.FilePickerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * In game, the libretro screen's menu: the state manager (a picked state file is imported and loads into the core; a
 * state of the online list is downloaded from the API stand-in and loaded; one of my online states shared again is
 * edited on the server; a state saved on this device is shared: its bytes and screenshot go to the BOS stand-in and the
 * save is added on the server), render (HD) mode, aspect ratio, the NDS screen layout and cheats reach the game view / core;
 * a picked IPS patch relaunches the game with it. A catalog game has the menus the server gives a game of its core
 * (states, keys and page settings) and makes cheats with +新建金手指.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorGameMenuTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance().clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
        // The next test starts on an empty database (a game downloaded here leaves its install row behind).
        FlowManager.destroy();
    }

    static BaseSimulatorGameActivity openGame() throws Exception {
        return openGame(201, "fc", "fceumm", "nes", "{\"id\":\"menu_save_manager\",\"label\":\"存档管理\"},"
                + "{\"id\":\"menu_page_setting\",\"label\":\"页面设置\"}");
    }

    /** The installed game as SimulatorTransitGameActivity opens it, with its menu open. */
    static BaseSimulatorGameActivity openGame(int id, String type, String core, String ext, String menus) throws Exception {
        String json = ("{\"id\":ID,\"name\":\"Castle Quest\",\"emulator_game\":{\"id\":ID,\"app_id\":ID,"
                + "\"core_type\":\"TYPE\",\"game_name\":\"Castle Quest\",\"orientation\":0,\"is_save\":true,\"menus\":[MENUS],"
                + "\"is_cheat\":true,\"core\":{\"id\":1,\"core_name\":\"CORE\",\"cheat_type\":2,\"file_name\":\"CORE_libretro_android.so\",\"sys_dir\":\"TYPE\","
                + "\"core_type\":\"TYPE\",\"bios\":[]},\"game_files\":[{\"file_path\":\"/roms/ID\",\"file_type\":\"rom\","
                + "\"file_name\":\"ID.EXT\",\"is_unzip\":false}]}}").replace("ID", String.valueOf(id)).replace("TYPE", type)
                .replace("CORE", core).replace("EXT", ext).replace("MENUS", menus);
        File rom = new File(MyApp.getInstance2().getCachePath() + "/roms/" + id + "/" + id + "." + ext);
        rom.getParentFile().mkdirs();
        Files.write(rom.toPath(), new byte[]{0x4e, 0x45, 0x53, 0x1a});
        SimulatorInstallDao row = new SimulatorInstallDao();
        row.setAppId(id);
        row.setUserId(-100);
        row.setCoreType(type);
        row.setAppJsonStr(json);
        row.save();
        BfUtils.saveAdConfig(GsonUtils.fromJson("{\"ad_app_id\":\"demo-app\",\"ad_splash_id\":\"splash-1\"}", AdConfig.class));
        Intent transit = new Intent(RuntimeEnvironment.getApplication(), SimulatorTransitGameActivity.class);
        transit.putExtra("appId", id);
        Robolectric.buildActivity(SimulatorTransitGameActivity.class, transit).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseSimulatorGameActivity activity = Robolectric.buildActivity(SimulatorGameLandActivity.class, game).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(activity.binding.gamePauseImage);
        return activity;
    }

    /** Clicks the game menu's entry with this title, as the player does. */
    static void menu(BaseSimulatorGameActivity activity, String title) {
        ItemRvSimulatorGameMenuItemBinding item = row(BaseSimulatorGameActivity.getMenuLandBinding(activity).rvMenu, title);
        Screens.click(item.menuItemView);
    }

    /** The bound row of a list whose texts hold this text (the first row when null). */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (text == null || texts(child).contains(text)) {
                return (T) DataBindingUtil.getBinding(child);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }

    static void confirm() {
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    }

    /** Enables Castle Quest's "Infinite lives" in the cheat menu and goes back to the game, as the player does. */
    static void infiniteLives(BaseSimulatorGameActivity activity) throws Exception {
        menu(activity, "金手指");
        Screens.idleUntil(() -> activity.cheatManagerFragment.getCheatListFragment(-1000) != null
                && !activity.cheatManagerFragment.getCheatListFragment(-1000).viewModel.getItems().isEmpty());
        SimulatorGameCheatListFragment all = activity.cheatManagerFragment.getCheatListFragment(-1000);
        Screens.click(((ItemRvSimulatorGameCheatGroupBinding) row(all.binding.srlBinding.rvList, "Infinite lives")).clRoot);
        Screens.click(BaseSimulatorGameActivity.getMenuLandBinding(activity).tvBack);
        Screens.idleUntil(() -> !RetroDroid.getCheats().isEmpty());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w780dp-h360dp-land") // the game screen turns the phone (sensorLandscape)
    public void pickedStateFileIsImportedAndLoads() throws Exception {
        BaseSimulatorGameActivity activity = openGame(101, "fc", "fceumm", "nes", "{\"id\":\"menu_save_manager\",\"label\":\"存档管理\"},"
                + "{\"id\":\"menu_cheat\",\"label\":\"金手指\"}");
        // a state this game saved (its quick save), picked later as a file, after the game went on with a cheat
        Screens.click(BaseSimulatorGameActivity.getMenuLandBinding(activity).tvQuickSaveState);
        File quick = new File(activity.retroViewData.getStatesDirectory(), "Castle Quest.state0");
        Screens.idleUntil(quick::isFile);
        byte[] saved = Files.readAllBytes(quick.toPath());
        File picked = new File(MyApp.getInstance2().getCachePath(), "picked/castle.state");
        picked.getParentFile().mkdirs();
        Files.write(picked.toPath(), saved);
        infiniteLives(activity);

        Screens.tapCentre(activity.binding.gamePauseImage);
        menu(activity, "存档管理");
        SimulatorGameStateManagerFragment manager = activity.stateManagerFragment;
        Screens.click(manager.binding.tvLocalImport);
        FilePickerManager.setData(Collections.singletonList(picked.getPath()));
        manager.onActivityResult(10401, Activity.RESULT_OK, null);
        Screens.idleUntil(() -> manager.importedListFragment != null
                && !manager.importedListFragment.viewModel.getItems().isEmpty());

        ItemRvSimulatorGameLocalStateBinding state = row(manager.importedListFragment.binding.srlCommon.rvList, null);
        Screens.click(state.loadText);
        confirm();
        assertArrayEquals(saved, RetroDroid.serializeState());
    }

    @Test
    public void savedLocalStateIsListedInTheStateMenu() throws Exception {
        BaseSimulatorGameActivity activity = openGame();
        File state = new File(activity.retroViewData.getStatesDirectory(), "Castle Quest.state0");
        state.getParentFile().mkdirs();
        Files.write(state.toPath(), new byte[]{3, 1, 4});
        menu(activity, "存档管理");
        SimulatorGameStateManagerFragment manager = activity.stateManagerFragment;
        Screens.idleUntil(() -> !manager.defaultListFragment.viewModel.getItems().isEmpty());
        assertEquals(state.getAbsolutePath(), ((SimulatorGameState) manager.defaultListFragment.viewModel.getItems().get(0)).getFilePath());
    }

    /**
     * In the turned game screen, 组合键's 全部分享 lists Castle Quest's shared key with its name and keys; its 使用 and 确定
     * add it to 我的 (the key editor opens for it, 保存); 我的's share icon shares it, listed under 我的分享 with its name
     * and keys, and its 删除 there takes the share back.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w780dp-h360dp-land")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sharedComboKeyIsUsedSharedAgainAndTakenBack() throws Exception {
        BaseSimulatorGameActivity activity = openGame(101, "fc", "fceumm", "nes", "{\"id\":\"menu_save_manager\",\"label\":\"存档管理\"}");
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":1,\"token\":\"demo-token-1\"}");
        RetrofitFactory.getInstance().setNeedsInit(true);
        try {
            menu(activity, "组合键");
            SimulatorCombinationKeyManagerFragment keys = activity.combinationKeyFragment;
            Screens.tapCentre(keys.binding.tvAllShare);
            Screens.idleUntil(() -> !keys.shareFragment.viewModel.getItems().isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View shared = (View) HomeTabTest.findText(keys.shareFragment.binding.srlCommon.rvList, "Jump + Fire").getParent();
            Screens.assertOnScreen(HomeTabTest.findText(shared, "AB"));
            Screens.png(shared, "combo-all-share");
            Screens.tapCentre(shared.findViewById(R.id.idIvUse));
            Screens.tapCentre(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            Screens.tapCentre(activity.keySettingsBinding.ivKeySettingSave);

            Screens.tapCentre(activity.binding.gamePauseImage);
            menu(activity, "组合键");
            Screens.tapCentre(keys.binding.tvMe);
            View mine = (View) HomeTabTest.findText(keys.combinationKeyFragment.binding.srlCommon.rvList, "Jump + Fire").getParent();
            Screens.tapCentre(mine.findViewById(R.id.idIvShare));
            Screens.tapCentre(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            Screens.tapCentre(keys.binding.tvMyShare);
            Screens.idleUntil(() -> !keys.myShareFragment.viewModel.getItems().isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View own = (View) HomeTabTest.findText(keys.myShareFragment.binding.srlCommon.rvList, "Jump + Fire").getParent();
            Screens.assertOnScreen(HomeTabTest.findText(own, "AB"));
            Screens.png(own, "combo-my-share");
            Screens.tapCentre(own.findViewById(R.id.idIvDelete));
            Screens.tapCentre(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            Screens.idleUntil(() -> keys.myShareFragment.viewModel.getItems().isEmpty());
            assertTrue(keys.myShareFragment.viewModel.getItems().isEmpty() && !server.items("hotkeys").contains("\"user_id\":1"));
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }

    @Test
    public void renderModeSwitchesTheShader() throws Exception {
        BaseSimulatorGameActivity activity = openGame();
        assertEquals(ShaderConfig.CRT.INSTANCE, activity.retroView.getShader());
        menu(activity, "渲染模式");
        Screens.click(activity.hdModeFragment.binding.vOpen);
        assertTrue(activity.retroView.getShader() instanceof ShaderConfig.CUT);
    }

    @Test
    public void aspectRatioChoiceReachesTheView() throws Exception {
        BaseSimulatorGameActivity activity = openGame();
        menu(activity, "页面设置");
        Screens.click(activity.aspectRatioFragment.binding.aspectRatio169Rb);
        assertEquals(GLRetroView.GameAspectRatioType.Ratio_16_9, activity.retroView.getGameAspectRatioType());
    }

    @Test
    public void ndsScreenLayoutReachesTheCore() throws Exception {
        BaseSimulatorGameActivity activity = openGame(202, "nds", "melonds", "nds",
                "{\"id\":\"menu_screen_layout\",\"label\":\"屏幕布局\"}");
        menu(activity, "屏幕布局");
        SimulatorGameCoreSettingFragment layouts = activity.getCoreSettingFragment("menu_screen_layout", false);
        int topBottom = 0;
        while (!"top-bottom".equals(layouts.variableItems.get(topBottom).getValue())) topBottom++;
        row(layouts.binding.rvContent, null);
        View item = layouts.binding.rvContent.findViewHolderForAdapterPosition(topBottom).itemView;
        Screens.click(((ItemRvSimulatorGameCoreSettingBinding) DataBindingUtil.getBinding(item)).clRoot);
        String layout = null;
        for (Variable v : RetroDroid.getVariables()) {
            if ("melonds_screen_layout1".equals(v.getKey())) layout = v.getValue();
        }
        assertEquals("top-bottom", layout);
    }

    @Test
    public void ndsFilteringDefaultReachesTheCore() throws Exception {
        openGame(202, "nds", "melonds", "nds", "{\"id\":\"menu_screen_layout\",\"label\":\"屏幕布局\"}");
        String filtering = null;
        for (Variable v : RetroDroid.getVariables()) {
            if ("melonds_opengl_filtering".equals(v.getKey())) filtering = v.getValue();
        }
        assertEquals("linear", filtering);
    }

    @Test
    public void cheatEnabledInTheMenuReachesTheCore() throws Exception {
        // Castle Quest, a NES game downloaded and opened from its detail page, on the core the stand-in serves.
        BaseSimulatorGameActivity activity = ItemSimulatorCommonDownloadHelperTest.downloadAndPlay(101);
        Screens.click(activity.binding.gamePauseImage);
        infiniteLives(activity);
        assertEquals("[SXIOPO]", RetroDroid.getCheats().values().toString());
    }

    @Test
    public void catalogGamesMenuOpensStatesPageAndKeySettings() throws Exception {
        // Castle Quest, a NES game of the catalog, downloaded and opened from its detail page: the menus the server gives it
        BaseSimulatorGameActivity activity = ItemSimulatorCommonDownloadHelperTest.downloadAndPlay(101);
        Screens.click(activity.binding.gamePauseImage);
        menu(activity, "存档管理");
        Screens.idleUntil(() -> activity.stateManagerFragment != null && activity.stateManagerFragment.isVisible());
        menu(activity, "页面设置");
        Screens.click(activity.aspectRatioFragment.binding.aspectRatio169Rb);
        assertEquals(GLRetroView.GameAspectRatioType.Ratio_16_9, activity.retroView.getGameAspectRatioType());
        menu(activity, "按键设置");
        float size = activity.keyboardInfos.get(0).getScale();
        Screens.click(activity.keySettingsBinding.tvSizeSubtract);
        assertEquals(size - 0.2f, activity.keyboardInfos.get(0).getScale(), 0.001f);
    }

    @Test
    public void cheatMadeInACatalogGameIsStored() throws Exception {
        BaseSimulatorGameActivity activity = ItemSimulatorCommonDownloadHelperTest.downloadAndPlay(101);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":1,\"token\":\"demo-token-1\"}");
        RetrofitFactory.getInstance().setNeedsInit(true);
        try {
            Screens.click(activity.binding.gamePauseImage);
            menu(activity, "金手指");
            assertEquals(View.VISIBLE, activity.cheatManagerFragment.binding.tvCreate.getVisibility());
            Screens.click(activity.cheatManagerFragment.binding.tvCreate);
            SimulatorCreateCheatDialogFragment create = Screens.find(activity.cheatManagerFragment.getChildFragmentManager(), SimulatorCreateCheatDialogFragment.class);
            create.binding.etCheatTitle.setText("Max lives");
            create.binding.etCheatData.setText("GXXZZLVI");
            Screens.click(create.binding.tvSave);
            Screens.idleUntil(() -> server.items("cheats").contains("Max lives"));
            assertTrue(server.items("cheats").contains("\"cheat_code\":\"GXXZZLVI\""));
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }

    /** 金手指 → +新建金手指 → 一键解析 with two codes → 保存: both are stored as cheats of their own and listed under 我的. */
    @Test
    public void twoCodesParsedAndSavedAreListed() throws Exception {
        BaseSimulatorGameActivity activity = ItemSimulatorCommonDownloadHelperTest.downloadAndPlay(101);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":1,\"token\":\"demo-token-1\"}");
        RetrofitFactory.getInstance().setNeedsInit(true);
        try {
            Screens.click(activity.binding.gamePauseImage);
            menu(activity, "金手指");
            Screens.tapCentre(activity.cheatManagerFragment.binding.tvCreate);
            SimulatorCreateCheatDialogFragment create = Screens.find(activity.cheatManagerFragment.getChildFragmentManager(), SimulatorCreateCheatDialogFragment.class);
            Screens.tapCentre(create.binding.tvOneKeyAnalysis);
            com.mitanor.market.ui.dialog.SimulatorBatchParseCheatDialogFragment batch = Screens.find(create.getChildFragmentManager(), com.mitanor.market.ui.dialog.SimulatorBatchParseCheatDialogFragment.class);
            batch.binding.cheatData.setText("GXXZZLVI\nAEKPTZGA");
            Screens.tapCentre(batch.binding.save);
            Screens.idleUntil(() -> activity.cheatManagerFragment.getCheatListFragment(2) != null && activity.cheatManagerFragment.getCheatListFragment(2).viewModel.getItems().size() >= 2);
            String mine = activity.cheatManagerFragment.getCheatListFragment(2).viewModel.getItems().toString();
            assertTrue(mine, server.items("cheats").contains("\"cheat_code\":\"GXXZZLVI\"") && server.items("cheats").contains("\"cheat_code\":\"AEKPTZGA\""));
            assertTrue(mine, row(activity.cheatManagerFragment.getCheatListFragment(2).binding.srlBinding.rvList, "AEKPTZGA") != null);
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }

    @Test
    public void pickedIpsPatchRelaunchesTheGameWithIt() throws Exception {
        BaseSimulatorGameActivity activity = openGame(301, "fbneo", "fbneo", "zip", "{\"id\":\"menu_ips_patch\",\"label\":\"IPS补丁\"}");
        // the patch's file, downloaded when it was first enabled
        File ips = new File(MyApp.getInstance2().getFilesDir().getAbsolutePath() + "/system/fbneo/fbneo/ips/Castle Quest/kof97_boss.ips");
        ips.getParentFile().mkdirs();
        Files.write(ips.toPath(), new byte[]{'P', 'A', 'T', 'C', 'H'});
        menu(activity, "IPS补丁");
        Screens.idleUntil(() -> !activity.ipsListFragment.viewModel.getItems().isEmpty());
        Screens.click(((ItemRvSimulatorGameIpsBinding) row(activity.ipsListFragment.binding.srlCommon.rvList, "Boss Hack")).enableView);

        // the restart screen hands the game config with the patch on to the transit screen, which opens the game again
        Screens.idleUntil(() -> activity.isFinishing());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimulatorRestartActivity.class.getName(), restart.getComponent().getClassName());
        Robolectric.buildActivity(SimulatorRestartActivity.class, restart).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent transit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(SimulatorTransitGameActivity.class, transit).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseSimulatorGameActivity relaunched = Robolectric.buildActivity(SimulatorGameLandActivity.class, game).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, relaunched.ipsInfo.getId());
        assertEquals("ips\tkof97_boss.ips\t\n", new String(Files.readAllBytes(
                new File(ips.getParentFile(), "kof97_boss.dat").toPath())));
        String patch = null;
        for (Variable v : RetroDroid.getVariables()) {
            if ("fbneo-ips-Castle Quest-0".equals(v.getKey())) patch = v.getValue();
        }
        assertEquals("enabled", patch);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w780dp-h360dp-land") // the game screen turns the phone (sensorLandscape)
    public void onlineStateIsDownloadedAndLoads() throws Exception {
        // free space on the device, or the download of the state is refused
        ShadowStatFs.registerStats(MyApp.getInstance2().getCachePath(), 100000, 50000, 50000);
        BaseSimulatorGameActivity activity = openGame(101, "fc", "fceumm", "nes", "{\"id\":\"menu_save_manager\",\"label\":\"存档管理\"},"
                + "{\"id\":\"menu_cheat\",\"label\":\"金手指\"}");
        infiniteLives(activity);
        Screens.tapCentre(activity.binding.gamePauseImage);
        menu(activity, "存档管理");
        SimulatorGameStateManagerFragment manager = activity.stateManagerFragment;
        Screens.click(manager.binding.tvShare);
        Screens.idleUntil(() -> manager.shareListFragment != null && !manager.shareListFragment.viewModel.getItems().isEmpty());
        ItemRvSimulatorGameOnlineStateBinding state = row(manager.shareListFragment.binding.iSrl.rvList, "Before the castle");
        Screens.click(state.tvLoad);
        confirm();

        // the state file as the server hands it out (saved with no cheat on) is downloaded to the game's online states and
        // loaded from there: the game goes on without the cheat the player had turned on
        File online = new File(activity.retroViewData.getStatesDirectory(), "online/101-1.state");
        Screens.idleUntil(() -> online.length() == 40 && RetroDroid.getCheats().isEmpty());
        assertTrue(RetroDroid.getCheats().isEmpty());
    }

    @Test
    public void localStateIsSharedThroughBos() throws Exception {
        BaseSimulatorGameActivity activity = openGame(101, "fc", "fceumm", "nes", "{\"id\":\"menu_save_manager\",\"label\":\"存档管理\"}");
        // a state saved on this device, its screenshot beside it
        File state = new File(activity.retroViewData.getStatesDirectory(), "Castle Quest.state0");
        state.getParentFile().mkdirs();
        Files.write(state.toPath(), new byte[]{3, 1, 4});
        Files.write(new File(state.getParent(), "Castle Quest_state0.jpeg").toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 9});
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        RetrofitFactory.getInstance().setNeedsInit(true);
        try {
            menu(activity, "存档管理");
            SimulatorGameStateManagerFragment manager = activity.stateManagerFragment;
            Screens.idleUntil(() -> !manager.defaultListFragment.viewModel.getItems().isEmpty());
            Screens.click(((ItemRvSimulatorGameLocalStateBinding) row(manager.defaultListFragment.binding.srlCommon.rvList, null)).shareText);

            SimulatorShareStateDialogFragment share = Screens.find(activity.getSupportFragmentManager(), SimulatorShareStateDialogFragment.class);
            share.binding.stateTitleEdit.setText("By the moat");
            Screens.click(share.binding.shareText);
            Screens.idleUntil(() -> server.items("saves").contains("By the moat"));
            JsonObject save = null;
            for (JsonElement e : JsonParser.parseString(server.items("saves")).getAsJsonArray()) {
                if (e.toString().contains("By the moat")) save = e.getAsJsonObject();
            }
            assertArrayEquals(new byte[]{3, 1, 4}, server.object("/files/bos/v1/mitanor-res/" + save.get("save_url").getAsString()));
            assertArrayEquals(new byte[]{(byte) 0xff, (byte) 0xd8, 9}, server.object("/files/bos/v1/mitanor-res/" + save.get("img").getAsString()));
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w780dp-h360dp-land") // the game screen turns the phone (sensorLandscape)
    public void myOnlineStateSharedAgainIsEditedOnTheServer() throws Exception {
        BaseSimulatorGameActivity activity = openGame(101, "fc", "fceumm", "nes", "{\"id\":\"menu_save_manager\",\"label\":\"存档管理\"}");
        // signed in as the state's uploader
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        RetrofitFactory.getInstance().setNeedsInit(true);
        try {
            menu(activity, "存档管理");
            SimulatorGameStateManagerFragment manager = activity.stateManagerFragment;
            Screens.click(manager.binding.tvMy);
            Screens.idleUntil(() -> manager.myListFragment != null && !manager.myListFragment.viewModel.getItems().isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Screens.swipeUp(manager.myListFragment.binding.iSrl.rvList); // the state lies below the window's foot
            Screens.swipeUp(manager.myListFragment.binding.iSrl.rvList);
            View kept = com.mitanor.market.ui.fragment.home.HomeTabTest.findText(manager.myListFragment.binding.iSrl.rvList, "Kept for later");
            Screens.tapCentre(((View) kept.getParent()).findViewById(R.id.idTvShare)); // 分享 shows on a state not yet public

            SimulatorEditShareStateDialogFragment share = Screens.find(activity.getSupportFragmentManager(), SimulatorEditShareStateDialogFragment.class);
            Screens.tapCentre(share.binding.stateTitleEdit);
            share.binding.stateTitleEdit.setText("At the gate");
            for (int i = 0; i < 3; i++) Screens.swipeUp(share.getDialog().getWindow().getDecorView()); // to the 公开分享 switch, below the turned phone's window
            Screens.tapCentre(share.binding.publicView); // shared publicly
            Screens.tapCentre(share.binding.shareText);
            Screens.idleUntil(() -> server.items("saves").contains("At the gate"));
            for (JsonElement e : JsonParser.parseString(server.items("saves")).getAsJsonArray()) {
                if (e.toString().contains("Kept for later") || e.toString().contains("At the gate")) {
                    assertEquals(e.toString(), "At the gate", e.getAsJsonObject().get("title").getAsString());
                    assertEquals(e.toString(), 1, e.getAsJsonObject().get("is_public").getAsInt());
                }
            }
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }

    /** 快速存档 → 存档管理 → 本机存档's 分享 → a title → 分享: the state goes up with the picture taken when the menu opened, and is listed under 我的 with it and the time it was shared. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w780dp-h360dp-land") // the game screen turns the phone (sensorLandscape)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void quickSavedStateIsSharedWithItsPicture() throws Exception {
        BaseSimulatorGameActivity activity = openGame(101, "fc", "fceumm", "nes", "{\"id\":\"menu_save_manager\",\"label\":\"存档管理\"}");
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        RetrofitFactory.getInstance().setNeedsInit(true);
        try {
            File shot = new File(activity.retroViewData.getStatesDirectory(), "Castle Quest_img_tmp.jpeg");
            Screens.idleUntil(() -> shot.length() > 0); // the menu's picture, written off the main thread as the menu opens
            Screens.tapCentre(BaseSimulatorGameActivity.getMenuLandBinding(activity).tvQuickSaveState);
            File picture = new File(activity.retroViewData.getStatesDirectory(), "Castle Quest_state0.jpeg");
            Screens.idleUntil(() -> picture.length() > 0); // the save copies it on an IO thread
            assertTrue(picture.length() > 0);
            menu(activity, "存档管理");
            SimulatorGameStateManagerFragment manager = activity.stateManagerFragment;
            Screens.tapCentre(manager.binding.tvDefault);
            Screens.idleUntil(() -> !manager.defaultListFragment.viewModel.getItems().isEmpty());
            RecyclerView states = manager.defaultListFragment.binding.srlCommon.rvList;
            View shareText = HomeTabTest.findText(states, "分享");
            int[] list = new int[2], at = new int[2];
            states.getLocationOnScreen(list);
            do { // the row's 分享 lies below the foot of the turned phone's list
                Screens.swipeUp(states);
                shareText.getLocationOnScreen(at);
            } while (at[1] + shareText.getHeight() > list[1] + states.getHeight());
            Screens.png(states, "quick-saved-state-local");
            Screens.tapCentre(shareText);
            SimulatorShareStateDialogFragment share = Screens.find(activity.getSupportFragmentManager(), SimulatorShareStateDialogFragment.class);
            Screens.tapCentre(share.binding.stateTitleEdit);
            share.binding.stateTitleEdit.setText("Quick save");
            Screens.tapCentre(share.binding.shareText);
            Screens.idleUntil(() -> server.items("saves").contains("Quick save"));
            JsonObject save = null;
            for (JsonElement e : JsonParser.parseString(server.items("saves")).getAsJsonArray()) {
                if (e.toString().contains("Quick save")) save = e.getAsJsonObject();
            }
            assertArrayEquals(Files.readAllBytes(picture.toPath()), server.object("/files/bos/v1/mitanor-res/" + save.get("img").getAsString()));

            Screens.tapCentre(manager.binding.tvMy);
            Screens.idleUntil(() -> manager.myListFragment != null && manager.myListFragment.viewModel.getItems().toString().contains("Quick save"));
            RecyclerView mine = manager.myListFragment.binding.iSrl.rvList;
            for (int i = 0; i < 5; i++) Screens.swipeUp(mine); // listed below the player's two earlier states
            View title = HomeTabTest.findText(mine, "Quick save");
            ItemRvSimulatorGameOnlineStateBinding row = DataBindingUtil.getBinding((View) title.getParent());
            Screens.idleUntil(() -> row.ivThumb.getDrawable() != null); // its picture, fetched from the object storage
            Screens.assertOnScreen(row.ivThumb);
            assertTrue(row.ivThumb.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            // the time it was shared (it read 1970-01-01 00:00: the stand-in stored no updated_at)
            assertEquals(app.storage2.DateTimeUtils.formatMillisWith(save.get("created_at").getAsLong() * 1000L, "yyyy-MM-dd HH:mm"), row.tvModifyTime.getText().toString());
            Screens.png(row.getRoot(), "quick-saved-state-mine");
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }
}
