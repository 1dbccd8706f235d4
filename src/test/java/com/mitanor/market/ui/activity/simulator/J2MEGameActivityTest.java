package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.utils.ConfigHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.microedition.lcdui.Canvas;

import apiserver.ApiServer;

/**
 * A J2ME game of the emulator tab, routed by SimulatorTransitGameActivity, opens in J2MEGameActivity: its jar joins the
 * J2ME app list and the runtime stand-in opens the MIDlet its manifest names; the Java settings of the game menu apply
 * and are kept in the game's profile in the app's storage.
 */
@RunWith(RobolectricTestRunner.class)
public class J2MEGameActivityTest {
    private ApiServer server;
    private ActivityController<J2MEGameActivity> played;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        // the game's screen ends with the test (it leaves the bus), as each test's storage does
        if (played != null) played.destroy();
        server.stop();
    }

    private J2MEGameActivity play(Intent game) {
        played = Robolectric.buildActivity(J2MEGameActivity.class, game).setup();
        return played.get();
    }

    /** The J2ME game from its detail page, its jar as the stand-in serves its file (file_url): its manifest names the MIDlet. */
    private Intent playedFromDetail() throws Exception {
        try (InputStream in = new URL(server.url() + "files/jar/PocketSnake.jar").openStream()) {
            return SimulatorTransitGameActivityTest.playedFromDetail(107, in.readAllBytes());
        }
    }

    /** The pause button opens the game menu; its 模拟器设置 opens the Java settings beside it. */
    private static void openSettings(J2MEGameActivity activity) {
        Screens.click(activity.binding.gamePauseButton);
        Screens.click(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.idRvMenu)).getChildAt(0)).getChildAt(0));
    }

    @Test
    public void jarOpensItsMidletOnTheGameScreen() throws Exception {
        Intent game = playedFromDetail();
        assertEquals(J2MEGameActivity.class.getName(), game.getComponent().getClassName());
        J2MEGameActivity activity = play(game);
        assertFalse(activity.isFinishing());
        assertEquals("PocketSnake", activity.midlet.getMainClass());
        assertNotNull(activity.binding.displayableContainer);

        // the game menu's screen orientation setting (3: landscape)
        BusUtils.post("java_general_setting_change_tag", new CoreVariable(ConfigHelper.SCREEN_ORIENTATION_KEY, "",
                ConfigHelper.SCREEN_ORIENTATION_KEY, "3", 0, "", "", new ArrayList<>()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void menuOpensTheJavaSettings() throws Exception {
        J2MEGameActivity activity = play(playedFromDetail());
        openSettings(activity);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.idFcvContent) instanceof EmulationGameGeneralSettingFragment);
        assertNotNull(activity.findViewById(R.id.idEtScreenWidth));
    }

    @Test
    public void screenSizeTypedInTheSettingsReachesTheGame() throws Exception {
        J2MEGameActivity activity = play(playedFromDetail());
        // the game starts on its profile's screen, 240 x 320 for a new one
        assertEquals(240, Canvas.virtualWidth);
        openSettings(activity);
        // 屏幕比例: a width typed keeps the screen's aspect and applies when the field is done
        EditText width = activity.findViewById(R.id.idEtScreenWidth);
        width.requestFocus();
        width.setText("176");
        width.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(176, Canvas.virtualWidth);
        assertEquals(235, Canvas.virtualHeight);
        // the game's profile is kept in J2ME-Loader's folder of the app's storage
        File profiles = new File(MyApp.getInstance2().getCachePath(), "J2ME-Loader/configs");
        assertTrue(new String(Files.readAllBytes(new File(profiles.listFiles()[0], "config.json").toPath())).contains("176"));
    }
}
