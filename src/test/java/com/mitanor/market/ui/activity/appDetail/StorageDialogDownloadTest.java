package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.Arrays;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/**
 * A user who hasn't yet allowed storage downloads a game: the storage dialog (dialog_storage_warn) asks first. Apart from
 * AppDetailDownloadTest, whose tests count the download tasks of the same app that outlive each test.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageDialogDownloadTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        withoutStorage();
    }

    /** Outside mainland China on wifi, with free space and installing granted; storage not yet allowed. */
    public static void withoutStorage() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(MyApp.getInstance2().getDownloadPath(), 100000, 50000, 50000);
        MyApp.getInstance2().setIpIsCn(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The storage that the dialog's 确定 asked the page for is granted; then 继续下载 past the warning that the app is over a year old. */
    public static void grantStorageAndGoOn(Activity page) {
        ShadowActivity.PermissionsRequest ask = shadowOf(page).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        page.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)); // 超过一年未曾更新: 继续下载
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 点击下载 shows the storage dialog; a touch at its 确定 asks for storage, and once granted the download starts. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void storageDialogAsksAndTheDownloadStarts() throws Exception {
        NewAppDetailActivity.start(2, 1);
        NewAppDetailActivity detail = Robolectric.buildActivity(NewAppDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> detail.appDetail != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(detail.binding.downloadButton);
        Dialog storage = ShadowDialog.getLatestDialog();
        TextView ok = storage.findViewById(R.id.idTvOk);
        assertEquals("温馨提示", ((TextView) storage.findViewById(R.id.idTvTitle02)).getText().toString());
        assertTrue(((TextView) storage.findViewById(R.id.idTvContent)).getText().toString().contains("存储权限"));
        assertEquals("确定", ok.getText().toString());
        Screens.tapCentre(ok);
        assertFalse(storage.isShowing());
        assertTrue(Arrays.asList(shadowOf(detail).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        grantStorageAndGoOn(detail);
        // The download started: Aria holds the task and the manager opens.
        assertNotNull(Aria.download(this).getFirstDownloadEntity(detail.appDetail.getDownloadUrl()));
        assertEquals(DownloadManagerActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
