package com.mitanor.market.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.DraftBean;
import com.mitanor.market.ui.fragment.community.PostsDraftListFragment;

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

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** An answer left half-written is kept as an answer draft and shows in the user's draft box. */
@RunWith(RobolectricTestRunner.class)
public class AnswerDraftTest {
    private ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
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

    @Test
    public void leftAnswerIsKeptInTheDraftBox() throws Exception {
        // The answer editor as the question's page opens it.
        ActivityController<AnswerPublishActivity> c = Robolectric.buildActivity(AnswerPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerPublishActivity.class)
                .putExtra("app_question_id", 2).putExtra("app_question_title", "How do I save in Castle Quest?")).setup();
        opened.add(c);
        AnswerPublishActivity answer = c.get();
        answer.binding.answerEditText.setText("Try the gate");
        shadowOf(Looper.getMainLooper()).idle();
        answer.onBackPressed();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(ask, WhichButton.POSITIVE).performClick();
        assertTrue(answer.isFinishing());

        ActivityController<CommunityPostsPublishActivity> b = Robolectric.buildActivity(CommunityPostsPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityPostsPublishActivity.class).putExtra("Type", -1000)).setup();
        opened.add(b);
        PostsDraftListFragment drafts = Screens.find(b.get().getSupportFragmentManager(), PostsDraftListFragment.class);
        Screens.idleUntil(() -> drafts.viewModel.getItems().size() > 0);
        DraftBean draft = (DraftBean) drafts.viewModel.getItems().get(0);
        assertEquals(5, draft.getTab());
        assertEquals(2, draft.getAppType()); // the question
        assertEquals("How do I save in Castle Quest?", draft.getRemark());
        assertTrue(draft.getContent().contains("Try the gate"));
    }
}
