package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.SimulatorGameActivity;
import com.mitanor.market.simulator.util.BiosDataManager;
import com.mitanor.market.simulator.util.SimulatorCoreDataManager;
import com.mitanor.market.simulator.SimulatorGameLandActivity;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.utils.BfUtils;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.fragment.simulator.ClassifySimulatorGameListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import ads.recommend.AdManager;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/**
 * Play a downloaded game: the download helper hands the game to SimulatorTransitGameActivity, which (ad stand-in: no
 * fill) opens the runtime of the game's core type with the game config bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorTransitGameActivityTest {

    /** A downloaded game as SimulatorInstallDao keeps it for a guest (user -100), its ROM on disk. */
    private static AppJsonSimulator installed(int id, String coreType, String coreName, int orientation) throws Exception {
        String json = "{\"id\":" + id + ",\"name\":\"Game " + id + "\",\"logo\":\"/files/app-" + id + ".png\","
                + "\"emulator_game\":{\"id\":" + id + ",\"app_id\":" + id + ",\"core_type\":\"" + coreType + "\","
                + "\"orientation\":" + orientation + ",\"core\":{\"id\":1,\"core_name\":\"" + coreName + "\","
                + "\"file_name\":\"" + coreType + "_libretro_android.so\",\"sys_dir\":\"" + coreType + "\",\"core_type\":\""
                + coreType + "\",\"bios\":[]},\"game_files\":[{\"file_path\":\"/roms/" + id + "\",\"file_type\":\"rom\","
                + "\"file_name\":\"" + id + ".bin\",\"is_unzip\":false}]}}";
        File rom = new File(MyApp.getInstance2().getCachePath() + "/roms/" + id + "/" + id + ".bin");
        rom.getParentFile().mkdirs();
        Files.write(rom.toPath(), new byte[]{1, 2, 3});
        SimulatorInstallDao row = new SimulatorInstallDao();
        row.setAppId(id);
        row.setUserId(-100);
        row.setCoreType(coreType);
        row.setAppJsonStr(json);
        row.save();
        return GsonUtils.fromJson(json, AppJsonSimulator.class);
    }

    /**
     * The emulator tab's rank page lists the game from the API stand-in; its row opens the game's detail page; once
     * downloaded (its row for the guest, its ROM, its core and its BIOS on disk and their versions kept, as the
     * downloads leave them), the page's button (启动) starts it: SimulatorTransitGameActivity routes it, and the screen
     * it starts is returned.
     */
    static Intent playedFromDetail(int appId, byte[] rom) throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
        // the agreement accepted, the ad and mini-game hosts on the API stand-in too
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        AdManager.baseUrl = RetrofitFactory.baseUrl;
        ChoicenessMiniGameApi.baseUrl = RetrofitFactory.baseUrl;
        // a device outside mainland China on wifi, with storage and installing granted
        MyApp.getInstance2().setIpIsCn(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        BfUtils.saveAdConfig(GsonUtils.fromJson("{\"ad_app_id\":\"demo-app\",\"ad_splash_id\":\"splash-1\"}", AdConfig.class));
        SimulatorGameDetailActivity page = fromEmulatorTab(appId);
        AppJsonSimulator game = page.viewModel.getGame().get();
        Bundle config = GameConfigFactory.buildGameConfig(game).toBundle();
        File romFile = new File(config.getString("gameFilePath"));
        romFile.getParentFile().mkdirs();
        Files.write(romFile.toPath(), rom);
        AppJsonSimulator.SimulatorCoreBean core = game.getSimulatorGameBean().getSimulatorCore();
        File coreFile = new File(GameConfigFactory.getCorePath(core.getFileName()));
        coreFile.getParentFile().mkdirs();
        Files.write(coreFile.toPath(), new byte[]{0x7f, 'E', 'L', 'F'});
        SimulatorCoreDataManager.INSTANCE.putCore(core.getCoreName(), core.getVersionCode());
        for (AppJsonSimulator.SimulatorBiosBean bios : GameConfigFactory.getBiosList(game.getSimulatorGameBean(), core)) {
            File biosFile = new File(GameConfigFactory.getBiosFilePath(bios.getBiosPath(), core.getSystemDir(), core.getCoreDirName(), bios.getFileName()));
            biosFile.getParentFile().mkdirs();
            Files.write(biosFile.toPath(), new byte[]{'B', 'I', 'O', 'S'});
            BiosDataManager.INSTANCE.putBios(bios.getBiosName(), bios.getVersionCode());
        }
        SimulatorInstallDao row = new SimulatorInstallDao();
        row.setAppId(appId);
        row.setUserId(-100);
        row.setCoreType(game.getSimulatorGameBean().getCoreType());
        row.setAppJsonStr(GsonUtils.toJson(game));
        row.save();

        page.binding.gameButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent transit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimulatorTransitGameActivity.class.getName(), transit.getComponent().getClassName());
        ActivityController<SimulatorTransitGameActivity> routing = Robolectric.buildActivity(SimulatorTransitGameActivity.class, transit).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screens the game was started from close, so that work still running when the test ends can't lay them out
        // while Robolectric sets up the next test, before its application is set.
        routing.pause().stop().destroy();
        detailPage.pause().stop().destroy();
        mainScreen.destroy();
        return played;
    }

    /** The main screen, stopped under the detail page, and the detail page that fromEmulatorTab opened. */
    private static ActivityController<MainActivity> mainScreen;
    private static ActivityController<SimulatorGameDetailActivity> detailPage;

    /** The main screen's emulator tab, its rank page, the game's row tapped: the detail page it opens. */
    private static SimulatorGameDetailActivity fromEmulatorTab(int appId) throws Exception {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab_index", 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, tab).setup();
        FragmentManager fm = main.get().getSupportFragmentManager();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.find(fm, SimulatorHomeFragment.class).binding.contentPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        ClassifySimulatorGameListFragment rank = Screens.find(fm, ClassifySimulatorGameListFragment.class);
        Screens.idleUntil(() -> rank.viewModel.getItems().stream().anyMatch(g -> ((AppJsonSimulator) g).getId() == appId));
        int row = 0;
        while (((AppJsonSimulator) rank.viewModel.getItems().get(row)).getId() != appId) row++;
        RecyclerView list = rank.binding.includeSrlCommon.rvList;
        Screens.layOut(list);
        shadowOf(Looper.getMainLooper()).idle();
        // The detail page sets its button (启动 or only a hint) from the cores at hand when the game's answer comes in, so
        // the main screen's core list answer must be in before the page opens.
        Screens.idleUntil(() -> !MyApp.getInstance2().getSimulatorCores().isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.click(list.findViewHolderForAdapterPosition(row).itemView);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimulatorGameDetailActivity.class.getName(), open.getComponent().getClassName());
        // the detail page covers the main screen
        main.pause().stop();
        mainScreen = main;
        detailPage = Robolectric.buildActivity(SimulatorGameDetailActivity.class, open).setup();
        SimulatorGameDetailActivity detail = detailPage.get();
        Screens.idleUntil(() -> detail.viewModel.getGame().get() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private static Intent play(AppJsonSimulator game) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulatorTransitGameActivity.class);
        intent.putExtra("app_detail", game);
        Robolectric.buildActivity(SimulatorTransitGameActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachCoreTypeOpensItsRuntime() throws Exception {
        // the splash stores the ad config; the ad stand-in has no fill, so the game starts straight away
        BfUtils.saveAdConfig(GsonUtils.fromJson("{\"ad_app_id\":\"demo-app\",\"ad_splash_id\":\"splash-1\"}", AdConfig.class));

        Intent fc = play(installed(101, "fc", "fceumm", 0));
        assertEquals(SimulatorGameLandActivity.class.getName(), fc.getComponent().getClassName());
        assertEquals(MyApp.getInstance2().getCachePath() + "/roms/101/101.bin", fc.getStringExtra("gameFilePath"));
        assertEquals(101, ((AppJsonSimulator) fc.getParcelableExtra("app_detail")).getId());
        assertEquals(SimulatorGameActivity.class.getName(), play(installed(102, "gba", "mgba", 1)).getComponent().getClassName());
        assertEquals(PpssppActivity.class.getName(), play(installed(103, "psp", "ppsspp", 0)).getComponent().getClassName());
        assertEquals(J2MEGameActivity.class.getName(), play(installed(104, "java", "j2me", 0)).getComponent().getClassName());
        Intent ps2 = play(installed(105, "ps2", "bysx2", 0));
        assertEquals(EmulationActivity.class.getName(), ps2.getComponent().getClassName());
        assertNotNull(ps2.getStringExtra("ps2_launch_id"));
    }

    @Test
    public void aGameStartsWithNoAdConfigStored() throws Exception {
        Intent fc = play(installed(107, "fc", "fceumm", 0));
        assertNotNull(fc);
        assertEquals(SimulatorGameLandActivity.class.getName(), fc.getComponent().getClassName());
    }

    @Test
    public void missingRomStartsNoGame() throws Exception {
        BfUtils.saveAdConfig(GsonUtils.fromJson("{\"ad_app_id\":\"demo-app\",\"ad_splash_id\":\"splash-1\"}", AdConfig.class));
        AppJsonSimulator game = installed(106, "fc", "fceumm", 0);
        new File(MyApp.getInstance2().getCachePath() + "/roms/106/106.bin").delete();
        Intent next = play(game);
        // back to the main screen instead of a game
        assertEquals("com.mitanor.market.ui.activity.MainActivity", next.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
