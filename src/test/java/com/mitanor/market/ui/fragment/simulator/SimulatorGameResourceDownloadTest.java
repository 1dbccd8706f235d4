package com.mitanor.market.ui.fragment.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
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
import com.mitanor.market.utils.BfUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.databinding.ItemRvEmulationGameResourceChildBinding;
import com.mitanor.market.service.SimulatorListExtractService;
import com.mitanor.market.utils.ResourceHelper;

import org.junit.Before;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import apiserver.ApiServer;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import app.prefs.PrefFileNames;

/**
 * In game, the resource manager's texture tab lists the game's texture packs from the API; a row's button downloads
 * the pack and the extract service unpacks it for real into the game's texture folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorGameResourceDownloadTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        // Downloads need a signed-in adult with real-name verification.
        app.storage2.SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"username\":\"player\",\"name\":\"Player\","
                + "\"level\":1,\"token\":\"demo-token-2\",\"is_realname\":true,\"real_age\":30}");
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(MyApp.getInstance2().getBaseDir(), 100000, 50000, 50000);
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
        app.storage2.SpUtils.getInstance().putString("userInfo", "");
    }

    /** An installed game (fc core, its ROM on disk) opened as SimulatorTransitGameActivity routes it. */
    private static BaseSimulatorGameActivity openGame() throws Exception {
        String json = "{\"id\":202,\"name\":\"Castle Quest\",\"no_down\":1,\"emulator_game\":{\"id\":202,\"app_id\":202,"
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
        row.setUserId(2);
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
    public void texturePackIsDownloadedAndExtracted() throws Exception {
        BaseSimulatorGameActivity game = openGame();
        game.binding.gamePauseImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        game.handleMenuItem("menu_game_resource");
        shadowOf(Looper.getMainLooper()).idle();
        SimulatorGameResourceManagerFragment manager = Screens.find(game.getSupportFragmentManager(), SimulatorGameResourceManagerFragment.class);
        assertNotNull(manager);
        Screens.idleUntil(() -> manager.textureFragment != null && !manager.textureFragment.viewModel.getItems().isEmpty());
        RecyclerView rv = manager.textureFragment.binding.srlBinding.rvList;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        ((ItemRvEmulationGameResourceChildBinding) DataBindingUtil.getBinding(row.itemView)).dpbGame.performClick();

        // Aria fetches the pack; the helper then starts the extract service, which the system runs.
        Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent extract = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(extract);
        assertEquals(SimulatorListExtractService.class.getName(), extract.getComponent().getClassName());
        Robolectric.buildService(SimulatorListExtractService.class, extract).create().startCommand(0, 1);
        // The pack's files land in the game's texture folder (named after its serial) and the row offers removal.
        File ini = new File(ResourceHelper.resolveResourceDir(1, "fc"), "CQ-202/textures.ini");
        Screens.idleUntil(() -> ini.length() > 0);
        assertEquals("CQ-202/textures.ini", new String(Files.readAllBytes(ini.toPath()), StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("移除", String.valueOf(((ItemRvEmulationGameResourceChildBinding) DataBindingUtil.getBinding(row.itemView)).dpbGame.currentText));
    }
}
