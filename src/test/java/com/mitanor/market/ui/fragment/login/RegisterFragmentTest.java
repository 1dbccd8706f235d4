package com.mitanor.market.ui.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.login.LoginActivity;
import com.mitanor.market.ui.activity.personalcenter.PersonalInfoActivity;
import com.mitanor.market.ui.activity.upShare.MyUpResActivity;
import com.mitanor.market.ui.activity.upShare.UploaderUploadAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Register and reset the password from the login page's links; the stand-in checks the codes it holds. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        SpUtils.getInstance().putString("userInfo", "");
    }

    @After
    public void tearDown() {
        server.stop();
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
    }

    /** Opens the login page and taps one of its links (register or forgotten password) after the click debounce. */
    private static LoginActivity openFrom(java.util.function.Function<LoginFragment, View> link) {
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginFragment login = Screens.find(page.getSupportFragmentManager(), LoginFragment.class);
        assertNotNull(login);
        link.apply(login).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return page;
    }

    private LoginActivity register(String code) throws InterruptedException {
        return register("13800000009", code);
    }

    /** Registers the phone with the code typed (null: the code its send gave, read as from the SMS: the stand-in holds it for that phone). */
    private LoginActivity register(String phone, String code) throws InterruptedException {
        LoginActivity page = openFrom(l -> l.binding.tvPhoneLogin);
        RegisterFragment form = Screens.find(page.getSupportFragmentManager(), RegisterFragment.class);
        assertNotNull(form);
        form.binding.phoneEdit.setText(phone);
        form.binding.authCodeText.performClick();
        Screens.idleUntil(() -> !"获取验证码".equals(form.binding.authCodeText.getText().toString()));
        String sent = null;
        for (com.google.gson.JsonElement c : com.google.gson.JsonParser.parseString(server.items("auth_codes")).getAsJsonArray()) {
            if (c.getAsJsonObject().has("phone") && phone.equals(c.getAsJsonObject().get("phone").getAsString())) sent = c.getAsJsonObject().get("code").getAsString();
        }
        form.binding.authCodeEdit.setText(code != null ? code : sent);
        form.binding.pwdEdit.setText("pw123456");
        form.binding.pwdSureEdit.setText("pw123456");
        form.binding.agreementCheckBox.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.binding.registerText.performClick();
        Screens.idleUntil(page::isFinishing);
        return page;
    }

    @Test
    public void registerWithHeldCodeStoresNewUser() throws Exception {
        LoginActivity page = register("246810");
        assertTrue(page.isFinishing());
        User stored = GsonUtils.fromJson(SpUtils.getInstance().getString("userInfo"), User.class);
        assertEquals("13800000009", stored.getPhone());
        assertTrue(stored.getUserId() > 2);
    }

    @Test
    public void aRegisteredUsersNextRequestIsAnsweredAsThatUser() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        register("246810");
        User stored = GsonUtils.fromJson(SpUtils.getInstance().getString("userInfo"), User.class);
        // 我的 UP资源 asks for the new user's ID card (none yet) with the user's id and token; its auth button then opens the application.
        MyUpResActivity mine = Robolectric.buildActivity(MyUpResActivity.class).setup().get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && HomeTabTest.texts(t.getView()).contains("服务器错误，请稍后重试")));
        assertFalse(stored.getToken() == null || stored.getToken().isEmpty());
        Screens.click(mine.binding.tvAuth);
        assertEquals(UploaderUploadAuthActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRegisteredUsersProfileOpensWithoutAConnectionToast() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        register("246810");
        // 个人资料 asks for the bound WeChat/QQ names (/auth_get_bind_oauth): a new user has none bound.
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.idleUntil(() -> profile.viewModel.getThirdPartyAccount().get() != null);
        assertEquals("", profile.viewModel.getThirdPartyAccount().get().getWxName());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && HomeTabTest.texts(t.getView()).contains("连接服务器失败")));
    }

    @Test
    public void aNewPhoneRegistersWithTheCodeItsSendGave() throws Exception {
        LoginActivity page = register("13912345678", null);
        assertTrue(page.isFinishing());
        assertEquals("13912345678", GsonUtils.fromJson(SpUtils.getInstance().getString("userInfo"), User.class).getPhone());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        LoginActivity page = register("000000");
        assertFalse(page.isFinishing());
        assertEquals("", SpUtils.getInstance().getString("userInfo"));
    }

    @Test
    public void forgottenPasswordIsResetWithHeldCode() throws Exception {
        LoginActivity page = openFrom(l -> l.binding.mtvFgtPwd);
        ForgetPwdFragment form = Screens.find(page.getSupportFragmentManager(), ForgetPwdFragment.class);
        assertNotNull(form);
        form.binding.etPhone.setText("13800000001");
        form.binding.etAuthCode.setText("135790");
        form.binding.etPwd.setText("new456");
        form.binding.etPwdSure.setText("new456");
        form.binding.tvSubmit.performClick();
        Screens.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        // The stand-in now holds the new password for that phone's account.
        for (com.google.gson.JsonElement u : com.google.gson.JsonParser.parseString(server.items("users")).getAsJsonArray()) {
            if ("13800000001".equals(u.getAsJsonObject().get("phone").getAsString())) {
                assertEquals("new456", u.getAsJsonObject().get("password").getAsString());
            }
        }
    }
}
