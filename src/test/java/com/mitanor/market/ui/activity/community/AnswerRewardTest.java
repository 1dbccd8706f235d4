package com.mitanor.market.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.ui.dialog.CommunityAnswerRwardDialogFragment;
import com.mitanor.market.viewmodel.fragment.personalcenter.MineVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Rewarding an answer with beans from its detail page: another user's answer takes a reward once, paid from the payer's beans; one's own answer takes none. */
@RunWith(RobolectricTestRunner.class)
public class AnswerRewardTest {
    private ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    /** Answer 3 (written by user 1) as the signed-in user sees it. */
    AnswerDetailActivity answer(String userInfo) throws Exception {
        SpUtils.getInstance().putString("userInfo", userInfo);
        ActivityController<AnswerDetailActivity> c = Robolectric.buildActivity(AnswerDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class).putExtra("app_question_answer_id", 3)).setup();
        opened.add(c);
        AnswerDetailActivity detail = c.get();
        Screens.idleUntil(() -> detail.viewModel.getPosts().get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return detail;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void rewardIsPaidOnceAfterConfirming() throws Exception {
        AnswerDetailActivity detail = answer("{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\",\"is_realname\":true,\"beans_count\":100}");
        CommunityPosts posts = detail.viewModel.getPosts().get();
        Screens.tapCentre(detail.binding.reward);
        shadowOf(Looper.getMainLooper()).idle();
        CommunityAnswerRwardDialogFragment dialog = (CommunityAnswerRwardDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("answer_praise");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(dialog.binding.amountTenText); // 5银豆
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its click can run a frame after the touch, so 确定 waits out the dialog's shared 1 s debounce
        Screens.tapCentre(dialog.binding.okText);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm).performClick();
        Screens.idleUntil(posts::isReward);
        assertTrue(posts.isReward());
        assertEquals(5, posts.getRewardUser().get(0).getBeans());
        assertEquals(2, posts.getRewardUser().get(0).getUserId());
        // The beans are taken from the payer: 我的 refreshes the user (/auth_login), who has 5 of his 10 left.
        new MineVM().refreshUserInfo();
        IntSupplier beans = () -> GsonUtils.fromJson(SpUtils.getInstance().getString("userInfo"), User.class).getBeansCount();
        Screens.idleUntil(() -> beans.getAsInt() == 5);
        assertEquals(5, beans.getAsInt());

        // A second reward on the same answer is refused before any dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(detail.binding.reward);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, detail.getSupportFragmentManager().findFragmentByTag("answer_praise"));
    }

    /** An amount typed above the payer's beans is brought down to the beans he has (100). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anAmountAboveTheBeansIsCutToThem() throws Exception {
        AnswerDetailActivity detail = answer("{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\",\"is_realname\":true,\"beans_count\":100}");
        Screens.tapCentre(detail.binding.reward);
        shadowOf(Looper.getMainLooper()).idle();
        CommunityAnswerRwardDialogFragment dialog = (CommunityAnswerRwardDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("answer_praise");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.binding.amountEdit.setText("200");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", dialog.binding.amountEdit.getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void ownAnswerTakesNoReward() throws Exception {
        AnswerDetailActivity detail = answer("{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\",\"is_realname\":true}");
        Screens.tapCentre(detail.binding.reward);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, detail.getSupportFragmentManager().findFragmentByTag("answer_praise"));
        assertFalse(detail.viewModel.getPosts().get().isReward());
    }
}
