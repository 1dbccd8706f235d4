package com.mitanor.market.ui.fragment.simulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.simulator.SimulatorGameLandActivity;
import com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.service.SimulatorImportTaskManager;
import com.mitanor.market.service.SimulatorResourceImportService;
import com.mitanor.market.service.SimulatorResourceImportTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import apiserver.ApiServer;
import me.renranex.filepicker.config.FilePickerManager;

/**
 * In game, the resource manager of the menu imports a texture pack the user picks: the import service really
 * extracts the zip into the game's texture folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorResourceImportTest {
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
        SimulatorImportTaskManager.clearCurrentTask();
        server.stop();
    }

    private static File zip(String name, String... entries) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return f;
    }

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

    /** The game's menu opens its resource manager (texture tab first); the file picker comes back with the file. */
    private static void pick(File file) throws Exception {
        BaseSimulatorGameActivity game = openGame();
        game.binding.gamePauseImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        game.handleMenuItem("menu_game_resource");
        shadowOf(Looper.getMainLooper()).idle();
        SimulatorGameResourceManagerFragment manager = Screens.find(game.getSupportFragmentManager(), SimulatorGameResourceManagerFragment.class);
        assertNotNull(manager);
        FilePickerManager.setData(Collections.singletonList(file.getPath()));
        manager.onActivityResult(10401, Activity.RESULT_OK, null);
    }

    @Test
    public void texturePackIsExtractedIntoTheGamesTextureFolder() throws Exception {
        File pack = zip("CQ-202.zip", "CQ-202/textures.ini", "[options]\nversion = 1\n", "CQ-202/hero.png", "png-bytes");
        pick(pack);
        // The manager started the import service; the system delivers the intent.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(start);
        assertEquals(SimulatorResourceImportService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(SimulatorResourceImportService.class, start).create().startCommand(0, 1);
        Screens.idleUntil(() -> SimulatorImportTaskManager.getActiveTask() == null);

        SimulatorResourceImportTask task = SimulatorImportTaskManager.loadCurrentTask();
        assertEquals(task.getErrorMessage(), 3, task.getStatus());
        // The pack's own top folder (named after the game) is dropped: its files land in the texture folder.
        File target = new File(task.getTargetDirPath());
        assertEquals("CQ-202", target.getName());
        assertArrayEquals("png-bytes".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(target, "hero.png").toPath()));
        assertEquals("[options]\nversion = 1\n", new String(Files.readAllBytes(new File(target, "textures.ini").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void fileThatIsNoZipStartsNoImport() throws Exception {
        File notZip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pack.zip");
        Files.write(notZip.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        pick(notZip);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNull(SimulatorImportTaskManager.getActiveTask());
    }
}
