package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvHotGameUpdateBinding;
import com.mitanor.market.databinding.ItemRvHotGameUpdateStyleBinding;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.fragment.appDetail.AppDetailFragment;
import com.mitanor.market.ui.fragment.home.HomeChoicenessFragment;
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

/** Reporting a problem with an app (反馈 of the detail page, reached from a home card). */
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
        // From the start: the home feed's hot-update card opens the detail, whose 反馈 opens the report.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeChoicenessFragment picks = Screens.find(main.getSupportFragmentManager(), HomeChoicenessFragment.class);
        Screens.idleUntil(() -> picks.viewModel.getItems().size() >= 4);
        RecyclerView feed = picks.binding.srlCommon.rvList;
        HomeTabTest.texts(feed);
        RecyclerView cards = null;
        for (int i = 0; i < feed.getChildCount() && cards == null; i++) {
            Object row = DataBindingUtil.getBinding(feed.getChildAt(i));
            if (row instanceof ItemRvHotGameUpdateBinding) cards = ((ItemRvHotGameUpdateBinding) row).rvGameUpdates;
        }
        Screens.layOut(cards);
        // Block Puzzle (app 1), the first card; a tap as a phone has it, with time going on after it.
        Screens.click(((ItemRvHotGameUpdateStyleBinding) DataBindingUtil.getBinding(cards.findViewHolderForAdapterPosition(0).itemView)).gameLayout);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewAppDetailActivity detail = Robolectric.buildActivity(NewAppDetailActivity.class, page).setup().get();
        Screens.idleUntil(() -> detail.appDetail != null);
        assertEquals(1, detail.appDetail.getId());
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(Screens.find(detail.getSupportFragmentManager(), AppDetailFragment.class).binding.infoSection.feedbackView);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        Screens.idleUntil(() -> feedback.viewModel.getProblemTypes().size() == 2);
        assertEquals(2, feedback.binding.problemTypeRv.getAdapter().getItemCount());

        // Without a description it is refused and nothing is sent.
        String before = server.items("bug_reports");
        Screens.click(feedback.binding.appToolbarSubmit);
        assertEquals(java.util.Collections.singletonList("请填写反馈内容！"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
        assertEquals(before, server.items("bug_reports"));
        assertFalse(feedback.isFinishing());

        feedback.binding.problemContent.setText("Stops at the loading screen.");
        Screens.click(feedback.binding.appToolbarSubmit);
        Screens.idleUntil(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        String sent = server.items("bug_reports");
        assertTrue(sent, sent.contains("Stops at the loading screen."));
    }
}
