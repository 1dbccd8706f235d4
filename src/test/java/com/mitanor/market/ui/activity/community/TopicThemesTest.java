package com.mitanor.market.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvCommunityTopicClassifyBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.fragment.community.CommunityTopicThemeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Topic themes (opened from the community page's posts title): the first theme's topics are listed; another theme lists its own. */
@RunWith(RobolectricTestRunner.class)
public class TopicThemesTest {
    private ApiServer server;
    private ActivityController<CommunityTopicThemeActivity> controller;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    static String firstTitle(CommunityTopicThemeFragment themes) {
        return themes.viewModel.getItems().isEmpty() ? null : ((TopicInfo) themes.viewModel.getItems().get(0)).getTitle();
    }

    @Test
    public void themeListsItsTopics() throws Exception {
        controller = Robolectric.buildActivity(CommunityTopicThemeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityTopicThemeActivity.class)).setup();
        Screens.idleUntil(() -> Screens.find(controller.get().getSupportFragmentManager(), CommunityTopicThemeFragment.class) != null);
        CommunityTopicThemeFragment themes = Screens.find(controller.get().getSupportFragmentManager(), CommunityTopicThemeFragment.class);
        Screens.idleUntil(() -> "Retro racing".equals(firstTitle(themes)));
        assertEquals(2, themes.viewModel.getClassifies().size());
        assertTrue(themes.viewModel.getClassifies().get(0).isSelected());
        assertEquals(1, themes.viewModel.getItems().size());
        assertEquals("Retro racing", firstTitle(themes));

        RecyclerView classifies = themes.binding.rvTopicClassify;
        classifies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        classifies.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ItemRvCommunityTopicClassifyBinding puzzle = DataBindingUtil.getBinding(classifies.findViewHolderForAdapterPosition(1).itemView);
        puzzle.classifyName.performClick();
        Screens.idleUntil(() -> "Puzzle corner".equals(firstTitle(themes)));
        assertEquals("Puzzle corner", firstTitle(themes));
        assertEquals(1, themes.viewModel.getItems().size());
        assertEquals("puzzle", themes.viewModel.getSelectedKey().get());
    }

    /** On a 360x780 dp phone the theme's topic (Retro racing) is listed on screen, and a tap at it opens the topic. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void themesTopicIsOnScreenAndOpensAtATap() throws Exception {
        controller = Robolectric.buildActivity(CommunityTopicThemeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityTopicThemeActivity.class)).setup();
        Screens.idleUntil(() -> Screens.find(controller.get().getSupportFragmentManager(), CommunityTopicThemeFragment.class) != null);
        CommunityTopicThemeFragment themes = Screens.find(controller.get().getSupportFragmentManager(), CommunityTopicThemeFragment.class);
        Screens.idleUntil(() -> themes.binding.includeSrl.rvList.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(themes.binding.includeSrl.rvList.getChildAt(0));
        assertEquals(TopicDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
