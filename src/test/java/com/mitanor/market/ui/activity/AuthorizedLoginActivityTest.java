package com.mitanor.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvLoginRecordBinding;
import com.mitanor.market.ui.fragment.auth.AccountLoginFragment;
import com.mitanor.market.ui.fragment.auth.AuthLoginFragment;
import com.mitanor.market.ui.fragment.auth.LoginRecordFragment;
import com.mitanor.market.ui.fragment.auth.PhoneCodeLoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import apiserver.ApiServer;
import app.account.LoginHelper;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Another game signs in through the market account: it gets the user id and token back as its result. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizedLoginActivityTest {
    private static final String DEMO = "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":3,"
            + "\"phone\":\"13800000001\",\"token\":\"demo-token-1\",\"jin_count\":7}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        SpUtils.getInstance().putString("userInfo", DEMO);
    }

    @After
    public void tearDown() {
        server.stop();
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
    }

    /** What a game's intent carries: the market's authorisation page, login type 1. */
    private static AuthorizedLoginActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizedLoginActivity.class).putExtra("login_type", 1);
        AuthorizedLoginActivity page = Robolectric.buildActivity(AuthorizedLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return page;
    }

    @Test
    public void signedInUserIsHandedToTheGame() {
        AuthorizedLoginActivity page = open();
        AuthLoginFragment auth = Screens.find(page.getSupportFragmentManager(), AuthLoginFragment.class);
        assertNotNull(auth);
        auth.binding.loginSure.performClick();
        ShadowActivity shadow = shadowOf(page);
        assertTrue(page.isFinishing());
        assertEquals(200, shadow.getResultCode());
        assertEquals("1", shadow.getResultIntent().getStringExtra("USER"));
        assertEquals("demo-token-1", shadow.getResultIntent().getStringExtra("TOKEN"));
    }

    /** On a phone the record list stands above 其他账号登录 (it was 0 high) and a touch on a record opens its password form. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void withoutUserARecordLeadsToPasswordLogin() throws Exception {
        LoginHelper.getInstance().saveLoginRecord(GsonUtils.fromJson(DEMO, User.class), 3);
        SpUtils.getInstance().putString("userInfo", "");
        AuthorizedLoginActivity page = open();
        LoginRecordFragment records = Screens.find(page.getSupportFragmentManager(), LoginRecordFragment.class);
        assertNotNull(records);
        RecyclerView list = records.binding.iSrl.rvList;
        ItemRvLoginRecordBinding row = (ItemRvLoginRecordBinding)
                ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).getBinding();
        Screens.tapCentre(row.rootLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        AccountLoginFragment form = Screens.find(page.getSupportFragmentManager(), AccountLoginFragment.class);
        assertNotNull(form);
        assertEquals("13800000001", form.binding.etAccount.getText().toString());
        form.binding.etPwd.setText("demo123");
        form.binding.cbAgreementPolicy.setChecked(true);
        Screens.tapCentre(form.binding.mtvLogin);
        Screens.idleUntil(page::isFinishing);
        assertEquals(200, shadowOf(page).getResultCode());
        assertEquals("demo-token-1", shadowOf(page).getResultIntent().getStringExtra("TOKEN"));
    }

    /** On a phone the record page's 其他账号登录 opens the code form, whose 密码登录 opens the account form with its hints (the three were blank). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void otherLoginLeadsByItsWordsToTheCodeAndPasswordForms() throws Exception {
        LoginHelper.getInstance().saveLoginRecord(GsonUtils.fromJson(DEMO, User.class), 3);
        SpUtils.getInstance().putString("userInfo", "");
        AuthorizedLoginActivity page = open();
        LoginRecordFragment records = Screens.find(page.getSupportFragmentManager(), LoginRecordFragment.class);
        assertEquals("其他账号登录", records.binding.tvOtherLogin.getText().toString());
        Screens.tapCentre(records.binding.tvOtherLogin);
        Screens.idleUntil(() -> Screens.find(page.getSupportFragmentManager(), PhoneCodeLoginFragment.class) != null);
        PhoneCodeLoginFragment code = Screens.find(page.getSupportFragmentManager(), PhoneCodeLoginFragment.class);
        assertEquals("登录", code.binding.mtvLogin.getText().toString());
        assertEquals("密码登录", code.binding.tvOtherLogin.getText().toString());
        Screens.tapCentre(code.binding.tvOtherLogin);
        Screens.idleUntil(() -> Screens.find(page.getSupportFragmentManager(), AccountLoginFragment.class) != null);
        AccountLoginFragment form = Screens.find(page.getSupportFragmentManager(), AccountLoginFragment.class);
        assertEquals("请输入账号、ID、邮箱或手机号码", form.binding.etAccount.getHint().toString());
        assertEquals("请输入密码", form.binding.etPwd.getHint().toString());
    }

    /** Signed in with no saved records, 其他方式登录 opens the record list whose one row is the current account (it was the empty list itself). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void signedInUserWithoutRecordsSeesTheirOwnAccountAsTheOnlyRecord() throws Exception {
        AuthorizedLoginActivity page = open();
        AuthLoginFragment auth = Screens.find(page.getSupportFragmentManager(), AuthLoginFragment.class);
        Screens.tapCentre(auth.binding.tvOtherLogin);
        Screens.idleUntil(() -> Screens.find(page.getSupportFragmentManager(), LoginRecordFragment.class) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = Screens.find(page.getSupportFragmentManager(), LoginRecordFragment.class).binding.iSrl.rvList;
        assertEquals(1, list.getAdapter().getItemCount());
        ItemRvLoginRecordBinding row = (ItemRvLoginRecordBinding)
                ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals("Demo", row.nameText.getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void oauthPageReturnsTheSignedInUsersBeans() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OauthActivity.class)
                .putExtra("USER", "1").putExtra("TOKEN", "demo-token-1");
        OauthActivity page = Robolectric.buildActivity(OauthActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(page.binding.loginSure);
        assertTrue(page.isFinishing());
        assertEquals(100, shadowOf(page).getResultCode());
        assertEquals(7, shadowOf(page).getResultIntent().getIntExtra("GoldenBeanNum", 0));
    }
}
