package com.mitanor.market.ui.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvPersonalBgBinding;
import com.mitanor.market.ui.activity.personalspace.ChangePersonalBgActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The profile pages the personal info screen opens: nickname, avatar and the space background reach the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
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

    /** On a phone's screen 个人资料's 简介 and 收货地址 rows end in their arrows (0 wide before: no words, no picture); a tap at 简介's opens the profile editor. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void profileArrowOpensTheProfileEditor() throws Exception {
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        Screens.assertOnScreen(info.binding.tvShippingAddr);
        Screens.tapCentre(info.binding.tvProfile);
        assertEquals(EditProfileActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    /** 个人资料's nickname opens the nickname page (toolbar on top, the field's hint, 保存 on a phone); an empty name is refused (昵称不能为空！！) and the page still saves a name typed after; the name saved there shows on 个人资料 and in the space. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void nicknameIsSavedThenPageCloses() throws Exception {
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        Screens.tapCentre(info.binding.tvName);
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(EditNickNameActivity.class.getName(), next.getComponent().getClassName());
        EditNickNameActivity page = Robolectric.buildActivity(EditNickNameActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("请输入昵称", page.binding.nickNameEdit.getHint().toString());
        assertEquals("保存", page.binding.saveText.getText().toString());
        int[] bar = new int[2], field = new int[2];
        page.binding.appToolbarCommon.toolbar.getLocationOnScreen(bar);
        page.binding.nickNameEdit.getLocationOnScreen(field);
        assertTrue("toolbar not above the field", bar[1] + page.binding.appToolbarCommon.toolbar.getHeight() <= field[1]);
        page.binding.nickNameEdit.setText(""); // refused with a toast; the page then still takes a name and a tap on 保存
        Screens.tapCentre(page.binding.saveText);
        Screens.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(java.util.Collections.singletonList("昵称不能为空！！"), com.mitanor.market.ui.fragment.home.HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
        page.binding.nickNameEdit.setText("Demo Two");
        Screens.tapCentre(page.binding.saveText);
        Screens.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("Demo Two", serverUser(1).get("name").getAsString());
        Screens.idleUntil(() -> "DemoTwo".equals(info.binding.tvName.getText().toString()));
        // 个人资料 and the personal space show the new name (User.getName and PersonalSpace.getName drop whitespace)
        assertEquals("DemoTwo", info.binding.tvName.getText().toString());
        PersonalSpaceActivity space = Robolectric.buildActivity(PersonalSpaceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalSpaceActivity.class).putExtra("personal_space_user", 1)).setup().get();
        Screens.idleUntil(() -> space.viewModel.personalSpace.get() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DemoTwo", space.viewModel.personalSpace.get().getName());
    }

    @Test
    public void pickedAvatarIsUploadedAndKept() throws Exception {
        PersonalInfoActivity page = open(PersonalInfoActivity.class);
        Screens.idleUntil(() -> page.viewModel.getThirdPartyAccount().get() != null); // the bound WeChat/QQ names (/auth_get_bind_oauth)
        assertNotNull(page.viewModel.getThirdPartyAccount().get());
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        page.viewModel.uploadAvatar(photo); // where the picture selector's choice goes
        Screens.idleUntil(() -> String.valueOf(storedUser().getAvatar()).endsWith("/files/avatar.jpg"));
        assertTrue(storedUser().getAvatar(), storedUser().getAvatar().endsWith("/files/avatar.jpg"));
    }

    @Test
    public void chosenBackgroundIsSubmitted() throws Exception {
        ChangePersonalBgActivity page = open(ChangePersonalBgActivity.class);
        Screens.idleUntil(() -> page.viewModel.getItems().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.binding.bgAppList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ((ItemRvPersonalBgBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(1)).getBinding())
                .rootLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.binding.submitBtn.performClick();
        Screens.idleUntil(() -> storedUser().getBackImg() != null);
        assertTrue(storedUser().getBackImg().endsWith("/files/bg-2.png"));
    }
}
