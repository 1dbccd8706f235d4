package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.floating.FloatingDownloadService;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/**
 * The download service the start runs: a started download gets its notification, and with the overlay allowed the
 * download manager's switch puts the download in the floating window.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingDownloadTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("show_adolescent_dialog", false);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("SP_SHOW_NOTICE", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        // As AppDetailDownloadTest: outside mainland China on wifi, with free space, storage and installing granted.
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

    /** The start launches the download service; it runs with the intent MainActivity sent. */
    private static FloatingDownloadService startedService() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(sent);
        assertEquals(FloatingDownloadService.class.getName(), sent.getComponent().getClassName());
        return Robolectric.buildService(FloatingDownloadService.class, sent).create().startCommand(0, 1).get();
    }

    private static Notification notificationOfFile(int fileId) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(fileId);
    }

    @Test
    public void startedDownloadGetsItsNotificationAndTheFloatingWindow() throws Exception {
        FloatingDownloadService service = startedService();
        String url = AppDetailDownloadTest.openAndDownload().appDetail.getDownloadUrl();
        // Whether Aria ends the task done or failed, the service notifies under the app's file id (2).
        Screens.idleUntil(() -> notificationOfFile(2) != null);
        Notification shown = notificationOfFile(2);
        assertNotNull(shown);
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("Street Racer"));

        // The download button opened the download manager; with the overlay allowed, the user turns its floating window switch on.
        ShadowSettings.setCanDrawOverlays(true);
        Intent manager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DownloadManagerActivity page = Robolectric.buildActivity(DownloadManagerActivity.class, manager).setup().get();
        Screens.tapCentre(page.binding.viewOpenFloating);
        assertTrue(SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("is_show_floating_download_tag", false));
        assertNotNull(service.floatingWindow);
        assertTrue(service.floatingWindow.isActive());
        assertTrue(service.floatingWindow.suspendView.isAttached());
        assertEquals(url, service.floatingWindow.getCurrentEntity().getUrl());
    }

    @Test
    public void guideGoesToTheOverlayPageAndTheSwitchIsOnOnceAllowed() {
        // Without the overlay, the switch shows the guide; its 去开启 sends the user to the system's overlay page.
        ActivityController<DownloadManagerActivity> controller = Robolectric.buildActivity(DownloadManagerActivity.class).setup();
        DownloadManagerActivity page = controller.get();
        Screens.tapCentre(page.binding.viewOpenFloating);
        Screens.tapCentre(page.floatingCourseDialog.permissionLayout.confirmButton);
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, sent.getAction());
        assertEquals("package:com.mitanor.market", sent.getDataString());
        // There the user allows it and comes back to the page.
        controller.pause().stop();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(page).receiveResult(sent, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        assertTrue(page.binding.switchOpenFloating.isChecked());
        assertTrue(SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("is_show_floating_download_tag", false));
        assertFalse(page.floatingCourseDialog.isShowing());
    }
}
