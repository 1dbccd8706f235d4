package com.mitanor.market.ui.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;
import java.time.Duration;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.activity.login.ResetBindPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The account pages the profile and settings open: bind phone or email, change phone, real name, cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":3,"
                + "\"phone\":\"13800000001\",\"token\":\"demo-token-1\"}");
    }

    @After
    public void tearDown() {
        server.stop();
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
    }

    private static <T extends Activity> T open(Class<T> page) {
        T a = Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    private static User storedUser() {
        return GsonUtils.fromJson(SpUtils.getInstance().getString("userInfo"), User.class);
    }

    /** The stand-in's stored row of a user. */
    private com.google.gson.JsonObject serverUser(int id) {
        for (com.google.gson.JsonElement u : com.google.gson.JsonParser.parseString(server.items("users")).getAsJsonArray()) {
            if (u.getAsJsonObject().get("user_id").getAsInt() == id) return u.getAsJsonObject();
        }
        return null;
    }

    /** The upper view's bottom is at or above the lower's top on screen. */
    private static void assertAbove(android.view.View upper, android.view.View lower, String message) {
        int[] top = new int[2], bottom = new int[2];
        upper.getLocationOnScreen(top);
        lower.getLocationOnScreen(bottom);
        assertTrue(message, top[1] + upper.getHeight() <= bottom[1]);
    }

    /** The phone page's toolbar is above its fields, which show their hints, on a phone's screen, and the page binds the phone. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void bindPhoneWithHeldCode() throws Exception {
        BindPhoneActivity page = open(BindPhoneActivity.class);
        Screens.png(page.binding.tvSave, "bind-phone");
        assertAbove(page.binding.includeAppToolbar.toolbar, page.binding.etPhone, "toolbar not above the phone field");
        assertEquals("请输入手机号", page.binding.etPhone.getHint().toString());
        assertEquals("请输入验证码", page.binding.etAuthCode.getHint().toString());
        page.binding.etPhone.setText("13800000009");
        page.binding.etAuthCode.setText("246810");
        page.binding.tvSave.performClick();
        Screens.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("13800000009", page.viewModel.getUser().get().getPhone());
    }

    /** The mail page shows its title, its fields' hints, 保存 and its prompts on a phone's screen, and binds the mail. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void bindEmailWithHeldCode() throws Exception {
        BindingEmailActivity page = open(BindingEmailActivity.class);
        Screens.png(page.binding.tvSave, "bind-email");
        assertEquals("绑定邮箱", page.binding.includeAppToolbar.tvTitle.getText().toString());
        assertEquals("请输入邮箱", page.binding.etPhone.getHint().toString());
        assertEquals("请输入验证码", page.binding.etAuthCode.getHint().toString());
        assertEquals("保存", page.binding.tvSave.getText().toString());
        Screens.assertOnScreen(page.binding.includeAppToolbar.tvTitle);
        Screens.assertOnScreen(page.binding.tvSave);
        assertAbove(page.binding.includeAppToolbar.toolbar, page.binding.etPhone, "toolbar not above the mail field");
        assertEquals("温馨提示", page.binding.tvPrompt.getText().toString());
        assertEquals("绑定邮箱后，可使用邮箱登录和找回密码", page.binding.tvPromptDesc.getText().toString());
        Screens.assertOnScreen(page.binding.tvPromptDesc);
        page.binding.etPhone.setText("demo@mail.example");
        page.binding.etAuthCode.setText("112233");
        page.binding.tvSave.performClick();
        Screens.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("demo@mail.example", serverUser(1).get("mail").getAsString());
    }

    @Test
    public void changePhoneUnbindsOldThenBindsNew() throws Exception {
        EditPhoneActivity old = open(EditPhoneActivity.class);
        old.binding.authCodeEdit.setText("135790");
        old.binding.saveText.performClick();
        Screens.idleUntil(old::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResetBindPhoneActivity.class.getName(), next.getComponent().getClassName());

        ResetBindPhoneActivity page = Robolectric.buildActivity(ResetBindPhoneActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.binding.partPhoneAuth.phoneEdit.setText("13800000009");
        page.binding.partPhoneAuth.authCodeEdit.setText("246810");
        page.binding.tvSave.performClick();
        Screens.idleUntil(page::isFinishing);
        assertEquals("13800000009", storedUser().getPhone());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void realNameIsSubmittedWithIdPhoto() throws Exception {
        RealNameAuthActivity page = open(RealNameAuthActivity.class);
        // The ID photo is picked by a touch at its picker (it was 0x0), storage allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        File photo = new File(Screens.pick(page.binding.ivIdImage, true, "id-front.png", "image/png", new byte[]{1, 2, 3}, 0, 0).getPath());
        page.binding.etRealName.setText("Zhang San");
        page.binding.etIdNumber.setText("110101199001011234");
        Screens.tapCentre(page.binding.mtvSubmit);
        Screens.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        assertTrue(!photo.exists());
        com.google.gson.JsonArray sent = com.google.gson.JsonParser.parseString(server.items("real_names")).getAsJsonArray();
        com.google.gson.JsonObject stored = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals("Zhang San", stored.get("real_name").getAsString());
        assertEquals("110101199001011234", stored.get("id_card").getAsString());
        assertEquals("/files/" + photo.getName(), stored.get("file_img").getAsString());
    }

    @Test
    public void cancelAccountNeedsThePhraseThenLogsOut() throws Exception {
        CancellationAccountActivity page = open(CancellationAccountActivity.class);
        ((CheckBox) page.binding.checkBox).setChecked(true);
        page.binding.cancellationBtn.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.id_et_cancel)).setText("我已确认注销账号");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.findViewById(R.id.confirm).performClick();
        Screens.idleUntil(() -> SpUtils.getInstance().getString("userInfo").isEmpty());
        assertEquals("", SpUtils.getInstance().getString("userInfo"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().endsWith("LoginActivity")) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
    }
}
