package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.blankj.utilcode.util.SPUtils;
import com.kingja.loadsir.callback.SuccessCallback;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.fragment.simulator.SimulatorDownloadInstalledGameFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorDownloadManagerFragment;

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

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** The download-management screen the get button opens: a finished ROM download leaves the downloading list and shows among the installed games. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorDownloadManagementActivityTest {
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
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
        // A device outside mainland China on wifi, with free space, storage and installing granted.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(MyApp.getInstance2().getBaseDir(), 100000, 50000, 50000);
        MyApp.getInstance2().setIpIsCn(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void finishedDownloadIsListedAmongTheInstalledGames() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idleUntil(() -> !MyApp.getInstance2().getSimulatorCores().isEmpty());
        main.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SimulatorGameDetailActivity.start(101);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SimulatorGameDetailActivity detail = Robolectric.buildActivity(SimulatorGameDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getGame().get() != null);
        detail.binding.gameButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent managerIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File rom = new File(MyApp.getInstance2().getBaseDir() + "/roms/fc", "101.zip");
        Screens.idleUntil(() -> rom.length() == 137);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        SimulatorDownloadManagementActivity manager = Robolectric.buildActivity(SimulatorDownloadManagementActivity.class, managerIntent).setup().get();
        Screens.idleUntil(() -> {
            SimulatorDownloadManagerFragment f = Screens.find(manager.getSupportFragmentManager(), SimulatorDownloadManagerFragment.class);
            return f != null && Boolean.TRUE.equals(f.viewModel.getShowEmpty().get());
        });
        SimulatorDownloadManagerFragment downloading = Screens.find(manager.getSupportFragmentManager(), SimulatorDownloadManagerFragment.class);
        assertNotNull(downloading);
        assertEquals(0, downloading.viewModel.getItems().size());

        manager.tabPart.getIndicatorViewPager().setCurrentItem(1, false);
        Screens.idleUntil(() -> {
            SimulatorDownloadInstalledGameFragment f = Screens.find(manager.getSupportFragmentManager(), SimulatorDownloadInstalledGameFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        SimulatorDownloadInstalledGameFragment installed = Screens.find(manager.getSupportFragmentManager(), SimulatorDownloadInstalledGameFragment.class);
        assertNotNull(installed);
        assertEquals(101, ((AppJsonSimulator) installed.viewModel.getItems().get(0)).getId());
    }

    /** The home tab's 模拟器 entry opens 游戏厅: its toolbar row's download icon (0x0 before) opens this screen, its search bar the game search. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theArcadesToolbarIconsOpenDownloadsAndSearch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulatorHomeActivity.class).putExtra("label_title", "模拟器");
        SimulatorHomeActivity arcade = Robolectric.buildActivity(SimulatorHomeActivity.class, intent).setup().get();
        // Until the page has loaded, the loading view covers the whole window, toolbar row included.
        Screens.idleUntil(() -> arcade.loadService.getCurrentCallback() == SuccessCallback.class);
        Screens.tapCentre(arcade.binding.downloadManagerIcon);
        assertEquals(SimulatorDownloadManagementActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Screens.tapCentre(arcade.binding.searchInput);
        assertEquals(SimulatorGameSearchActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
