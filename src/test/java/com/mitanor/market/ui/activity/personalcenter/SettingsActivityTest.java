package com.mitanor.market.ui.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;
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
    public void logoutClearsUserAndOpensLogin() {
        SettingsActivity page = open();
        page.binding.mtvLoginout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.logoutDialog);
        DialogActionExtKt.getActionButton(page.logoutDialog, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(SpUtils.getInstance().contains("userInfo") && !SpUtils.getInstance().getString("userInfo").isEmpty());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().endsWith("LoginActivity")) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
    }
}
