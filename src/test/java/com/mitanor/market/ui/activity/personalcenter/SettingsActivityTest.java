package com.mitanor.market.ui.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.afollestad.materialdialogs.WhichButton;
import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.GsonUtils;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.dialog.AppUpdateDialogFragment;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityAdplescentPasswordBinding;
import com.mitanor.market.repository.entry.PermissionInfo;
import com.mitanor.market.service.MitanorAccessibilityService;
import com.mitanor.market.ui.activity.adolescent.AdolescentActviity;
import com.mitanor.market.ui.activity.adolescent.AdolescentConfirmActivity;
import com.mitanor.market.ui.activity.adolescent.AdolescentPasswordActivity;
import com.mitanor.market.ui.activity.login.LoginActivity;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.dialog.NightTimeRangeBottomDialogFragment;
import android.widget.EditText;
import com.mitanor.base.activity.BaseActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The settings screen the Mine tab's menu opens: switches are kept, night mode flips, logout clears the user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private ApiServer server;
    private int nightModeBefore;
    private final List<ActivityController<SettingsActivity>> opened = new ArrayList<>();

    /** AppCompat recreates every live activity when the night mode changes, also those earlier tests left open. */
    private static void forgetOpenActivities() throws Exception {
        Field f = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        f.setAccessible(true);
        ((Collection<?>) f.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        nightModeBefore = AppCompatDelegate.getDefaultNightMode();
        forgetOpenActivities();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        SpUtils.getInstance().putString("userInfo",
                "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":3,\"token\":\"demo-token-1\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // SpUtils and blankj's SPUtils keep their preferences across tests: leave no user and no agreement behind.
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        for (ActivityController<SettingsActivity> c : opened) c.pause().stop().destroy();
        forgetOpenActivities();
        AppCompatDelegate.setDefaultNightMode(nightModeBefore);
    }

    private SettingsActivity open() {
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private static SettingsActivity.SettingsFragment prefs(SettingsActivity page) {
        SettingsActivity.SettingsFragment prefs = (SettingsActivity.SettingsFragment) page.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SettingsActivity.SettingsFragment).findFirst().orElse(null);
        assertNotNull(prefs);
        return prefs;
    }

    @Test
    public void nightModeAndSilentDownloadAreKept() {
        SettingsActivity.SettingsFragment prefs = prefs(open());
        assertTrue(prefs.accountSettingCategory.isVisible());

        boolean silent = prefs.wifiSilentDownloadPreference.isChecked();
        prefs.wifiSilentDownloadPreference.performClick();
        assertEquals(!silent, SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("wifi_silent_download", silent));

        assertEquals("夜间模式", prefs.manualSwitchDayModePreference.getTitle().toString());
        prefs.manualSwitchDayModePreference.performClick();
        assertTrue(SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("isNight", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        shadowOf(Looper.getMainLooper()).idle();

        // And back to day mode, so the next screen starts as before.
        prefs.manualSwitchDayModePreference.performClick();
        assertFalse(SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("isNight", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installSettingsOpenTheAccessibilityPageAndShowTheAutoInstallService() {
        SettingsActivity.SettingsFragment prefs = prefs(open());
        assertEquals("未开启自动安装应用服务", prefs.installSettingsPreference.getSummary().toString());
        prefs.installSettingsPreference.performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // There the user switches the market's auto-install service on, and comes back.
        AccessibilityServiceInfo service = new AccessibilityServiceInfo();
        service.setComponentName(new ComponentName(RuntimeEnvironment.getApplication(), MitanorAccessibilityService.class));
        shadowOf((AccessibilityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(List.of(service));
        opened.get(0).pause().resume();
        assertEquals("已开启自动安装应用服务", prefs.installSettingsPreference.getSummary().toString());
    }

    /** The update dialog as MainActivity shows it for a newer market; the user taps "later". */
    private static void offerUpdateAndTapLater(SettingsActivity host, AppJson update) {
        AppUpdateDialogFragment dialog = new AppUpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", update);
        dialog.setArguments(bundle);
        dialog.show(host.getSupportFragmentManager(), "userAgreementTag");
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tapCentre(dialog.binding.tvCancelUpdate);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void wifiSilentDownloadSwitchDecidesWhetherTheUpdateStillDownloads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppJson update = GsonUtils.fromJson("{\"id\":10301,\"name\":\"Market\",\"packge\":\"com.mitanor.market\",\"vercode\":9999,"
                + "\"ext\":\"apk\",\"download_url\":\"" + server.url() + "files/market-update.apk\"}", AppJson.class);
        SettingsActivity page = open();
        SettingsActivity.SettingsFragment prefs = prefs(page);
        // On by default, as the download path reads it; the user turns it off: "later" leaves the update alone.
        assertTrue(prefs.wifiSilentDownloadPreference.isChecked());
        prefs.wifiSilentDownloadPreference.performClick();
        offerUpdateAndTapLater(page, update);
        assertFalse(SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("client_silent_download", false));

        prefs.wifiSilentDownloadPreference.performClick();
        offerUpdateAndTapLater(page, update);
        assertNotNull(Aria.download(this).getFirstDownloadEntity(update.getDownloadUrl()));
        assertTrue(SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("client_silent_download", false));
    }

    /** The next started activity of the class, skipping others. */
    private static Intent started(Class<?> page) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !page.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(page.getName(), next);
        return next;
    }

    @Test
    public void nightScheduleNeedsAutoSwitchThenIsSavedAndApplied() {
        SettingsActivity.SettingsFragment prefs = prefs(open());
        assertFalse(prefs.nightAutoSwitchPreference.isChecked());
        prefs.nightAutoSwitchTimeRangePreference.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.nightAutoSwitchPreference.isChecked());
        NightTimeRangeBottomDialogFragment picker = (NightTimeRangeBottomDialogFragment)
                prefs.getChildFragmentManager().findFragmentByTag("night_time_range");
        assertNotNull(picker);
        picker.binding.tvOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("19:00 ~ 07:00", SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("nightTimeRange"));
        assertEquals("当前夜间模式时间为19:00 ~ 07:00", prefs.nightAutoSwitchTimeRangePreference.getSummary().toString());
        assertEquals(MyApp.getInstance().getNightMode(), AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void permissionCentreShowsWhatIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        prefs(open()).permissionCenterPreference.performClick();
        Intent next = started(PermissionListActivity.class);
        PermissionListActivity page = Robolectric.buildActivity(PermissionListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, page.viewModel.getItems().size());
        for (Object o : page.viewModel.getItems()) {
            PermissionInfo p = (PermissionInfo) o;
            if (p.getId() == 104) assertTrue(p.isChecked());
            if (p.getId() == 105) assertFalse(p.isChecked());
        }
    }

    /** Types a 4-digit password into the teen-mode page and taps its button. */
    private static <T extends BaseActivity<?, ?>> T enter(Class<T> type, Intent intent, String password) {
        T page = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ActivityAdplescentPasswordBinding b = (ActivityAdplescentPasswordBinding) page.binding;
        ((EditText) b.passwordText.findViewById(R.id.editCode)).setText(password);
        b.openAdolescent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void teenModeTurnsOnWithPasswordAndOffOnlyWithIt() {
        prefs(open()).adolescentPreference.performClick();
        AdolescentActviity teen = Robolectric.buildActivity(AdolescentActviity.class, started(AdolescentActviity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        teen.binding.openAdolescent.performClick();
        enter(AdolescentPasswordActivity.class, started(AdolescentPasswordActivity.class), "1234");
        assertTrue(enter(AdolescentConfirmActivity.class, started(AdolescentConfirmActivity.class), "1234").isFinishing());
        assertEquals("1234", SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("adolescent_setting"));

        Intent close = new Intent(RuntimeEnvironment.getApplication(), AdolescentConfirmActivity.class);
        assertFalse(enter(AdolescentConfirmActivity.class, close, "0000").isFinishing());
        assertTrue(enter(AdolescentConfirmActivity.class, close, "1234").isFinishing());
        assertEquals("", SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("adolescent_setting"));
    }

    /** Teen mode switched on ten minutes ago: the start does not send the user to the "time is up" gate. */
    @Test
    public void teenModeOnForMinutesIsNotTimedOutOnTheStart() {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("show_adolescent_dialog", false);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("SP_SHOW_NOTICE", true);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("adolescent_setting", "1234");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("sp_open_adolescent_time", System.currentTimeMillis() - 10 * 60 * 1000L);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            String timeUp = RuntimeEnvironment.getApplication().getString(R.string.adolescent_time_outhit);
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                assertFalse(next.getExtras() != null && timeUp.equals(next.getExtras().getString("adolescent_hit")));
            }
        } finally {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void logoutClearsUserAndOpensLogin() {
        SettingsActivity page = open();
        page.binding.mtvLoginout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.logoutDialog);
        DialogActionExtKt.getActionButton(page.logoutDialog, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(SpUtils.getInstance().contains("userInfo") && !SpUtils.getInstance().getString("userInfo").isEmpty());
        started(LoginActivity.class);
    }
}
