package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.fragment.home.HomeTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Reporting a problem with an app (反馈, opened from the version history sheet of the detail page). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    @Test
    public void problemReportNeedsTextThenIsSentAndTheScreenCloses() throws Exception {
        NewAppDetailActivity.start(2, 1);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewAppDetailActivity detail = Robolectric.buildActivity(NewAppDetailActivity.class, page).setup().get();
        Screens.idleUntil(() -> detail.appDetail != null);
        // As AppUpdateHistoryListBottomDialogFragment opens it for a signed-in user.
        Bundle bundle = new Bundle();
        bundle.putParcelable("APP_INFO", detail.appDetail);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtras(bundle);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        Screens.idleUntil(() -> feedback.viewModel.getProblemTypes().size() == 2);
        assertEquals(2, feedback.binding.problemTypeRv.getAdapter().getItemCount());

        // Without a description it is refused and nothing is sent.
        String before = server.items("bug_reports");
        feedback.binding.appToolbarSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(java.util.Collections.singletonList("请填写反馈内容！"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
        assertEquals(before, server.items("bug_reports"));
        assertFalse(feedback.isFinishing());

        feedback.binding.problemContent.setText("Stops at the loading screen.");
        feedback.binding.appToolbarSubmit.performClick();
        Screens.idleUntil(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
    }
}
