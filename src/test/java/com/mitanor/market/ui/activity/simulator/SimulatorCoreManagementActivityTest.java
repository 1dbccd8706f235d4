package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorImport;
import com.mitanor.market.databinding.ItemRvSimulatorCoreDownloadBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.fragment.simulator.SimulatorCoreAllListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorLocalImportGameListFragment;
import com.mitanor.market.viewmodel.activity.MainVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/**
 * Game management (the emulator tab's local-games button): the local list shows the games the user imported, the
 * core list the cores the API offers and how many games each runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorCoreManagementActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        SpUtils.getInstance().putString("userInfo",
                "{\"user_id\":2,\"username\":\"player\",\"name\":\"Player\",\"level\":1,\"token\":\"demo-token-2\"}");
    }

    @After
    public void tearDown() {
        server.stop();
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
    }

    @Test
    public void localListShowsImportedGameAndCoreListTheApisCores() throws Exception {
        // The main screen caches the default cores at start.
        new MainVM().loadSimulatorCores();
        Screens.idleUntil(() -> MyApp.getInstance2().getSimulatorCores().containsKey("fc"));
        // A ROM the user imported (LocalSimulatorImportActivity stores it so).
        File rom = new File(RuntimeEnvironment.getApplication().getFilesDir(), "homebrew.nes");
        Files.write(rom.toPath(), new byte[]{0x4e, 0x45, 0x53, 0x1a});
        SimulatorImport imported = new SimulatorImport();
        imported.setAppName("My Homebrew");
        imported.setCoreType("fc");
        imported.setCoreName("fceumm");
        imported.setCoreTitle("FCEUmm");
        imported.setFileName(rom.getName());
        imported.setFilePath(rom.getPath());
        imported.setUserId(2);
        imported.save();

        SimulatorCoreManagementActivity page = Robolectric.buildActivity(SimulatorCoreManagementActivity.class).setup().get();
        page.tabPart.getIndicatorViewPager().setCurrentItem(1, false);
        Screens.idleUntil(() -> {
            SimulatorLocalImportGameListFragment f = Screens.find(page.getSupportFragmentManager(), SimulatorLocalImportGameListFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        SimulatorLocalImportGameListFragment local = Screens.find(page.getSupportFragmentManager(), SimulatorLocalImportGameListFragment.class);
        assertNotNull(local);
        assertEquals(1, local.viewModel.getItems().size());
        assertEquals("My Homebrew", ((AppJsonSimulator) local.viewModel.getItems().get(0)).getName());

        page.tabPart.getIndicatorViewPager().setCurrentItem(2, false);
        Screens.idleUntil(() -> {
            SimulatorCoreAllListFragment f = Screens.find(page.getSupportFragmentManager(), SimulatorCoreAllListFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        SimulatorCoreAllListFragment cores = Screens.find(page.getSupportFragmentManager(), SimulatorCoreAllListFragment.class);
        assertNotNull(cores);
        assertEquals("fceumm", ((AppJsonSimulator.SimulatorCoreBean) cores.viewModel.getItems().get(0)).getCoreName());
    }

    /** The 核心 tab's rows count the games each core runs: FCEUmm runs Castle Quest and Kart Rally, Snes9x Sky Shooter. */
    @Test
    public void coreListCountsEachCoresGames() throws Exception {
        new MainVM().loadSimulatorCores();
        Screens.idleUntil(() -> MyApp.getInstance2().getSimulatorCores().containsKey("fc"));
        SimulatorCoreManagementActivity page = Robolectric.buildActivity(SimulatorCoreManagementActivity.class).setup().get();
        page.tabPart.getIndicatorViewPager().setCurrentItem(2, false);
        Screens.idleUntil(() -> {
            SimulatorCoreAllListFragment f = Screens.find(page.getSupportFragmentManager(), SimulatorCoreAllListFragment.class);
            return f != null && f.viewModel.getItems().size() > 1;
        });
        RecyclerView list = Screens.find(page.getSupportFragmentManager(), SimulatorCoreAllListFragment.class).binding.includeSrlCommon.rvList;
        Screens.layOut(list);
        shadowOf(Looper.getMainLooper()).idle();
        ItemRvSimulatorCoreDownloadBinding fceumm = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        ItemRvSimulatorCoreDownloadBinding snes9x = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("FCEUmm", fceumm.coreName.getText().toString());
        assertEquals("版本：1.12  |  游戏：2款", fceumm.coreVerGameNum.getText().toString());
        assertEquals("Snes9x", snes9x.coreName.getText().toString());
        assertEquals("版本：1.20  |  游戏：1款", snes9x.coreVerGameNum.getText().toString());
    }

    /** On the 已安装 tab of the PS2 core (whose bus flag shows the item), a touch at PS2工具 opens its tools, and 启动环境修复 asks to confirm. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void ps2ToolsOpenTheRepairConfirm() throws Exception {
        SimulatorCoreManagementActivity page = Robolectric.buildActivity(SimulatorCoreManagementActivity.class).setup().get();
        com.blankj.utilcode.util.BusUtils.post("is_show_ps2_reset_bios_tag", true); // as the tab posts for the ps2 core
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tapCentre(page.ps2ToolsItem.getActionView());
        Screens.tapCentre(page.repairPopup.getContentView().findViewById(com.mitanor.market.R.id.action_ps2_repair));
        org.junit.Assert.assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The emulator tab's local-games icon opens this page; a touch at an imported game opens its sheet, whose 编辑 (no words before) opens the import page on it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aLocalGamesSheetEditsTheGameAtItsWords() throws Exception {
        ads.recommend.AdManager.baseUrl = server.url();
        app.minigame.ChoicenessMiniGameApi.baseUrl = server.url();
        SimulatorImport imported = new SimulatorImport();
        imported.setAppName("My Homebrew");
        imported.setCoreType("fc");
        imported.setFilePath(new File(RuntimeEnvironment.getApplication().getFilesDir(), "homebrew.nes").getPath());
        imported.setUserId(2);
        imported.save();
        try {
            editFromTheSheet(imported);
        } finally {
            imported.delete(); // the database outlives the test
        }
    }

    private void editFromTheSheet(SimulatorImport imported) throws Exception {
        android.content.Intent tab = new android.content.Intent(RuntimeEnvironment.getApplication(), com.mitanor.market.ui.activity.MainActivity.class).putExtra("main_tab_index", 1);
        androidx.fragment.app.FragmentActivity main = Robolectric.buildActivity(com.mitanor.market.ui.activity.MainActivity.class, tab).setup().get();
        com.mitanor.market.ui.fragment.simulator.SimulatorHomeFragment home = Screens.find(main.getSupportFragmentManager(), com.mitanor.market.ui.fragment.simulator.SimulatorHomeFragment.class);
        Screens.tapCentre(home.binding.localGamesImage);
        android.content.Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimulatorCoreManagementActivity.class.getName(), open.getComponent().getClassName());
        SimulatorCoreManagementActivity page = Robolectric.buildActivity(SimulatorCoreManagementActivity.class, open).setup().get();
        page.tabPart.getIndicatorViewPager().setCurrentItem(1, false);
        Screens.idleUntil(() -> Screens.find(page.getSupportFragmentManager(), SimulatorLocalImportGameListFragment.class) != null
                && com.mitanor.market.ui.fragment.home.HomeTabTest.findText(page.getWindow().getDecorView(), "My Homebrew") != null);
        Screens.tapCentre(com.mitanor.market.ui.fragment.home.HomeTabTest.findText(page.getWindow().getDecorView(), "My Homebrew"));
        com.mitanor.market.ui.dialog.SimulatorCoreLocalGameMoreDialogFragment sheet = Screens.find(page.getSupportFragmentManager(), com.mitanor.market.ui.dialog.SimulatorCoreLocalGameMoreDialogFragment.class);
        Screens.tapCentre(com.mitanor.market.ui.fragment.home.HomeTabTest.findText(sheet.getDialog().getWindow().getDecorView(), "编辑"));
        android.content.Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocalSimulatorImportActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(imported.getId(), edit.getIntExtra("simulator_import_edit_id", 0));
    }
}
