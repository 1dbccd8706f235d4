package com.mitanor.market.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.repository.entry.CommunityPosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;
import com.mitanor.market.Screens;

import static com.mitanor.market.Screens.idleUntil;

/** Q&A: asking starts by listing the questions that match the text; one opens with its answers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void matchingQuestionsListedAndOneOpensWithAnswers() throws Exception {
        QuestPublishOneActivity ask = Robolectric.buildActivity(QuestPublishOneActivity.class).setup().get();
        ask.binding.etSearch.setText("save");
        idleUntil(() -> ask.viewModel.getItems().size() > 0);
        assertEquals(1, ask.viewModel.getItems().size());
        RecyclerView list = ask.binding.includeSrlCommon.rvList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuestDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("app_question_id", -1));

        QuestDetailActivity detail = Robolectric.buildActivity(QuestDetailActivity.class, open).setup().get();
        idleUntil(() -> detail.viewModel.getItems().size() > 0 && detail.viewModel.getPostsObservable().get() != null);
        assertEquals("How do I save in Castle Quest?", detail.viewModel.getPostsObservable().get().getTitle());
        assertEquals("#Retro racing", detail.binding.tvTopicName.getText().toString()); // its topic, not 话题已丢失
        assertEquals("Use the save point at each castle gate.", ((CommunityPosts) detail.viewModel.getItems().get(0)).getContent());
    }

    @Test
    public void askedQuestionIsStoredAndFoundByItsText() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        try {
            QuestPublishOneActivity ask = Robolectric.buildActivity(QuestPublishOneActivity.class).setup().get();
            ask.binding.etSearch.setText("How to beat the dragon boss");
            idleUntil(() -> ask.binding.tvNext.getVisibility() == View.VISIBLE);
            Screens.click(ask.binding.tvNext);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(QuestionPublishActivity.class.getName(), next.getComponent().getClassName());
            QuestionPublishActivity publish = Robolectric.buildActivity(QuestionPublishActivity.class, next).setup().get();
            publish.binding.etQuestDesc.setText("It keeps breathing fire at the gate.");
            Screens.click(publish.binding.tvPublish);
            idleUntil(publish::isFinishing);
            assertTrue(publish.isFinishing());

            QuestPublishOneActivity again = Robolectric.buildActivity(QuestPublishOneActivity.class).setup().get();
            again.binding.etSearch.setText("dragon");
            idleUntil(() -> again.viewModel.getItems().size() > 0);
            assertEquals("How to beat the dragon boss", ((CommunityPosts) again.viewModel.getItems().get(0)).getTitle());
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }
}
