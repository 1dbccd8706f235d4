package com.mitanor.market.ui.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvAppUninstallBinding;
import com.mitanor.market.databinding.ItemRvGameUpdateBinding;
import com.mitanor.market.databinding.PartTablayoutViewpagerBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.personalcenter.MyGamesUpdateFragment;
import com.mitanor.market.ui.fragment.personalcenter.UninstallAppFragment;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.utils.apk.BpkInfo;
import com.mitanor.market.utils.apk.Update;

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
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/**
 * App management (the Mine tab's app-update entry): the update tab lists installed apps the API stand-in has a newer
 * version of, an update downloads to its end and ignoring one moves it out of the list; the uninstall tab lists installed apps and drops one once
 * the system's uninstaller has removed it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationManagementTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        // The user let the app read the installed apps.
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("local_installed_app_list", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.android.permission.GET_INSTALLED_APPS");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        // Street Racer 1 is installed; the stand-in lists it with vercode 20.
        install("com.example.racer", "1.0");
        ApkManager.getInstance().packages.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Installs version 1 of the package. */
    private static void install(String pkg, String versionName) {
        PackageInfo app = new PackageInfo();
        app.packageName = pkg;
        app.versionCode = 1;
        app.versionName = versionName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = pkg;
        app.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    private static <T extends ViewDataBinding> T row(RecyclerView list, int i) {
        return DataBindingUtil.getBinding(list.getChildAt(i));
    }

    private static List<String> listed(UninstallAppFragment list) {
        List<String> names = new ArrayList<>();
        for (Object app : list.getAppList()) names.add(((BpkInfo) app).info.packageName);
        return names;
    }

    @Test
    public void ignoredUpdateLeavesTheUpdateList() throws Exception {
        ApplicationManagementActivity apps = Robolectric.buildActivity(ApplicationManagementActivity.class).setup().get();
        Screens.idleUntil(() -> Screens.find(apps.getSupportFragmentManager(), MyGamesUpdateFragment.class) != null);
        MyGamesUpdateFragment updates = Screens.find(apps.getSupportFragmentManager(), MyGamesUpdateFragment.class);
        // Until the stand-in's answer has saved the update list, the row may come from Update's lists of an earlier test,
        // and ignoring it cannot move it to the ignored list (that list is rebuilt from the saved one).
        Screens.idleUntil(() -> updates.viewModel.getItems().size() == 1 && updates.binding.srlBinding.rvList.getChildCount() == 1
                && !SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("SP_UPDATE_LIST").isEmpty());
        assertEquals(2, ((AppJson) updates.viewModel.getItems().get(0)).getId());
        // The update tab's bubble shows the count.
        assertEquals("1", apps.tabPart.getTabTextView(0, com.mitanor.market.R.id.idTvTabNum).getText().toString());

        ItemRvGameUpdateBinding item = row(updates.binding.srlBinding.rvList, 0);
        // Opening the row's description shows "ignore update".
        item.clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        item.mtvGameUpdate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updates.viewModel.getItems().isEmpty());
        assertEquals(2, Update.getInstance().ignoredUpdateList.get(0).getId());
        assertTrue(Update.getInstance().updateList.isEmpty());
    }

    /**
     * Castle Saga 1 installed too (the stand-in has vercode 5): its update row shows with its 签名 note on a phone's screen,
     * under the toolbar at the top and the tab row with 更新 and its count; select-all and 批量卸载 show only in 已安装's edit mode, below the toolbar.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyUpdateRowShowsItsSignatureNote() throws Exception {
        install("com.example.castle", "0.9");
        ApplicationManagementActivity apps = Robolectric.buildActivity(ApplicationManagementActivity.class).setup().get();
        Screens.idleUntil(() -> Screens.find(apps.getSupportFragmentManager(), MyGamesUpdateFragment.class) != null);
        MyGamesUpdateFragment updates = Screens.find(apps.getSupportFragmentManager(), MyGamesUpdateFragment.class);
        List<Integer> ids = new ArrayList<>();
        Screens.idleUntil(() -> {
            ids.clear();
            for (Object app : updates.viewModel.getItems()) ids.add(((AppJson) app).getId());
            return ids.contains(5) && updates.binding.srlBinding.rvList.findViewHolderForAdapterPosition(ids.indexOf(5)) != null;
        });
        int at = ids.indexOf(5);
        assertTrue(ids.toString(), at >= 0 && updates.binding.srlBinding.rvList.findViewHolderForAdapterPosition(at) != null);
        ItemRvGameUpdateBinding item = DataBindingUtil.getBinding(updates.binding.srlBinding.rvList.findViewHolderForAdapterPosition(at).itemView);
        assertEquals("注：签名不一致，请卸载更新", item.mtvGameSign.getText().toString());
        Screens.png(item.mtvGameSign, "app-updates-castle");
        Screens.assertOnScreen(item.mtvGameSign);

        // The toolbar heads the page; the 更新 tab's label sits in the tab row, its count beside it on its line.
        int[] bar = new int[2], name = new int[2], num = new int[2];
        apps.binding.appToolbarBinding.toolbar.getLocationOnScreen(bar);
        assertEquals(0, bar[1]);
        TextView label = apps.tabPart.getTabTextView(0, R.id.idTvTabName), count = apps.tabPart.getTabTextView(0, R.id.idTvTabNum);
        assertEquals("更新", label.getText().toString());
        assertInside(label, ((PartTablayoutViewpagerBinding) apps.tabPart.binding).scrollIndicator);
        Screens.assertOnScreen(count);
        label.getLocationOnScreen(name);
        count.getLocationOnScreen(num);
        assertTrue("count at " + num[1] + ", label at " + name[1] + ".." + (name[1] + label.getHeight()),
                num[0] >= name[0] + label.getWidth() && num[1] + count.getHeight() / 2 > name[1] && num[1] + count.getHeight() / 2 < name[1] + label.getHeight());
        // Out of edit mode no tab shows select-all or 批量卸载, 更新 nor 已安装; on 已安装 a tap at 编辑 shows them below the toolbar.
        assertFalse(apps.binding.handleTextView.isShown() || apps.binding.selectedCheckBox.isShown());
        apps.tabPart.getIndicatorViewPager().setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(apps.binding.handleTextView.isShown() || apps.binding.selectedCheckBox.isShown());
        Screens.tapCentre(HomeTabTest.findText(apps.binding.appToolbarBinding.toolbar, "编辑"));
        assertEquals("批量卸载", apps.binding.handleTextView.getText().toString());
        Screens.assertOnScreen(apps.binding.handleTextView);
        Screens.assertOnScreen(apps.binding.selectedCheckBox);
        int[] handle = new int[2];
        apps.binding.handleTextView.getLocationOnScreen(handle);
        assertTrue(handle[1] + " above the toolbar's bottom " + bar[1], handle[1] >= bar[1] + apps.binding.appToolbarBinding.toolbar.getHeight());
    }

    /** The view, shown, lies inside the other's rect on screen. */
    private static void assertInside(View view, View outer) {
        Screens.assertOnScreen(view);
        int[] at = new int[2], out = new int[2];
        view.getLocationOnScreen(at);
        outer.getLocationOnScreen(out);
        assertTrue(view + " at " + at[1] + ".." + (at[1] + view.getHeight()) + " outside " + out[1] + ".." + (out[1] + outer.getHeight()),
                new Rect(out[0], out[1], out[0] + outer.getWidth(), out[1] + outer.getHeight()).contains(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())));
    }

    @Test
    public void usageAccessKeepsFourTabs() throws Exception {
        ApplicationManagementActivity apps = Robolectric.buildActivity(ApplicationManagementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The user grants usage access from the sheet; the tabs load again for the four titles.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.PACKAGE_USAGE_STATS");
        apps.requestUsageStatsPermission();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, apps.fragments.size());
    }

    @Test
    public void uninstalledAppLeavesTheList() throws Exception {
        ApplicationManagementActivity apps = Robolectric.buildActivity(ApplicationManagementActivity.class).setup().get();
        apps.tabPart.getIndicatorViewPager().setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.idleUntil(() -> Screens.find(apps.getSupportFragmentManager(), UninstallAppFragment.class) != null);
        UninstallAppFragment list = Screens.find(apps.getSupportFragmentManager(), UninstallAppFragment.class);
        Screens.idleUntil(() -> listed(list).contains("com.example.racer") && list.binding.srlCommon.rvList.getChildCount() == list.getAppList().size());
        ItemRvAppUninstallBinding item = row(list.binding.srlCommon.rvList, listed(list).indexOf("com.example.racer"));
        item.tvUninstall.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent uninstall = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.racer", uninstall.getDataString());

        // The system uninstaller removes the package and says so.
        shadowOf(apps.getPackageManager()).deletePackage("com.example.racer");
        apps.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.racer")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(listed(list).contains("com.example.racer"));
    }

    @Test
    public void updateDownloadsToItsEnd() throws Exception {
        // Outside mainland China, on wifi, with free space, storage and installing granted.
        MyApp.getInstance2().setIpIsCn(false);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(MyApp.getInstance2().getDownloadPath(), 100000, 50000, 50000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ApplicationManagementActivity apps = Robolectric.buildActivity(ApplicationManagementActivity.class).setup().get();
        Screens.idleUntil(() -> Screens.find(apps.getSupportFragmentManager(), MyGamesUpdateFragment.class) != null);
        MyGamesUpdateFragment updates = Screens.find(apps.getSupportFragmentManager(), MyGamesUpdateFragment.class);
        Screens.idleUntil(() -> updates.viewModel.getItems().size() == 1 && updates.binding.srlBinding.rvList.getChildCount() == 1);
        AppJson update = (AppJson) updates.viewModel.getItems().get(0);
        ItemRvGameUpdateBinding item = row(updates.binding.srlBinding.rvList, 0);
        assertEquals("更新", item.dpbGame.currentText.toString());

        // The user goes on past the warnings (another signature, a year without updates).
        Screens.click(item.dpbGame);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString().contains("签名不一致"));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString().contains("超过一年未曾更新"));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));

        // The new version downloads to its end and the row offers to install it.
        Screens.idleUntil(() -> {
            DownloadEntity e = Aria.download(this).getFirstDownloadEntity(update.getDownloadUrl());
            return e != null && (e.getState() == IEntity.STATE_COMPLETE || e.getState() == IEntity.STATE_FAIL);
        });
        shadowOf(Looper.getMainLooper()).idle();
        DownloadEntity task = Aria.download(this).getFirstDownloadEntity(update.getDownloadUrl());
        assertEquals(IEntity.STATE_COMPLETE, task.getState());
        assertEquals(update.getBytes(), new File(task.getFilePath()).length());
        assertEquals("安装", item.dpbGame.currentText.toString());
    }
}
