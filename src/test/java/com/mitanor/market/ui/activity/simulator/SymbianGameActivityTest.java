package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSettingListFragment;
import com.mitanor.market.ui.fragment.simulator.SymbianGeneralSettingFragment;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.symbian.SymbianCoreStandIn;
import com.mitanor.symbian.SymbianRuntime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import apiserver.ApiServer;

/**
 * A Symbian game of the emulator tab, routed by SimulatorTransitGameActivity, plays in SymbianGameActivity over the
 * Symbian core stand-in: the firmware and the game install, the game's app launches on the game screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SymbianGameActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        // each test plays in a fresh ":symbian" process, as the app starts one per runtime profile (one root a process)
        ReflectionHelpers.setStaticField(SymbianRuntime.class, "runtimeRoot", null);
        ReflectionHelpers.setStaticField(SymbianRuntime.class, "launchedUid", null);
        ReflectionHelpers.setStaticField(SymbianRuntime.class, "ready", false);
        ReflectionHelpers.setStaticField(SymbianRuntime.class, "surfaceReady", false);
        SymbianCoreStandIn.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The Symbian game from its detail page: a classic N-Gage zip, the game's app image with its third uid 0x10005a1b at byte 8. */
    private static Intent playedFromDetail() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("System/Apps/Jungle/Jungle.app"));
            z.write(new byte[]{0x79, 0, 0, 0x10, 0, 0, 0, 0, 0x1b, 0x5a, 0, 0x10});
        }
        return SimulatorTransitGameActivityTest.playedFromDetail(106, zip.toByteArray());
    }

    @Test
    public void symbianGameLaunchesOnItsScreen() throws Exception {
        Intent game = playedFromDetail();
        assertEquals(SymbianGameActivity.class.getName(), game.getComponent().getClassName());
        // the firmware in the Symbian core's system folder, files/system/symbian
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "system/symbian/ngage.rom").getPath(),
                game.getStringExtra("symbian_rom_path"));
        assertTrue(new File(game.getStringExtra("symbian_rom_path")).isFile());

        SymbianGameActivity activity = Robolectric.buildActivity(SymbianGameActivity.class, game).setup().get();
        Screens.idleUntil(activity::isPlaying, Duration.ofSeconds(10));
        assertTrue(activity.isPlaying());
        assertFalse(activity.isFinishing());
        assertEquals(0x10005a1b, SymbianCoreStandIn.launched);
        assertNotNull(activity.getInputController());
        // the core's keys from the server sit where their layout puts them (OK at 88% of the width, 70% of the height)
        Screens.idleUntil(activity::getLoadingDone);
        ViewGroup keys = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        TouchSpotView ok = (TouchSpotView) keys.getChildAt(1);
        assertEquals("OK", ok.indexTextView.getText().toString());
        assertEquals(0.88f, (ok.getX() + ok.getWidth() / 2f) / keys.getWidth(), 0.01f);
        assertEquals(0.7f, (ok.getY() + ok.getHeight() / 2f) / keys.getHeight(), 0.01f);
        // back opens the exit menu; the game goes on until the player leaves
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getMenuOpen());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void menuOpensTheSymbianSettings() throws Exception {
        SymbianGameActivity activity = Robolectric.buildActivity(SymbianGameActivity.class, playedFromDetail()).setup().get();
        Screens.idleUntil(activity::isPlaying, Duration.ofSeconds(10));
        // the menu button over the game opens the menu; 模拟器设置 opens the Symbian settings beside it
        Screens.click(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1));
        Screens.click(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.idRvMenu)).getChildAt(0)).getChildAt(0));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.idFcvContent) instanceof SymbianGeneralSettingFragment);
        assertNotNull(Screens.find(activity.getSupportFragmentManager(), EmulationGameSettingListFragment.class));
        assertFalse(activity.isFinishing());
    }
}
