package com.mitanor.market.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.fragment.home.HomeTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** A game request (求破解): the form is checked, then posted to the API stand-in and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class GameDemandPublishActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    @Test
    public void requestWithABadLinkIsHeldThenAValidOneIsPosted() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GameDemandPublishActivity.class);
        GameDemandPublishActivity screen = Robolectric.buildActivity(GameDemandPublishActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.binding.gameNameInput.setText("Sky Racer HD");
        screen.binding.gameUrlInput.setText("not a link");
        screen.binding.gameDemandDesc.setText("Please add the HD version.");
        String before = server.items("game_requests");
        screen.binding.publishText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(java.util.Collections.singletonList("游戏链接不合法！！"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
        assertEquals(before, server.items("game_requests"));
        assertFalse(screen.isFinishing());

        screen.binding.gameUrlInput.setText("https://store.example/sky-racer-hd");
        screen.binding.publishText.performClick();
        Screens.idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    /** On a 360x780 dp phone the request's cover shows its add picture at a cover's size, and a touch at it opens the picture picker (before, it was 0x0). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void coverTakesATouchAndOpensThePicker() throws Exception {
        GameDemandPublishActivity screen = Robolectric.buildActivity(GameDemandPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameDemandPublishActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        Screens.tapCentre(screen.binding.addCoverImage);
        assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
