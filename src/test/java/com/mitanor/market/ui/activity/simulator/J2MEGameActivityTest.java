package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.utils.ConfigHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import apiserver.ApiServer;

/**
 * A J2ME game of the emulator tab, routed by SimulatorTransitGameActivity, opens in J2MEGameActivity: its jar joins the
 * J2ME app list and the runtime stand-in opens the MIDlet its manifest names; the Java settings of the game menu apply.
 */
@RunWith(RobolectricTestRunner.class)
public class J2MEGameActivityTest {
    private ApiServer server;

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

    @Test
    public void jarOpensItsMidletOnTheGameScreen() throws Exception {
        // the game's jar as the stand-in serves its file (file_url): its manifest names the MIDlet
        byte[] jar;
        try (InputStream in = new URL(server.url() + "files/jar/PocketSnake.jar").openStream()) {
            jar = in.readAllBytes();
        }
        Intent game = SimulatorTransitGameActivityTest.playedFromDetail(107, jar);
        assertEquals(J2MEGameActivity.class.getName(), game.getComponent().getClassName());
        J2MEGameActivity activity = Robolectric.buildActivity(J2MEGameActivity.class, game).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals("PocketSnake", activity.midlet.getMainClass());
        assertNotNull(activity.binding.displayableContainer);

        // the game menu's screen orientation setting (3: landscape)
        BusUtils.post("java_general_setting_change_tag", new CoreVariable(ConfigHelper.SCREEN_ORIENTATION_KEY, "",
                ConfigHelper.SCREEN_ORIENTATION_KEY, "3", 0, "", "", new ArrayList<>()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }
}
