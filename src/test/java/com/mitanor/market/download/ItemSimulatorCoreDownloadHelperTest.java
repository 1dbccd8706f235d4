package com.mitanor.market.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvSimulatorCoreDownloadBinding;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.SimulatorCoreDataManager;
import com.mitanor.market.ui.activity.simulator.SimulatorCoreManagementActivity;
import com.mitanor.market.ui.fragment.simulator.SimulatorCoreAllListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Game management's core tab: a row's button downloads the core from the API stand-in and installs it; a tap on an installed row removes it. */
@RunWith(RobolectricTestRunner.class)
public class ItemSimulatorCoreDownloadHelperTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        SpUtils.getInstance().putString("userInfo",
                "{\"user_id\":2,\"username\":\"player\",\"name\":\"Player\",\"level\":1,\"token\":\"demo-token-2\"}");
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
        SpUtils.getInstance().putString("userInfo", "");
    }

    /** The core tab of game management with its rows bound; answers the first row (fceumm). */
    private static ItemRvSimulatorCoreDownloadBinding firstCoreRow() throws Exception {
        SimulatorCoreManagementActivity page = Robolectric.buildActivity(SimulatorCoreManagementActivity.class).setup().get();
        page.tabPart.getIndicatorViewPager().setCurrentItem(2, false);
        Screens.idleUntil(() -> {
            SimulatorCoreAllListFragment f = Screens.find(page.getSupportFragmentManager(), SimulatorCoreAllListFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        SimulatorCoreAllListFragment cores = Screens.find(page.getSupportFragmentManager(), SimulatorCoreAllListFragment.class);
        RecyclerView rv = cores.binding.includeSrlCommon.rvList;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        return androidx.databinding.DataBindingUtil.getBinding(holder.itemView);
    }

    @Test
    public void coreButtonDownloadsAndInstallsTheCore() throws Exception {
        File core = new File(GameConfigFactory.INSTANCE.getCorePath("fceumm_libretro_android.so"));
        core.delete();
        SimulatorCoreDataManager.INSTANCE.removeCore("fceumm");
        ItemRvSimulatorCoreDownloadBinding row = firstCoreRow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.downloadButton.performClick();
        Screens.idleUntil(() -> core.length() == 22 && SimulatorCoreDataManager.INSTANCE.getAllCores().containsKey("fceumm"));
        assertEquals(22, core.length());
        assertEquals(12, (int) SimulatorCoreDataManager.INSTANCE.getAllCores().get("fceumm"));
    }

    @Test
    public void tapOnAnInstalledCoreRemovesIt() throws Exception {
        File core = new File(GameConfigFactory.INSTANCE.getCorePath("fceumm_libretro_android.so"));
        core.getParentFile().mkdirs();
        Files.write(core.toPath(), new byte[]{0x7f, 'E', 'L', 'F'});
        SimulatorCoreDataManager.INSTANCE.putCore("fceumm", 12);
        ItemRvSimulatorCoreDownloadBinding row = firstCoreRow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.rootLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(core.exists());
        assertFalse(SimulatorCoreDataManager.INSTANCE.getAllCores().containsKey("fceumm"));
    }
}
