package com.mitanor.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.DialogPermissionRemainBinding;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.fragment.personalcenter.MineFragment;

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

/** The launcher as users start it: agreement, then the main screen with its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // blankj's SPUtils keeps its preferences across tests; each launch starts as a first launch.
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() throws InterruptedException {
        Screens.awaitAnswers();
        server.stop();
    }

    private static SplashActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Intent clickAndTakeNext(Dialog dialog, int id) {
        assertNotNull(dialog);
        View button = dialog.findViewById(id);
        assertNotNull(button);
        button.performClick();
        // Past the global click debounce, so the next click counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void acceptOpensMainWithFiveTabs() {
        SplashActivity splash = launch();
        Intent next = clickAndTakeNext(splash.userAgreementDialog.getDialog(), R.id.idTvOk);
        assertTrue(SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false));
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter tabs = main.binding.vpContent.getAdapter();
        assertEquals(5, tabs.getCount());
        Fragment mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().orElse(null);
        assertNotNull(mine);
    }

    /** The agreement dialog's permission note stands right below its agreement text: no empty rows between them. */
    @Test
    public void agreementNoteFollowsItsText() {
        DialogPermissionRemainBinding agreement = launch().userAgreementDialog.binding;
        assertTrue(agreement.contentText.getText().toString().contains("《用户协议》"));
        assertTrue(agreement.noteText.getText().toString().contains("查看权限应用场景"));
        assertEquals(agreement.contentText.getBottom(), agreement.noteText.getTop());
    }

    @Test
    public void declineLeadsToBrowseOnly() {
        SplashActivity splash = launch();
        assertEquals(null, clickAndTakeNext(splash.userAgreementDialog.getDialog(), R.id.idTvCancel));
        Intent next = clickAndTakeNext(splash.onlyScanDialog.getDialog(), R.id.idTvCancel);
        assertTrue(SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("is_first_show_only_scan", false));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deepLinkReachesMainRouting() {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mitanor://open?id=42&appType=1&path=app_detail"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(42, toMain.getIntExtra("id", -1));
        assertEquals("app_detail", toMain.getStringExtra("path"));

        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewAppDetailActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals(42, routed.getIntExtra("appId", -1));
    }
}
