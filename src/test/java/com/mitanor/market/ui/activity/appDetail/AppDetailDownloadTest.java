package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvAppDmBinding;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.ui.activity.personalcenter.ApplicationManagementActivity;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.fragment.personalcenter.DownloadManagerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;

import apiserver.ApiServer;
import app.download.DownloadUtils;
import app.prefs.PrefFileNames;

/**
 * The download button of an app's detail page hands the app's file URL to Aria (fetched from the API stand-in); the
 * download manager lists the task and deletes it; the download runs to its end and the file goes to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDetailDownloadTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        // A device outside mainland China on wifi, with free space, storage and installing granted.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(MyApp.getInstance2().getDownloadPath(), 100000, 50000, 50000);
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

    /** Opens app 2's detail page as lists do and clicks its download button. */
    static NewAppDetailActivity openAndDownload() throws InterruptedException {
        NewAppDetailActivity.start(2, 1);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewAppDetailActivity detail = Robolectric.buildActivity(NewAppDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.appDetail != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        detail.binding.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The stand-in's app was last updated more than a year ago: the user is warned and goes on.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(R.id.dialog_content)).getText().toString().contains("超过一年未曾更新"));
        warning.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return detail;
    }

    /** The detail's download bar, on a phone's screen, draws its words (点击下载(22B)) in a colour other than its green. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void downloadBarShowsItsWords() throws Exception {
        NewAppDetailActivity.start(2, 1);
        NewAppDetailActivity detail = Robolectric.buildActivity(NewAppDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> detail.appDetail != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DownloadProgressButton bar = detail.binding.downloadButton;
        assertEquals("点击下载(22B)", bar.currentText.toString());
        Screens.assertOnScreen(bar);
        android.graphics.Bitmap png = Screens.png(bar, "app-detail-download-bar");
        int[] at = new int[2];
        bar.getLocationOnScreen(at);
        // Inside the border's stroke (the view's outer edge is left unpainted): the pixels far from the green are the words'.
        int words = 0, edge = (int) (2 * bar.getBorderWidth()), bg = bar.getBackgroundInitColor();
        for (int x = at[0] + edge; x < at[0] + bar.getWidth() - edge; x++) {
            for (int y = at[1] + edge; y < at[1] + bar.getHeight() - edge; y++) {
                int p = png.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(bg)) + Math.abs(Color.green(p) - Color.green(bg)) + Math.abs(Color.blue(p) - Color.blue(bg)) > 120) words++;
            }
        }
        assertTrue("words " + words, words > 50);
    }

    @Test
    public void downloadButtonCreatesTheTask() throws Exception {
        NewAppDetailActivity detail = openAndDownload();
        Intent manager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(manager);
        assertEquals(DownloadManagerActivity.class.getName(), manager.getComponent().getClassName());
        String url = detail.appDetail.getDownloadUrl();
        // Aria holds the task for the app's file URL, saved under Apk/<package>/<name>_<fileId>.<ext> with the app as its extra.
        DownloadEntity task = Aria.download(this).getFirstDownloadEntity(url);
        assertNotNull(task);
        assertEquals(MyApp.getInstance2().getDownloadPath() + "/Apk/com.example.racer/Street Racer_2.apk", task.getFilePath());
        assertEquals(2, DownloadUtils.getAppJsonFromEntity(this, task).getId());

        // The page the download opened lists the task.
        DownloadManagerActivity page = Robolectric.buildActivity(DownloadManagerActivity.class, manager).setup().get();
        DownloadManagerFragment list = Screens.find(page.getSupportFragmentManager(), DownloadManagerFragment.class);
        assertNotNull(list);
        Screens.idleUntil(() -> list.appHolders.get(2) != null);
        assertEquals(1, list.viewModel.getItems().size());
        assertEquals("Street Racer", ((ItemRvAppDmBinding) list.appHolders.get(2).getBinding()).gameName.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void downloadManagerListsAndDeletesTheTask() throws Exception {
        String url = openAndDownload().appDetail.getDownloadUrl();
        Screens.idleUntil(() -> {
            DownloadEntity e = Aria.download(this).getFirstDownloadEntity(url);
            return e != null && (e.getState() == IEntity.STATE_COMPLETE || e.getState() == IEntity.STATE_FAIL);
        });
        // The Mine tab's app-update entry opens the app management screen; its second tab is the download list.
        ApplicationManagementActivity apps = Robolectric.buildActivity(ApplicationManagementActivity.class).setup().get();
        apps.tabPart.getIndicatorViewPager().setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManagerFragment list = Screens.find(apps.getSupportFragmentManager(), DownloadManagerFragment.class);
        assertNotNull(list);
        Screens.idleUntil(() -> list.appHolders.get(2) != null);
        assertEquals(1, list.viewModel.getItems().size());
        ItemRvAppDmBinding row = (ItemRvAppDmBinding) list.appHolders.get(2).getBinding();
        assertEquals("Street Racer", row.gameName.getText().toString());

        Screens.tapCentre(row.deleteIcon);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Screens.idleUntil(() -> list.viewModel.getItems().isEmpty());
        assertTrue(list.viewModel.getItems().isEmpty());
        assertNull(Aria.download(this).getFirstDownloadEntity(url));
        assertFalse(new File(MyApp.getInstance2().getDownloadPath() + "/Apk/com.example.racer/Street Racer_2.apk").exists());
    }

    @Test
    public void downloadRunsToTheEndAndInstalls() throws Exception {
        NewAppDetailActivity detail = openAndDownload();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the download manager
        String url = detail.appDetail.getDownloadUrl();
        Screens.idleUntil(() -> {
            DownloadEntity e = Aria.download(this).getFirstDownloadEntity(url);
            return e != null && (e.getState() == IEntity.STATE_COMPLETE || e.getState() == IEntity.STATE_FAIL);
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The whole file, of the size the app's data gives, and the button offers to install it.
        assertEquals(IEntity.STATE_COMPLETE, Aria.download(this).getFirstDownloadEntity(url).getState());
        File apk = new File(MyApp.getInstance2().getDownloadPath() + "/Apk/com.example.racer/Street Racer_2.apk");
        assertEquals(detail.appDetail.getBytes(), apk.length());
        assertEquals("安装", detail.binding.downloadButton.currentText.toString());

        // The tap hands the file to the system installer.
        detail.binding.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // The installer installs it and the phone announces the new package: the button opens the app.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.racer";
        installed.versionName = "1.2.0";
        installed.setLongVersionCode(20);
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.racer")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("启动", detail.binding.downloadButton.currentText.toString());
    }
}
