package com.mitanor.market.simulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.databinding.ItemRvSimulatorGameCoreSettingBinding;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCoreSettingFragment;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.retrodroid.RetroDroid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * In game: the libretro screen opened with the bundle SimulatorTransitGameActivity builds runs the game over the core
 * stand-in; in a fresh game its menu's quick save writes the core's state to the game's state file, and quick load
 * brings it back after a core option was changed in the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorGameLandActivityTest {
    private ApiServer server;

    /** The game screen asks the API stand-in for its key layout as it starts. */
    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent routedGame() throws Exception {
        String json = "{\"id\":201,\"name\":\"Castle Quest\",\"emulator_game\":{\"id\":201,\"app_id\":201,"
                + "\"core_type\":\"fc\",\"game_name\":\"Castle Quest\",\"orientation\":0,\"is_save\":true,"
                + "\"menus\":[{\"id\":\"menu_save_manager\",\"label\":\"存档管理\"}],"
                + "\"core\":{\"id\":1,\"core_name\":\"fceumm\",\"file_name\":\"fceumm_libretro_android.so\",\"sys_dir\":\"fc\","
                + "\"core_type\":\"fc\",\"bios\":[]},\"game_files\":[{\"file_path\":\"/roms/201\",\"file_type\":\"rom\","
                + "\"file_name\":\"201.nes\",\"is_unzip\":false}]}}";
        File rom = new File(MyApp.getInstance2().getCachePath() + "/roms/201/201.nes");
        rom.getParentFile().mkdirs();
        Files.write(rom.toPath(), new byte[]{0x4e, 0x45, 0x53, 0x1a});
        SimulatorInstallDao row = new SimulatorInstallDao();
        row.setAppId(201);
        row.setUserId(-100);
        row.setCoreType("fc");
        row.setAppJsonStr(json);
        row.save();
        BfUtils.saveAdConfig(GsonUtils.fromJson("{\"ad_app_id\":\"demo-app\",\"ad_splash_id\":\"splash-1\"}", AdConfig.class));
        Intent transit = new Intent(RuntimeEnvironment.getApplication(), SimulatorTransitGameActivity.class);
        transit.putExtra("appId", 201);
        Robolectric.buildActivity(SimulatorTransitGameActivity.class, transit).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w780dp-h360dp-land") // a phone turned as the game screen turns it (sensorLandscape)
    public void gameRunsAndQuickSaveLoadGoThroughTheCore() throws Exception {
        Intent game = routedGame();
        assertEquals(SimulatorGameLandActivity.class.getName(), game.getComponent().getClassName());
        BaseSimulatorGameActivity activity = Robolectric.buildActivity(SimulatorGameLandActivity.class, game).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.retroView);
        assertSame(activity.binding.gameContainer, activity.retroView.getParent());

        // a fresh game: the quick save writes the state the core holds
        Screens.tapCentre(activity.binding.gamePauseImage);
        assertEquals(View.VISIBLE, BaseSimulatorGameActivity.getMenuLandBinding(activity).getRoot().getVisibility());
        BaseSimulatorGameActivity.getMenuLandBinding(activity).tvQuickSaveState.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        File state = new File(activity.retroViewData.getStatesDirectory(), "Castle Quest.state0");
        byte[] saved = RetroDroid.serializeState();
        assertArrayEquals(saved, Files.readAllBytes(state.toPath()));

        // the game goes on with the sprite limit switched on in the menu, then the quick load brings the saved state back
        SimulatorGameMenuTest.menu(activity, "没有Sprite限制");
        SimulatorGameCoreSettingFragment limit = activity.getCoreSettingFragment("menu_fceumm_no_sprite_limit", false);
        Screens.click(((ItemRvSimulatorGameCoreSettingBinding) SimulatorGameMenuTest.row(limit.binding.rvContent, "开启Sprite限制")).clRoot);
        Screens.idleUntil(() -> !Arrays.equals(saved, RetroDroid.serializeState()));
        Screens.tapCentre(activity.binding.gamePauseImage); // the option closed the menu: the pause icon opens it again
        Screens.tapCentre(BaseSimulatorGameActivity.getMenuLandBinding(activity).tvQuickLoadState);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(saved, RetroDroid.serializeState());
        assertEquals(View.GONE, BaseSimulatorGameActivity.getMenuLandBinding(activity).getRoot().getVisibility());
    }
}
