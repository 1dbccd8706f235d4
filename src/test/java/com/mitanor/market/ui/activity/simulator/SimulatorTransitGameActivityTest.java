package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.SimulatorGameActivity;
import com.mitanor.market.simulator.SimulatorGameLandActivity;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.utils.BfUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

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
     * The emulator tab opens a game's detail page (SimulatorGameDetailActivity.start); the game it loads from the API
     * stand-in is kept as its download leaves it (its row for the guest, its ROM and its core on disk) and played:
     * SimulatorTransitGameActivity routes it, and the screen it starts is returned.
     */
    static Intent playedFromDetail(int appId, byte[] rom) throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
        SimulatorGameDetailActivity.start(appId);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SimulatorGameDetailActivity detail = Robolectric.buildActivity(SimulatorGameDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getGame().get() != null);
        AppJsonSimulator game = detail.viewModel.getGame().get();
        Bundle config = GameConfigFactory.buildGameConfig(game).toBundle();
        File romFile = new File(config.getString("gameFilePath"));
        romFile.getParentFile().mkdirs();
        Files.write(romFile.toPath(), rom);
        File core = new File(config.getString("coreFilePath"));
        core.getParentFile().mkdirs();
        Files.write(core.toPath(), new byte[]{0x7f, 'E', 'L', 'F'});
        SimulatorInstallDao row = new SimulatorInstallDao();
        row.setAppId(appId);
        row.setUserId(-100);
        row.setCoreType(game.getSimulatorGameBean().getCoreType());
        row.setAppJsonStr(GsonUtils.toJson(game));
        row.save();
        BfUtils.saveAdConfig(GsonUtils.fromJson("{\"ad_app_id\":\"demo-app\",\"ad_splash_id\":\"splash-1\"}", AdConfig.class));
        Intent transit = new Intent(RuntimeEnvironment.getApplication(), SimulatorTransitGameActivity.class).putExtra("appId", appId);
        Robolectric.buildActivity(SimulatorTransitGameActivity.class, transit).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
