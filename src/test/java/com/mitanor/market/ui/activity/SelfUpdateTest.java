package com.mitanor.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.ui.activity.personalcenter.AboutActivity;
import com.mitanor.market.ui.dialog.AppUpdateDialogFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** Self-update: on the start the market asks the server about its own package; a newer release is offered and downloads to its end. */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        // The start's dialog chain (adolescent mode, notice) goes straight on to the self-update check.
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("show_adolescent_dialog", false);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("SP_SHOW_NOTICE", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        // On wifi, with free space and storage granted.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(MyApp.getInstance2().getDownloadPath(), 100000, 50000, 50000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void newerReleaseIsOfferedOnTheStartAndDownloads() throws Exception {
        // The installed market is older than the server's release (vercode 1).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("userAgreementTag") != null);
        AppUpdateDialogFragment dialog = (AppUpdateDialogFragment) main.getSupportFragmentManager().findFragmentByTag("userAgreementTag");
        assertNotNull(dialog);
        assertEquals("com.mitanor.market", dialog.appJson.getPackge());
        assertEquals("立即更新", dialog.binding.dlDownloadButton.currentText.toString());

        Screens.tapCentre(dialog.binding.dlDownloadButton);
        // Aria holds the release's download, saved under Apk/<package>/<name>_<fileId>.apk.
        DownloadEntity task = Aria.download(this).getFirstDownloadEntity(dialog.appJson.getDownloadUrl());
        assertNotNull(task);
        assertEquals(MyApp.getInstance2().getDownloadPath() + "/Apk/com.mitanor.market/Market_10301.apk", task.getFilePath());
        // It runs to its end: the whole release, of the size the server gives, ready to install.
        String url = dialog.appJson.getDownloadUrl();
        Screens.idleUntil(() -> {
            int state = Aria.download(this).getFirstDownloadEntity(url).getState();
            return state == IEntity.STATE_COMPLETE || state == IEntity.STATE_FAIL;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IEntity.STATE_COMPLETE, Aria.download(this).getFirstDownloadEntity(url).getState());
        assertEquals(dialog.appJson.getBytes(), new File(task.getFilePath()).length());
        assertEquals("安装", dialog.binding.dlDownloadButton.currentText.toString());
    }

    @Test
    public void aboutScreenFindsNoNewerReleaseWhenTheServerHasTheInstalledOne() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Screens.idleUntil(() -> about.appDetail != null);
        assertEquals("1.0", about.binding.newVersion.getText().toString());
        assertEquals(View.GONE, about.binding.updateHit.getVisibility());

        Screens.click(about.binding.checkUpdate);
        assertNull(about.getSupportFragmentManager().findFragmentByTag("userAgreementTag"));
        assertEquals(Collections.singletonList("当前版本为最新版本"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
    }
}
