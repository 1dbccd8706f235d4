package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvOfficialTrendBinding;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.activity.guide.GuidelineDetailActivity;
import com.mitanor.market.repository.entry.GuidelineInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** Detail extras: the official news of one app (官方动态, opened from the detail page's "more"), in the order the API stand-in gives them. */
@RunWith(RobolectricTestRunner.class)
public class OfficialTrendActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheAppsOwnNews() throws Exception {
        // As AppDetailFragment opens it from idTvOfficialMore.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OfficialTrendActivity.class).putExtra("appId", 2);
        OfficialTrendActivity screen = Robolectric.buildActivity(OfficialTrendActivity.class, open).setup().get();
        Screens.idleUntil(() -> !screen.viewModel.getItems().isEmpty());
        List<String> titles = new ArrayList<>();
        for (Object item : screen.viewModel.getItems()) titles.add(((GuidelineInfo) item).getTitle());
        assertEquals(Arrays.asList("Season 2 starts Friday", "New night track"), titles);
        assertEquals(2, screen.binding.includeSrl.rvList.getAdapter().getItemCount());
    }

    @Test
    public void aNewsRowOpensItsPageWithItsSource() throws Exception {
        OfficialTrendActivity screen = Robolectric.buildActivity(OfficialTrendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfficialTrendActivity.class).putExtra("appId", 1)).setup().get();
        Screens.idleUntil(() -> !screen.viewModel.getItems().isEmpty());
        Screens.layOut(screen.binding.includeSrl.rvList);
        Screens.click(((ItemRvOfficialTrendBinding) ((BaseBindingViewHolder<?>) screen.binding.includeSrl.rvList.findViewHolderForAdapterPosition(0)).getBinding()).clTrend);
        GuidelineDetailActivity news = Robolectric.buildActivity(GuidelineDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> news.viewModel.getDetailInfo().get() != null);
        List<String> shown = HomeTabTest.texts(news.binding.getRoot());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Puzzle pack 3", "来源：Example Studio", "精选News")));
    }
}
