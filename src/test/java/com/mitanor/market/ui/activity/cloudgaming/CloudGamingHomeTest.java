package com.mitanor.market.ui.activity.cloudgaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup;
import com.mitanor.market.databinding.ItemOnlineRankingStyleBinding;
import com.mitanor.market.databinding.ItemRvCloudGamingHomeRankListGrandsonBinding;
import com.mitanor.market.databinding.ItemRvCloudGamingNewReleaseChildBinding;
import com.mitanor.market.databinding.ItemRvCloudGamingNewReleaseListChildBinding;
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.cloudgaming.CloudGamingClassifyAppListFragment;
import com.mitanor.market.ui.fragment.cloudgaming.CloudGamingHomeRankListFragment;
import com.mitanor.market.ui.fragment.cloudgaming.HomeCloudGamingFragment;
import com.mitanor.market.ui.fragment.cloudgaming.HomeCloudGamingJymyFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingAppListHor;
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingRank;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** Cloud gaming as the home tab's entry opens it: the home's sections, and a game's detail page. */
@RunWith(RobolectricTestRunner.class)
public class CloudGamingHomeTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ItemRvCloudGamingNewReleaseChildBinding firstGame(View v) {
        if (DataBindingUtil.getBinding(v) instanceof ItemRvCloudGamingNewReleaseChildBinding) return DataBindingUtil.getBinding(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ItemRvCloudGamingNewReleaseChildBinding b = firstGame(((ViewGroup) v).getChildAt(i));
            if (b != null) return b;
        }
        return null;
    }

    @Test
    public void theHomeListsItsSectionsAndAGameOpensItsDetail() throws Exception {
        CloudGamingHomeActivity home = Robolectric.buildActivity(CloudGamingHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGamingHomeActivity.class)).setup().get();
        HomeCloudGamingFragment feed = Screens.find(home.getSupportFragmentManager(), HomeCloudGamingFragment.class);
        assertNotNull(feed);
        Screens.idleUntil(() -> feed.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvCloudGamingAppListHor));
        List<String> shown = HomeTabTest.texts(feed.binding.srlCommonBinding.rvList);
        assertTrue(shown.toString(), shown.contains("New on cloud") && shown.contains("Street Racer"));

        ItemRvCloudGamingNewReleaseChildBinding game = firstGame(feed.binding.srlCommonBinding.rvList);
        assertNotNull(game);
        game.clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CloudGameDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("appId", 0));
    }

    /** On a 360x780 dp phone the home's toolbar row reads back, its two tabs and search: a touch at 鲸云游 shows that tab, at search opens the search page, at back leaves. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theHeadersBackSecondTabAndSearchTakeTouches() throws Exception {
        CloudGamingHomeActivity home = Robolectric.buildActivity(CloudGamingHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGamingHomeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("鲸云游", home.binding.tvJymy.getText().toString());
        Screens.tapCentre(home.binding.tvJymy);
        assertTrue(!Screens.find(home.getSupportFragmentManager(), HomeCloudGamingJymyFragment.class).isHidden());
        assertTrue(Screens.find(home.getSupportFragmentManager(), HomeCloudGamingFragment.class).isHidden());
        Screens.tapCentre(home.binding.btnGoSearch);
        assertEquals(com.mitanor.market.ui.activity.SearchActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Screens.tapCentre(home.binding.btnMenuLeft);
        assertTrue(home.isFinishing());
    }

    /** On a 360x780 dp phone a section's title reads 更多 at its end; a touch there opens the section's page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aSectionsMoreOpensItsPage() throws Exception {
        CloudGamingHomeActivity home = Robolectric.buildActivity(CloudGamingHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGamingHomeActivity.class)).setup().get();
        HomeCloudGamingFragment feed = Screens.find(home.getSupportFragmentManager(), HomeCloudGamingFragment.class);
        Screens.idleUntil(() -> feed.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvCloudGamingAppListHor));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.mitanor.market.databinding.ItemRvCloudGamingTitleBinding title = DataBindingUtil.getBinding(feed.binding.srlCommonBinding.rvList.getChildAt(0));
        assertEquals("New on cloud", title.tvTitle.getText().toString());
        assertEquals("更多", title.tvMore.getText().toString());
        Screens.tapCentre(title.tvMore);
        assertEquals(CloudGamingNewReleaseListActvity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDetailPageShowsTheGame() throws Exception {
        CloudGameDetailActivity.launch(5);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CloudGameDetailActivity detail = Robolectric.buildActivity(CloudGameDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getAppDetail().get() != null);
        assertEquals("Castle Saga", detail.viewModel.getAppDetail().get().getName());
        assertEquals("Castle Saga", detail.binding.gameNameText.getText().toString());
    }

    /** On a 360x780 dp phone a cloud game's page reads 去玩 at its foot: the signed-in demo's touch there, with no play time bought, offers the recharge sheet; back heads the page and leaves. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theDetailPagesStartAndBackTakeTouches() throws Exception {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        app.storage2.SpUtils.getInstance().init(PrefFileNames.userPrefsName, android.content.Context.MODE_PRIVATE);
        app.storage2.SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\",\"is_realname\":true}");
        try {
            CloudGameDetailActivity.launch(2);
            CloudGameDetailActivity detail = Robolectric.buildActivity(CloudGameDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            Screens.idleUntil(() -> detail.tabPart != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("去玩", detail.binding.startView.getText().toString());
            Screens.tapCentre(detail.binding.startView);
            Screens.idleUntil(() -> detail.bottomDialog != null && detail.bottomDialog.isAdded());
            assertTrue(detail.bottomDialog.isAdded());
            Screens.tapCentre(Screens.navigationButton(detail.binding.toolbar));
            assertTrue(detail.isFinishing());
        } finally {
            app.storage2.SpUtils.getInstance().putString("userInfo", "");
        }
    }

    /** On the classify page a touch at another category lists that category's games in place of the first's. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aTouchAtAnotherCategoryListsItsGames() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CloudGamingAllClassifyActivity.class).putExtra("up_classify_id", 2);
        CloudGamingAllClassifyActivity classify = Robolectric.buildActivity(CloudGamingAllClassifyActivity.class, open).setup().get();
        Screens.idleUntil(() -> "[Street Racer]".equals(classifyNames(classify)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.mitanor.market.databinding.ItemRvSimulatorClassifyChildBinding puzzle = DataBindingUtil.getBinding(classify.binding.classifyList.getChildAt(1));
        assertEquals("Puzzle", puzzle.ctvClassifyName.getText().toString());
        Screens.tapCentre(puzzle.ctvClassifyName);
        Screens.idleUntil(() -> "[Block Puzzle]".equals(classifyNames(classify)));
        assertEquals("[Block Puzzle]", classifyNames(classify));
    }

    private static String classifyNames(CloudGamingAllClassifyActivity classify) {
        CloudGamingClassifyAppListFragment games = Screens.find(classify.getSupportFragmentManager(), CloudGamingClassifyAppListFragment.class);
        return games == null ? null : games.viewModel.getItems().stream().map(app -> ((AppJson) app).getName()).collect(java.util.stream.Collectors.toList()).toString();
    }

    /** The new-release page (a section's 更多) lists the cloud launches, each with its game. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theNewReleasePageListsTheLaunches() throws Exception {
        CloudGamingNewReleaseListActvity launches = Robolectric.buildActivity(CloudGamingNewReleaseListActvity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGamingNewReleaseListActvity.class)).setup().get();
        Screens.idleUntil(() -> !launches.viewModel.getItems().isEmpty());
        assertEquals("Street Racer", ((AppJsonSimulatorWithGroup) launches.viewModel.getItems().get(0)).getAppJsonSimulator().getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ItemRvCloudGamingNewReleaseListChildBinding row = DataBindingUtil.getBinding(launches.binding.includeSrlCommon.rvList.getChildAt(0));
        assertEquals("Street Racer", row.tvName.getCombinedText().toString()); // the name once, with no title drawn after it
    }

    /** The rank card opens the rank page on its own tab; the new-games tab lists only the new ones. */
    @Test
    public void theRankPageOpensOnTheCardsTab() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CloudGamingHomeRankListActivity.class).putExtra("new_game_page_index", 1);
        CloudGamingHomeRankListActivity ranks = Robolectric.buildActivity(CloudGamingHomeRankListActivity.class, open).setup().get();
        Screens.idleUntil(() -> rankTab(ranks, 1) != null && !rankTab(ranks, 1).viewModel.getItems().isEmpty());
        assertEquals(1, ranks.binding.tabLayout.contentPager.getCurrentItem());
        assertEquals(2, rankTab(ranks, 1).viewModel.getItems().size());
        for (Object app : rankTab(ranks, 1).viewModel.getItems()) {
            assertEquals(2, ((AppJson) app).getType());
        }
    }

    /** On a 360x780 dp phone the home's rank card lists the top-rated games under 高分榜, not the newest ones. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theRankCardsHighScoreColumnListsTheTopRatedGames() throws Exception {
        // The rank row in this server only: the older home reads style 1003 as its hot row.
        Screens.serverData(server).getAsJsonArray("cloud_gaming_home").add(com.google.gson.JsonParser.parseString(
                "{\"page\":1,\"style\":1003,\"rank\":{\"gao_fen\":[{\"id\":5,\"name\":\"Castle Saga\",\"logo\":\"/files/app-5.png\",\"type\":1},"
                        + "{\"id\":2,\"name\":\"Street Racer\",\"logo\":\"/files/app-2.png\",\"type\":1}],\"new\":[{\"id\":2,\"name\":\"Street Racer\",\"logo\":\"/files/app-2.png\",\"type\":1}],\"steam\":[]}}"));
        CloudGamingHomeActivity home = Robolectric.buildActivity(CloudGamingHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGamingHomeActivity.class)).setup().get();
        HomeCloudGamingFragment feed = Screens.find(home.getSupportFragmentManager(), HomeCloudGamingFragment.class);
        Screens.idleUntil(() -> feed.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvCloudGamingRank));
        feed.binding.srlCommonBinding.rvList.scrollToPosition(feed.viewModel.getItems().size() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ItemOnlineRankingStyleBinding card = null;
        for (int i = 0; i < feed.binding.srlCommonBinding.rvList.getChildCount(); i++)
            if (DataBindingUtil.getBinding(feed.binding.srlCommonBinding.rvList.getChildAt(i)) instanceof ItemOnlineRankingStyleBinding) card = DataBindingUtil.getBinding(feed.binding.srlCommonBinding.rvList.getChildAt(i));
        assertNotNull(card);
        assertEquals("高分榜 >", card.newRanking.tvRanking.getText().toString());
        ItemRvCloudGamingHomeRankListGrandsonBinding first = DataBindingUtil.getBinding(card.newRanking.rvRanking.getChildAt(0));
        assertEquals("Castle Saga", first.tvName.getText().toString());
    }

    /** A game's category opens the classify page on that category, listing its games; on a 360x780 dp phone the categories stand at the left and the search icon opens the search. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theClassifyPageListsTheChosenCategorysGames() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CloudGamingAllClassifyActivity.class).putExtra("up_classify_id", 1);
        CloudGamingAllClassifyActivity classify = Robolectric.buildActivity(CloudGamingAllClassifyActivity.class, open).setup().get();
        Screens.idleUntil(() -> {
            CloudGamingClassifyAppListFragment f = Screens.find(classify.getSupportFragmentManager(), CloudGamingClassifyAppListFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        CloudGamingClassifyAppListFragment games = Screens.find(classify.getSupportFragmentManager(), CloudGamingClassifyAppListFragment.class);
        assertNotNull(games);
        assertEquals(1, games.viewModel.getItems().size());
        assertEquals("Block Puzzle", ((AppJson) games.viewModel.getItems().get(0)).getName());
        Screens.assertOnScreen(classify.binding.classifyList.getChildAt(2));
        Screens.tapCentre(classify.binding.searchImage);
        assertEquals(com.mitanor.market.ui.activity.SearchActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A section's game list (its 更多) on a 360x780 dp phone: a touch at 最热 turns the list to the hot order. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theGameListsHotTabTakesATouch() throws Exception {
        CloudGamingAppListActivity list = Robolectric.buildActivity(CloudGamingAppListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGamingAppListActivity.class)).setup().get();
        Screens.idleUntil(() -> !list.viewModel.getItems().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("最热", list.binding.tvHot.getText().toString());
        Screens.tapCentre(list.binding.tvHot);
        assertEquals(1, list.viewModel.getPageNumber().get());
        assertTrue(list.binding.tvHot.isChecked());
    }

    /** The recently played page lists the signed-in user's own cloud games. */
    @Test
    public void theRecentPageListsTheUsersOwnGames() throws Exception {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        app.storage2.SpUtils.getInstance().init(PrefFileNames.userPrefsName, android.content.Context.MODE_PRIVATE);
        app.storage2.SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        try {
            CloudGamingRecentPlayedListActivity recent = Robolectric.buildActivity(CloudGamingRecentPlayedListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CloudGamingRecentPlayedListActivity.class)).setup().get();
            Screens.idleUntil(() -> !recent.viewModel.getItems().isEmpty());
            assertEquals(1, recent.viewModel.getItems().size());
            assertEquals("Street Racer", ((AppJson) recent.viewModel.getItems().get(0)).getName());
        } finally {
            app.storage2.SpUtils.getInstance().putString("userInfo", "");
        }
    }

    private static CloudGamingHomeRankListFragment rankTab(CloudGamingHomeRankListActivity ranks, int type) {
        for (androidx.fragment.app.Fragment proxy : ranks.getSupportFragmentManager().getFragments()) {
            CloudGamingHomeRankListFragment f = proxy.isAdded() ? Screens.find(proxy.getChildFragmentManager(), CloudGamingHomeRankListFragment.class) : null;
            if (f != null && f.viewModel.getType().get() == type) return f;
        }
        return null;
    }
}
