package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.utils.BfUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * PSP and Symbian games reach their screens through SimulatorTransitGameActivity; without the downloaded core
 * library the screens close without building the game surface.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreMissingRuntimeTest {

    private static Intent routed(int id, String coreType, String core, String fileName) throws Exception {
        String json = "{\"id\":" + id + ",\"name\":\"Game " + id + "\",\"emulator_game\":{\"id\":" + id + ",\"app_id\":" + id
                + ",\"core_type\":\"" + coreType + "\",\"game_name\":\"Game " + id + "\",\"core\":" + core
                + ",\"game_files\":[{\"file_path\":\"/roms/" + id + "\",\"file_type\":\"rom\",\"file_name\":\"" + fileName
                + "\",\"is_unzip\":false}]}}";
        File rom = new File(MyApp.getInstance2().getCachePath() + "/roms/" + id + "/" + fileName);
        rom.getParentFile().mkdirs();
        Files.write(rom.toPath(), new byte[]{1, 2, 3});
        SimulatorInstallDao row = new SimulatorInstallDao();
        row.setAppId(id);
        row.setUserId(-100);
        row.setCoreType(coreType);
        row.setAppJsonStr(json);
        row.save();
        BfUtils.saveAdConfig(GsonUtils.fromJson("{\"ad_app_id\":\"demo-app\",\"ad_splash_id\":\"splash-1\"}", AdConfig.class));
        Intent transit = new Intent(RuntimeEnvironment.getApplication(), SimulatorTransitGameActivity.class);
        transit.putExtra("appId", id);
        Robolectric.buildActivity(SimulatorTransitGameActivity.class, transit).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pspWithoutCoreClosesWithoutSurface() throws Exception {
        Intent psp = routed(301, "psp", "{\"id\":5,\"core_name\":\"ppsspp\",\"file_name\":\"ppsspp_libretro_android.so\","
                + "\"sys_dir\":\"psp\",\"core_type\":\"psp\",\"bios\":[]}", "301.iso");
        assertEquals(PpssppActivity.class.getName(), psp.getComponent().getClassName());
        PpssppActivity activity = Robolectric.buildActivity(PpssppActivity.class, psp).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(activity.surfaceView);
    }

    @Test
    public void symbianWithoutCoreClosesWithoutSurface() throws Exception {
        Intent symbian = routed(302, "symbian", "{\"id\":6,\"core_name\":\"symbian\",\"file_name\":\"libsymbian.so\","
                + "\"sys_dir\":\"symbian\",\"core_type\":\"symbian\",\"bios\":[{\"file_name\":\"ngage.rom\"}]}", "302.sis");
        assertEquals(SymbianGameActivity.class.getName(), symbian.getComponent().getClassName());
        assertEquals("ngage", symbian.getStringExtra("symbian_runtime_profile"));
        assertEquals(1, symbian.getStringArrayListExtra("symbian_game_packages").size());
        SymbianGameActivity activity = Robolectric.buildActivity(SymbianGameActivity.class, symbian).setup().get();
        assertTrue(activity.isFinishing());
        assertFalse(activity.isPlaying());
        assertNull(activity.getInputController());
    }
}
