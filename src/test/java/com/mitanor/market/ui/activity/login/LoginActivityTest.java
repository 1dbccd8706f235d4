package com.mitanor.market.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.fragment.login.LoginFragment;
import com.mitanor.market.ui.fragment.login.PhoneAuthLoginFragment;
import com.mitanor.market.ui.fragment.personalcenter.MineFragment;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Password login on the login page against the stand-in's users; the Mine tab then shows the user. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        SpUtils.getInstance().putString("userInfo", "");
    }

    @After
    public void tearDown() {
        server.stop();
        // SpUtils and blankj's SPUtils keep their preferences across tests: leave no user and no agreement behind.
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
    }

    /** Opens the login page as LoginHelper does, types the account and password and taps login. */
    private static LoginActivity loginWith(String account, String password) throws InterruptedException {
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), LoginHelperPage.NAME);
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment form = (LoginFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginFragment).findFirst().orElse(null);
        assertNotNull(form);
        form.binding.etAccount.setText(account);
        form.binding.etPwd.setText(password);
        form.binding.cbAgreementPolicy.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.binding.mtvLogin.performClick();
        Screens.idleUntil(page::isFinishing);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The name LoginHelper opens the page by. */
    private static final class LoginHelperPage {
        static final String NAME = "com.mitanor.market.ui.activity.login.LoginActivity";
    }

    @Test
    public void passwordLoginStoresUserAndMineTabShowsIt() throws Exception {
        LoginActivity page = loginWith("demo", "demo123");
        assertTrue(page.isFinishing());
        User stored = GsonUtils.fromJson(SpUtils.getInstance().getString("userInfo"), User.class);
        assertEquals(1, stored.getUserId());
        assertEquals("Demo", stored.getName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().orElse(null);
        assertNotNull(mine);
        assertEquals("Demo", mine.viewModel.getUser().get().getName());
        assertTrue(mine.viewModel.getItems().get(0) instanceof ItemMineUserInfo);
    }

    @Test
    public void mineTabOpenedBeforeTheLoginRefreshesToTheSignedInUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().orElse(null);
        loginWith("demo", "demo123");
        mine.viewModel.resetPaging(); // the Mine tab's pull to refresh: /auth_login from the device
        Screens.idleUntil(() -> GsonUtils.fromJson(SpUtils.getInstance().getString("userInfo"), User.class).getUserId() != 1);
        assertEquals("Demo", GsonUtils.fromJson(SpUtils.getInstance().getString("userInfo"), User.class).getName());
    }

    @Test
    public void phoneCodeLoginStoresTheUserOfThatPhone() throws Exception {
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), LoginHelperPage.NAME);
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment form = (LoginFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginFragment).findFirst().orElse(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.binding.tvAuthCodeLogin.performClick(); // 验证码登录
        shadowOf(Looper.getMainLooper()).idle();
        PhoneAuthLoginFragment phone = (PhoneAuthLoginFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhoneAuthLoginFragment).findFirst().orElse(null);
        assertNotNull(phone);
        phone.binding.partPhoneAuth.phoneEdit.setText("13800000001");
        phone.binding.partPhoneAuth.authCodeEdit.setText("135790"); // the code the stand-in holds for this phone
        phone.binding.cbAgreementPolicy.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        phone.binding.mtvLogin.performClick();
        Screens.idleUntil(() -> !SpUtils.getInstance().getString("userInfo").isEmpty());
        User stored = GsonUtils.fromJson(SpUtils.getInstance().getString("userInfo"), User.class);
        assertEquals(1, stored.getUserId());
        assertTrue(stored.getRealAge() >= 18); // verified, born 2000-01-01: an adult, so downloads show no minors' notice
    }

    @Test
    public void anotherUsersLoginShowsNoConnectionToast() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpContent.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        loginWith("player", "play456");
        // The Mine tab asks for the user's daily sign-in; player has none yet, which the stand-in answers as the server does.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, GsonUtils.fromJson(SpUtils.getInstance().getString("userInfo"), User.class).getUserId());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && HomeTabTest.texts(t.getView()).contains("连接服务器失败")));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity page = loginWith("demo", "wrong");
        assertFalse(page.isFinishing());
        assertEquals("", SpUtils.getInstance().getString("userInfo"));
    }
}
