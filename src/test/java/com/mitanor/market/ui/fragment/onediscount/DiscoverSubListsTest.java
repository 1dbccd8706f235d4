package com.mitanor.market.ui.fragment.onediscount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.onediscount.OneDiscountGameClassifyActivity;
import com.mitanor.market.ui.fragment.home.HomeTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** The discover tab's sub-lists of 0.1-discount games: new, appointments, rank and the classify screen. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverSubListsTest {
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

    /** The discover tab with its header tab at index selected. */
    private static MainActivity discoverTab(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.tabViews[2].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeOneDiscountFragment discover = Screens.find(main.getSupportFragmentManager(), HomeOneDiscountFragment.class);
        discover.binding.contentPager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static <T extends Fragment> T await(MainActivity main, Class<T> type, java.util.function.Predicate<T> loaded) throws Exception {
        Screens.idleUntil(() -> {
            T f = Screens.find(main.getSupportFragmentManager(), type);
            return f != null && loaded.test(f);
        });
        return Screens.find(main.getSupportFragmentManager(), type);
    }

    @Test
    public void newTabListsDiscountEvents() throws Exception {
        OneDiscountNewGameFragment news = await(discoverTab(1), OneDiscountNewGameFragment.class, f -> f.viewModel != null && !f.viewModel.getItems().isEmpty());
        assertEquals("Blade Tide 0.1", ((OnlineGameEventInfo) news.viewModel.getItems().get(0)).getApp().getName());
    }

    @Test
    public void appointmentsTabListsReservations() throws Exception {
        OneDiscountAppointFragment appoint = await(discoverTab(2), OneDiscountAppointFragment.class, f -> f.viewModel != null && !f.viewModel.getItems().isEmpty());
        assertEquals(1, appoint.viewModel.getType());
        assertEquals("Nova Siege 0.1", ((OnlineGameEventInfo) appoint.viewModel.getItems().get(0)).getApp().getName());
    }

    @Test
    public void rankTabListsItsCategoryAndGames() throws Exception {
        MainActivity main = discoverTab(3);
        OneDiscountRankHomeFragment rank = await(main, OneDiscountRankHomeFragment.class, f -> f.viewModel != null && !f.viewModel.getTitles().isEmpty());
        assertEquals(Arrays.asList("Hot"), rank.viewModel.getTitles());
        OneDiscountRankChildFragment hot = await(main, OneDiscountRankChildFragment.class, f -> f.viewModel != null && !f.viewModel.getItems().isEmpty());
        assertEquals(21, hot.viewModel.getTabId().get());
        assertEquals("Blade Tide 0.1", ((AppJson) hot.viewModel.getItems().get(0)).getName());
    }

    @Test
    public void classifyScreenListsTheFirstClassifysGames() throws Exception {
        // As the discover tab's classify icon (tab id 4) opens it.
        OneDiscountGameClassifyActivity classify = Robolectric.buildActivity(OneDiscountGameClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OneDiscountGameClassifyActivity.class)).setup().get();
        Screens.idleUntil(() -> {
            OneDiscountGameListFragment l = Screens.find(classify.getSupportFragmentManager(), OneDiscountGameListFragment.class);
            return l != null && l.viewModel != null && !l.viewModel.getItems().isEmpty();
        });
        List<String> titles = classify.viewModel.getTitles();
        assertEquals(Arrays.asList("分类", "New"), titles);
        OneDiscountGameListFragment games = Screens.find(classify.getSupportFragmentManager(), OneDiscountGameListFragment.class);
        assertEquals(11, games.viewModel.typeId.get());
        assertEquals("Blade Tide 0.1", ((AppJson) games.viewModel.getItems().get(0)).getName());
    }

    @Test
    public void classifyScreensTopTabListsItsGames() throws Exception {
        OneDiscountGameClassifyActivity classify = Robolectric.buildActivity(OneDiscountGameClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OneDiscountGameClassifyActivity.class)).setup().get();
        Screens.idleUntil(() -> classify.viewModel.getTitles().size() == 2);
        // the "New" top's tab (/bt_discount_more_list_v1?type=new)
        classify.binding.iTab.contentPager.setCurrentItem(1, false);
        Screens.idleUntil(() -> {
            OneDiscountGameRankListFragment l = Screens.find(classify.getSupportFragmentManager(), OneDiscountGameRankListFragment.class);
            return l != null && l.viewModel != null && !l.viewModel.getItems().isEmpty();
        });
        OneDiscountGameRankListFragment top = Screens.find(classify.getSupportFragmentManager(), OneDiscountGameRankListFragment.class);
        assertEquals("new", top.viewModel.getRankType().get());
        assertTrue(HomeTabTest.texts(top.binding.srlCommon.rvList).contains("Blade Tide 0.1"));
    }
}
