package com.mitanor.market.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.dialog.AppTypeFilterBottomDialogFragment;
import com.mitanor.market.ui.fragment.home.OnlineAppUpdateListFragment;
import com.mitanor.market.viewmodel.rv.item.home.ItemOnlineAppUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** 最近更新 (a home section's "more"): its list and the filter sheet (AppTypeFilterBottomDialogFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OnlineAppUpdateActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() throws Exception {
        Screens.awaitAnswers();
        server.stop();
    }

    /** In the filter sheet a touch at 单机 ticks it alone among the game types, and 确定 reloads the list with game_type 3. */
    @Test
    public void aGameTypeTouchedInTheFilterReloadsTheList() throws Exception {
        OnlineAppUpdateActivity page = Robolectric.buildActivity(OnlineAppUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineAppUpdateActivity.class)).setup().get();
        Screens.idleUntil(() -> {
            OnlineAppUpdateListFragment f = Screens.find(page.getSupportFragmentManager(), OnlineAppUpdateListFragment.class);
            return f != null && f.viewModel.getItems().size() > 1;
        });
        OnlineAppUpdateListFragment list = Screens.find(page.getSupportFragmentManager(), OnlineAppUpdateListFragment.class);
        Screens.tapCentre(page.binding.idTvFiltrate);
        AppTypeFilterBottomDialogFragment filter = (AppTypeFilterBottomDialogFragment) page.getSupportFragmentManager().findFragmentByTag("appTypeFilter");

        assertNotNull(filter.binding.getRoot().getBackground()); // the sheet on its background
        assertEquals("单机", filter.binding.rbOrder04.getText().toString());
        Screens.tapCentre(filter.binding.rbOrder04);
        assertEquals(R.id.idRbOrder04, filter.binding.rgOrder.getCheckedRadioButtonId());
        assertFalse(filter.binding.rbOrder01.isChecked());
        Screens.tapCentre(filter.binding.tvSure);
        Screens.idleUntil(() -> list.viewModel.getItems().size() == 1);
        assertEquals("Castle Saga", ((ItemOnlineAppUpdate) list.viewModel.getItems().get(0)).getAppField().get().getName());
    }

    /** A 最近更新 row bound again in a new holder (after a change to it) shows its game's download started on the game's page; before, the download went to the row's first holder, off screen, and the row stayed at 下载. */
    @Test
    public void aRowBoundAgainShowsItsGamesDownload() throws Exception {
        // A device outside mainland China on wifi, with free space, storage and installing granted (as in AppDetailDownloadTest).
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(MyApp.getInstance2().getDownloadPath(), 100000, 50000, 50000);
        MyApp.getInstance2().setIpIsCn(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        OnlineAppUpdateActivity page = Robolectric.buildActivity(OnlineAppUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineAppUpdateActivity.class)).setup().get();
        Screens.idleUntil(() -> {
            OnlineAppUpdateListFragment f = Screens.find(page.getSupportFragmentManager(), OnlineAppUpdateListFragment.class);
            return f != null && f.viewModel.getItems().size() > 1;
        });
        RecyclerView rows = Screens.find(page.getSupportFragmentManager(), OnlineAppUpdateListFragment.class).binding.srlCommon.rvList;
        shadowOf(Looper.getMainLooper()).idle();
        rows.getAdapter().notifyItemChanged(0); // Block Puzzle's row is bound in a new holder, its first one recycled
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        NewAppDetailActivity.start(1, 1);
        NewAppDetailActivity detail = Robolectric.buildActivity(NewAppDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> detail.appDetail != null);
        Screens.tapCentre(detail.binding.downloadButton);
        Screens.tapCentre(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)); // its warning: not updated for over a year
        Screens.idleUntil(() -> "安装".contentEquals(detail.binding.downloadButton.currentText));
        assertEquals("Block Puzzle", ((TextView) rows.getChildAt(0).findViewById(R.id.idTvAppName)).getText().toString());
        assertEquals("安装", ((DownloadProgressButton) rows.getChildAt(0).findViewById(R.id.idDpbGame)).currentText.toString());
        assertEquals("下载", ((DownloadProgressButton) rows.getChildAt(1).findViewById(R.id.idDpbGame)).currentText.toString());
    }
}
