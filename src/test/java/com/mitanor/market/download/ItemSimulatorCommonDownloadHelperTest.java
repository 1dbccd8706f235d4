package com.mitanor.market.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.simulator.SimulatorGameLandActivity;
import com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity;
import com.mitanor.market.utils.BfUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorDownloadManagementActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.zip.ZipFile;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/**
 * The get button of a game's detail page downloads its ROM (and missing core) from the API stand-in into its core's
 * folder; the download service records the install, and the button then launches the game.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemSimulatorCommonDownloadHelperTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A game played from the start, as a guest who accepted the agreement, on a device outside mainland China on wifi
     * (free space, storage and installing granted): the start loads the cores; on the game's detail page 获取 downloads the game, and the
     * button, now 启动, opens it through SimulatorTransitGameActivity (the ad stand-in has no fill).
     */
    public static BaseSimulatorGameActivity downloadAndPlay(int appId) throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(MyApp.getInstance2().getBaseDir(), 100000, 50000, 50000);
        MyApp.getInstance2().setIpIsCn(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        BfUtils.saveAdConfig(GsonUtils.fromJson("{\"ad_app_id\":\"demo-app\",\"ad_splash_id\":\"splash-1\"}", AdConfig.class));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idleUntil(() -> !MyApp.getInstance2().getSimulatorCores().isEmpty());
        main.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        SimulatorGameDetailActivity.start(appId);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SimulatorGameDetailActivity detail = Robolectric.buildActivity(SimulatorGameDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getGame().get() != null);
        assertEquals("获取", String.valueOf(detail.binding.gameButton.currentText));

        detail.binding.gameButton.performClick();
        Intent manager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimulatorDownloadManagementActivity.class.getName(), manager.getComponent().getClassName());
        // The system runs the download service the button starts (a started service is not run under Robolectric).
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!SimulatorDownloadService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        Robolectric.buildService(SimulatorDownloadService.class, service).create().startCommand(0, 1);
        Screens.idleUntil(() -> "启动".contentEquals(detail.binding.gameButton.currentText));
        assertEquals("启动", String.valueOf(detail.binding.gameButton.currentText));

        Screens.click(detail.binding.gameButton);
        Intent transit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimulatorTransitGameActivity.class.getName(), transit.getComponent().getClassName());
        Robolectric.buildActivity(SimulatorTransitGameActivity.class, transit).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimulatorGameLandActivity.class.getName(), game.getComponent().getClassName());
        BaseSimulatorGameActivity activity = Robolectric.buildActivity(SimulatorGameLandActivity.class, game).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void romDownloadedFromTheDetailIsInstalledAndLaunched() throws Exception {
        // Sky Shooter, an sfc game.
        BaseSimulatorGameActivity game = downloadAndPlay(102);

        // Its ROM zip, holding the ROM, lies in the sfc core's folder; the game is installed with that core type.
        File rom = new File(MyApp.getInstance2().getBaseDir() + "/roms/sfc", "102.zip");
        try (ZipFile zip = new ZipFile(rom)) {
            assertNotNull(zip.getEntry("102.sfc"));
        }
        SimulatorInstallDao row = SQLite.select().from(SimulatorInstallDao.class).where(SimulatorInstallAdapter.APP_ID.eq(102)).querySingle();
        assertEquals("sfc", row.getCoreType());
        // The game runs that file on the core the download put in place.
        assertEquals(rom.getPath(), game.retroViewData.getGameFilePath());
        assertTrue(new File(game.retroViewData.getCoreFilePath()).length() > 0);
    }
}
