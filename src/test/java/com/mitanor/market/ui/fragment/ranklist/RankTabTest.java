package com.mitanor.market.ui.fragment.ranklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.fragment.home.HomeTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** The rank tab as users reach it: tapping it on the main screen opens the first rank list, loaded from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RankTabTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("show_adolescent_dialog", false);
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
    public void tappingTheRankTabShowsTheFirstRankList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.binding.tabRank.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.binding.vpContent.getCurrentItem());
        HomeRankListFragment rank = Screens.find(main.getSupportFragmentManager(), HomeRankListFragment.class);
        assertNotNull(rank);
        RankListFragment list = Screens.find(rank.getChildFragmentManager(), RankListFragment.class);
        assertNotNull(list);
        assertEquals("net", list.getArguments().getString("rank_list_type"));
        Screens.idleUntil(() -> list.viewModel.getItems().size() >= 4);
        java.util.List<String> shown = HomeTabTest.texts(list.binding.includeSrlCommon.rvList);
        assertTrue(shown.toString(), shown.contains("Block Puzzle") && shown.contains("Street Racer"));
    }
}
