package com.mitanor.market.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvUserBirthdayCouponBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Birthday welfare: on the start, a real-named SVIP user whose birthday is today gets the welfare dialog and claims it. */
@RunWith(RobolectricTestRunner.class)
public class UserBirthdayWelfareDialogFragmentTest {
    private ApiServer server;
    private org.robolectric.android.controller.ActivityController<MainActivity> screen;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        // The start's dialog chain (adolescent mode, notice, self-update) goes straight on to the birthday step.
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("show_adolescent_dialog", false);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("SP_SHOW_NOTICE", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        // The screen is closed, so the next test's login reaches only its own MainActivity.
        if (screen != null) screen.pause().stop().destroy();
        server.stop();
        SpUtils.getInstance().putString("userInfo", "");
    }

    private MainActivity startWithBirthday(long birthdaySeconds) throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"name\":\"Demo\","
                + "\"is_realname\":true,\"real_birthday\":" + birthdaySeconds + ",\"svip\":2}");
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        Screens.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(main.welfareTag) != null);
        return main;
    }

    @Test
    public void birthdayTodayShowsWelfareWhichIsClaimed() throws Exception {
        MainActivity main = startWithBirthday(System.currentTimeMillis() / 1000);
        UserBirthdayWelfareDialogFragment dialog = (UserBirthdayWelfareDialogFragment) main.getSupportFragmentManager().findFragmentByTag(main.welfareTag);
        assertNotNull(dialog);
        assertEquals(1, dialog.binding.recyclerView.getAdapter().getItemCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.binding.getText.performClick();
        Screens.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(main.welfareTag) == null);
        assertNull(main.getSupportFragmentManager().findFragmentByTag(main.welfareTag));
        // The claim reached the server, as Demo's.
        Screens.idleUntil(() -> !"[]".equals(server.items("birthday_claims")));
        assertTrue(server.items("birthday_claims"), server.items("birthday_claims").contains("\"user_id\":1"));
    }

    /** Closing the welfare dialog goes on to the start's notice (one with a link is configured), shown once. */
    @Test
    public void closingTheWelfareShowsTheNoticeOnce() throws Exception {
        MainActivity main = startWithBirthday(System.currentTimeMillis() / 1000);
        UserBirthdayWelfareDialogFragment dialog = (UserBirthdayWelfareDialogFragment) main.getSupportFragmentManager().findFragmentByTag(main.welfareTag);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BfUtils.saveBfConfig(GsonUtils.fromJson("{\"bootstrap\":{\"image\":\"/files/splash.png\",\"schema\":\"/files/notice.html\","
                + "\"type\":1,\"target_id\":1,\"updated_at\":1765000000}}", BfConfig.class));
        dialog.binding.closeImage.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(main.welfareTag));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    /** The welfare dialog lists its coupons: the SVIP level's one coupon, its name and amount on screen. */
    @Test
    public void birthdayCouponsAreListed() throws Exception {
        MainActivity main = startWithBirthday(System.currentTimeMillis() / 1000);
        UserBirthdayWelfareDialogFragment dialog = (UserBirthdayWelfareDialogFragment) main.getSupportFragmentManager().findFragmentByTag(main.welfareTag);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, dialog.binding.recyclerView.getChildCount());
        ItemRvUserBirthdayCouponBinding coupon = DataBindingUtil.getBinding(dialog.binding.recyclerView.getChildAt(0));
        assertEquals("Birthday coupon", coupon.tvName.getText().toString());
        assertEquals("10", coupon.tvAmount.getText().toString());
        assertTrue(coupon.tvName.isShown());
    }

    private static UserBirthdayWelfareDialogFragment welfareOnTop(MainActivity main) {
        androidx.fragment.app.FragmentActivity top = (androidx.fragment.app.FragmentActivity) ActivityNavigator.getCurrentActivity();
        return top == null ? null : (UserBirthdayWelfareDialogFragment) top.getSupportFragmentManager().findFragmentByTag(main.welfareTag);
    }

    @Test
    public void loginAfterTheStartClaimsTheWelfareAsTheUser() throws Exception {
        SpUtils.getInstance().putString("userInfo", "");
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // What the login page does on success (LoginFgtVM): the user is stored and posted.
        String json = "{\"user_id\":2,\"token\":\"demo-token-2\",\"name\":\"Player\",\"is_realname\":true,\"real_birthday\":"
                + System.currentTimeMillis() / 1000 + ",\"svip\":2}";
        SpUtils.getInstance().putString("userInfo", json);
        BusUtils.post("userIsLoginTag", GsonUtils.fromJson(json, User.class));
        // The welfare shows on whichever screen is on top (ActivityNavigator.getCurrentActivity).
        Screens.idleUntil(() -> welfareOnTop(main) != null);
        UserBirthdayWelfareDialogFragment dialog = welfareOnTop(main);
        assertNotNull(dialog);
        Screens.click(dialog.binding.getText);
        Screens.idleUntil(() -> !"[]".equals(server.items("birthday_claims")));
        assertTrue(server.items("birthday_claims"), server.items("birthday_claims").contains("\"user_id\":2"));
    }

    @Test
    public void birthdayOutsideTheWindowShowsNoWelfare() throws Exception {
        MainActivity main = startWithBirthday(System.currentTimeMillis() / 1000 - 100L * 24 * 3600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(main.welfareTag));
    }
}
