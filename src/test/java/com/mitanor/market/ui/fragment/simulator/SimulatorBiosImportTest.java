package com.mitanor.market.ui.fragment.simulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.simulator.SimulatorGameLandActivity;
import com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.utils.BfUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import me.renranex.filepicker.config.FilePickerManager;

/**
 * In game, the resource manager's BIOS tab imports the BIOS file the user picks: it is copied to the core's system
 * folder, where the emulator reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorBiosImportTest {

    /** An installed game (fc core, its ROM on disk) opened as SimulatorTransitGameActivity routes it. */
    private static BaseSimulatorGameActivity openGame() throws Exception {
        String json = "{\"id\":202,\"name\":\"Castle Quest\",\"emulator_game\":{\"id\":202,\"app_id\":202,"
                + "\"core_type\":\"fc\",\"game_name\":\"Castle Quest\",\"game_serial\":\"CQ-202\",\"orientation\":0,"
                + "\"menus\":[{\"id\":\"menu_game_resource\",\"label\":\"资源管理\"}],"
                + "\"core\":{\"id\":1,\"core_name\":\"fceumm\",\"file_name\":\"fceumm_libretro_android.so\",\"sys_dir\":\"fc\","
                + "\"core_type\":\"fc\",\"bios\":[]},\"game_files\":[{\"file_path\":\"/roms/202\",\"file_type\":\"rom\","
                + "\"file_name\":\"202.nes\",\"is_unzip\":false}]}}";
        File rom = new File(MyApp.getInstance2().getCachePath() + "/roms/202/202.nes");
        rom.getParentFile().mkdirs();
        Files.write(rom.toPath(), new byte[]{0x4e, 0x45, 0x53, 0x1a});
        SimulatorInstallDao row = new SimulatorInstallDao();
        row.setAppId(202);
        row.setUserId(-100);
        row.setCoreType("fc");
        row.setAppJsonStr(json);
        row.save();
        BfUtils.saveAdConfig(GsonUtils.fromJson("{\"ad_app_id\":\"demo-app\",\"ad_splash_id\":\"splash-1\"}", AdConfig.class));
        Intent transit = new Intent(RuntimeEnvironment.getApplication(), SimulatorTransitGameActivity.class).putExtra("appId", 202);
        Robolectric.buildActivity(SimulatorTransitGameActivity.class, transit).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SimulatorGameLandActivity.class, game).setup().get();
    }

    @Test
    public void pickedBiosIsCopiedIntoTheCoresSystemFolder() throws Exception {
        BaseSimulatorGameActivity game = openGame();
        game.binding.gamePauseImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        game.handleMenuItem("menu_game_resource");
        shadowOf(Looper.getMainLooper()).idle();
        SimulatorGameResourceManagerFragment manager = Screens.find(game.getSupportFragmentManager(), SimulatorGameResourceManagerFragment.class);
        assertNotNull(manager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        manager.binding.tvShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File bios = new File(RuntimeEnvironment.getApplication().getCacheDir(), "disksys.rom");
        Files.write(bios.toPath(), "bios-bytes".getBytes(StandardCharsets.UTF_8));
        FilePickerManager.setData(Collections.singletonList(bios.getPath()));
        manager.onActivityResult(10401, Activity.RESULT_OK, null);

        File target = new File(GameConfigFactory.getBiosFilePath("", manager.gameBean.getSimulatorCore().getSystemDir(),
                manager.gameBean.getSimulatorCore().getCoreDirName(), "disksys.rom"));
        Screens.idleUntil(() -> target.length() > 0);
        assertArrayEquals("bios-bytes".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(target.toPath()));
    }
}
