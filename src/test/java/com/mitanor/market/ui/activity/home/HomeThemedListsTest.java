package com.mitanor.market.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.fragment.home.HomeChoicenessFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.home.HomeNewFragment;
import com.mitanor.market.ui.fragment.home.HomeNewGameFragment;
import com.mitanor.market.ui.fragment.home.HomeOnlineGameFragment;
import com.mitanor.market.ui.fragment.home.HotGameUpdateChildFragment;
import com.mitanor.market.ui.fragment.home.ChinesizationChildFragment;
import com.mitanor.market.ui.fragment.home.ModGameChildFragment;
import com.mitanor.market.ui.fragment.home.ModGameParentFtagment;
import com.mitanor.market.ui.fragment.home.MonthGameChildFragment;
import com.mitanor.market.ui.fragment.home.NewestReleaseListFragment;
import com.mitanor.market.ui.fragment.online.OnlineRankingFragment;
import com.mitanor.market.ui.activity.onlinegame.OnlineRankingActivity;
import com.mitanor.market.databinding.ItemRvNewAppTitleBinding;
import com.mitanor.market.databinding.ItemOnlineRankingStyleBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** The home feed's themed lists: a section's "more" opens its full list, which loads from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeThemedListsTest {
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
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hotUpdatesMoreOpensTheFullList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeChoicenessFragment picks = Screens.find(main.getSupportFragmentManager(), HomeChoicenessFragment.class);
        Screens.idleUntil(() -> picks.viewModel.getItems().size() >= 3);
        View list = picks.binding.srlCommon.rvList;
        HomeTabTest.texts(list);
        View more = list.findViewById(R.id.more);
        assertNotNull(more);
        more.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppListAvticity.class.getName(), open.getComponent().getClassName());

        AppListAvticity hot = Robolectric.buildActivity(AppListAvticity.class, open).setup().get();
        Screens.idleUntil(() -> {
            HotGameUpdateChildFragment f = Screens.find(hot.getSupportFragmentManager(), HotGameUpdateChildFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        HotGameUpdateChildFragment games = Screens.find(hot.getSupportFragmentManager(), HotGameUpdateChildFragment.class);
        assertNotNull(games);
        assertTrue(HomeTabTest.texts(games.binding.includeSrlCommon.rvList).contains("Block Puzzle"));
        assertLabelShown(games.binding.includeSrlCommon.rvList, R.id.includeGameLabel, R.id.item_rv_ad_game_download_7, "hot-updates");
    }

    /** The list's first row shows its game's label (Puzzle) in its label list (that id) and 下载 on its download button (that id) on screen; draws the screen to target/NAME.png. */
    private static void assertLabelShown(RecyclerView list, int labelList, int download, String name) throws Exception {
        list.requestLayout(); // HomeTabTest.texts measured the list itself at 1080 x 1920: its parents lay it out again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView labels = list.findViewHolderForAdapterPosition(0).itemView.findViewById(labelList);
        Screens.png(list, name);
        assertNotNull("no label laid out", labels.getChildAt(0));
        Screens.assertOnScreen(labels.getChildAt(0));
        DownloadProgressButton button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(download);
        assertEquals("下载", button.currentText.toString());
        Screens.assertOnScreen(button);
    }

    /** Section 1009's "more" (ItemHomeTitleStyle): the monthly games list loads its page. */
    @Test
    public void monthlyGamesListLoads() throws Exception {
        AppListAvticity month = Robolectric.buildActivity(AppListAvticity.class, new Intent(RuntimeEnvironment.getApplication(), AppListAvticity.class)
                .putExtra("VIEW_TYPE", 6).putExtra("VIEW_TITLE", "每月好玩游戏")).setup().get();
        Screens.idleUntil(() -> {
            MonthGameChildFragment f = Screens.find(month.getSupportFragmentManager(), MonthGameChildFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        MonthGameChildFragment games = Screens.find(month.getSupportFragmentManager(), MonthGameChildFragment.class);
        assertNotNull(games);
        assertTrue(HomeTabTest.texts(games.binding.srlBinding.rvList).contains("Block Puzzle"));
    }

    /** Section 1013's "more": the Chinese-version list loads its tabs, and the first tab its own category's games, shown on a phone. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void chineseVersionsListLoadsItsTabsAndTheirGames() throws Exception {
        AppListAvticity cn = Robolectric.buildActivity(AppListAvticity.class, new Intent(RuntimeEnvironment.getApplication(), AppListAvticity.class)
                .putExtra("VIEW_TYPE", 7).putExtra("VIEW_TITLE", "精品游戏汉化推荐")).setup().get();
        Screens.idleUntil(() -> {
            ChinesizationChildFragment f = Screens.find(cn.getSupportFragmentManager(), ChinesizationChildFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        View shown = HomeTabTest.findText(cn.getWindow().getDecorView(), "Block Puzzle");
        assertTrue(shown != null && shown.isShown());
        Screens.assertOnScreen(shown);
        ChinesizationChildFragment games = Screens.find(cn.getSupportFragmentManager(), ChinesizationChildFragment.class);
        assertNotNull(games);
        assertEquals(1, games.viewModel.getItems().size());
        assertTrue(HomeTabTest.texts(games.binding.srlCommon.rvList).contains("Block Puzzle"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newGamesMoreOpensTheNewReleases() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeNewFragment home = Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class);
        home.binding.idVpContent.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeNewGameFragment newGames = Screens.find(home.getChildFragmentManager(), HomeNewGameFragment.class);
        Screens.idleUntil(() -> newGames.viewModel.getItems().size() >= 2);
        View list = newGames.binding.includeSrlCommon.rvList;
        HomeTabTest.texts(list);
        ItemRvNewAppTitleBinding title = DataBindingUtil.getBinding(((android.view.ViewGroup) list).getChildAt(0));
        title.tvMore.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewestReleaseActivity.class.getName(), open.getComponent().getClassName());

        NewestReleaseActivity releases = Robolectric.buildActivity(NewestReleaseActivity.class, open).setup().get();
        Screens.idleUntil(() -> {
            NewestReleaseListFragment f = Screens.find(releases.getSupportFragmentManager(), NewestReleaseListFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        NewestReleaseListFragment games = Screens.find(releases.getSupportFragmentManager(), NewestReleaseListFragment.class);
        assertNotNull(games);
        assertTrue(HomeTabTest.texts(games.binding.srlCommon.rvList).contains("Block Puzzle"));
        assertLabelShown(games.binding.srlCommon.rvList, R.id.gameLabel, R.id.downloadButton, "newest-releases");
        int[] top = new int[2], bar = new int[2];
        releases.binding.titleText.getLocationOnScreen(top);
        releases.binding.toolbar.getLocationOnScreen(bar);
        assertTrue(top[1] + " above the toolbar's " + bar[1], top[1] >= bar[1]);
        Screens.assertOnScreen(releases.binding.titleText);
    }

    /** A rank group's header (ItemRvHomeNewAppRankChildTop, third group) opens the rank list with the pager, not only the tabs, on that group's page. */
    @Test
    public void rankListOpensOnTheGroupsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAppRankListActivity.class).putExtra("new_game_page_index", 2);
        NewAppRankListActivity ranks = Robolectric.buildActivity(NewAppRankListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ranks.binding.tabLayout.contentPager.getCurrentItem());
        assertEquals(2, ranks.binding.tabLayout.scrollIndicator.getCurrentItem());
    }

    /** On a 360x780 dp phone a touch at the new-games page's "Recently updated" 更多 (a title of component 1000) opens 最近更新 on its 最新 tab. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void recentlyUpdatedMoreOpensTheUpdates() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeNewFragment home = Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class);
        home.binding.idVpContent.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeNewGameFragment newGames = Screens.find(home.getChildFragmentManager(), HomeNewGameFragment.class);
        Screens.idleUntil(() -> HomeTabTest.findText(newGames.binding.includeSrlCommon.rvList, "Recently updated") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ItemRvNewAppTitleBinding title = DataBindingUtil.findBinding(HomeTabTest.findText(newGames.binding.includeSrlCommon.rvList, "Recently updated"));
        Screens.tapCentre(title.tvMore);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnlineAppUpdateActivity.class.getName(), open.getComponent().getClassName());
        OnlineAppUpdateActivity updates = Robolectric.buildActivity(OnlineAppUpdateActivity.class, open).setup().get();
        assertEquals("Recently updated", updates.binding.tvTitle.getText().toString()); // the heading's words, in place of its own 最近更新
        assertEquals(1, updates.binding.iTab.contentPager.getCurrentItem());
    }

    @Test
    public void onlineGameHubShowsItsFeedAndOpensTheRanking() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeNewFragment home = Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class);
        home.binding.idVpContent.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeOnlineGameFragment online = Screens.find(home.getChildFragmentManager(), HomeOnlineGameFragment.class);
        assertNotNull(online);
        Screens.idleUntil(() -> !online.viewModel.getItems().isEmpty());
        View list = online.binding.srlCommon.rvList;
        assertTrue(HomeTabTest.texts(list).contains("Online picks"));
        list.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnlineRankingActivity.class.getName(), open.getComponent().getClassName());

        OnlineRankingActivity ranking = Robolectric.buildActivity(OnlineRankingActivity.class, open).setup().get();
        Screens.idleUntil(() -> {
            OnlineRankingFragment f = Screens.find(ranking.getSupportFragmentManager(), OnlineRankingFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        OnlineRankingFragment games = Screens.find(ranking.getSupportFragmentManager(), OnlineRankingFragment.class);
        assertNotNull(games);
        assertTrue(HomeTabTest.texts(games.binding.srlCommon.rvList).contains("Castle Saga"));
    }

    /** The online tab's ranking card: its header 下载榜 opens the ranking screen on the 热门榜 tab, not 新游榜. */
    @Test
    public void onlineRankingCardsDownloadHeaderOpensTheHotTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeNewFragment home = Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class);
        home.binding.idVpContent.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeOnlineGameFragment online = Screens.find(home.getChildFragmentManager(), HomeOnlineGameFragment.class);
        Screens.idleUntil(() -> !online.viewModel.getItems().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = online.binding.srlCommon.rvList;
        ItemOnlineRankingStyleBinding card = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof ItemOnlineRankingStyleBinding) card = DataBindingUtil.getBinding(list.getChildAt(i));
        assertNotNull(card);
        assertEquals("下载榜>", card.downloadRanking.tvRanking.getText().toString());
        Screens.tapCentre(card.downloadRanking.tvRanking);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OnlineRankingActivity ranking = Robolectric.buildActivity(OnlineRankingActivity.class, open).setup().get();
        assertEquals("热门榜", ranking.viewModel.getTitles().get(ranking.binding.contentPager.getCurrentItem()));
    }

    /** The shortcut 完美 opens the crack list: its tabs list the apps on the crack rank, 最新 newest first, 好评 best rated first. */
    @Test
    public void perfectShortcutListsTheCrackedGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeChoicenessFragment picks = Screens.find(main.getSupportFragmentManager(), HomeChoicenessFragment.class);
        Screens.idleUntil(() -> picks.viewModel.getItems().size() >= 3);
        View list = picks.binding.srlCommon.rvList;
        HomeTabTest.texts(list);
        HomeTabTest.findText(list, "Apps").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AppListAvticity perfect = Robolectric.buildActivity(AppListAvticity.class, open).setup().get();
        Screens.idleUntil(() -> {
            ModGameChildFragment f = Screens.find(perfect.getSupportFragmentManager(), ModGameChildFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        ModGameChildFragment games = Screens.find(perfect.getSupportFragmentManager(), ModGameChildFragment.class);
        assertEquals(2, games.viewModel.getItems().size());
        List<String> shown = HomeTabTest.texts(games.binding.includeSrlCommon.rvList);
        assertTrue(shown.toString(), shown.contains("Block Puzzle") && shown.contains("Castle Saga"));
        assertTrue(shown.toString(), shown.indexOf("Block Puzzle") < shown.indexOf("Castle Saga"));

        Screens.find(perfect.getSupportFragmentManager(), ModGameParentFtagment.class).binding.partTablayoutViewpager.contentPager.setCurrentItem(2);
        List<ModGameChildFragment> tabs = new ArrayList<>();
        Screens.idleUntil(() -> {
            tabs.clear();
            childTabs(perfect.getSupportFragmentManager(), tabs);
            return tabs.stream().anyMatch(f -> f != games && !f.viewModel.getItems().isEmpty());
        });
        ModGameChildFragment rated = tabs.stream().filter(f -> f != games && !f.viewModel.getItems().isEmpty()).findFirst().get();
        List<String> ratedShown = HomeTabTest.texts(rated.binding.includeSrlCommon.rvList);
        assertTrue(ratedShown.toString(), ratedShown.indexOf("Castle Saga") < ratedShown.indexOf("Block Puzzle"));
    }

    private static void childTabs(androidx.fragment.app.FragmentManager fm, List<ModGameChildFragment> out) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof ModGameChildFragment) out.add((ModGameChildFragment) f);
            else if (f.isAdded()) childTabs(f.getChildFragmentManager(), out);
        }
    }

    @Test
    public void forYouOpensTheDailyRecommendations() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeChoicenessFragment picks = Screens.find(main.getSupportFragmentManager(), HomeChoicenessFragment.class);
        Screens.idleUntil(() -> picks.viewModel.getItems().size() >= 3);
        View list = picks.binding.srlCommon.rvList;
        HomeTabTest.texts(list);
        HomeTabTest.findText(list, "For you").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeRecommendActivity.class.getName(), open.getComponent().getClassName());

        HomeRecommendActivity forYou = Robolectric.buildActivity(HomeRecommendActivity.class, open).setup().get();
        Screens.idleUntil(() -> forYou.viewModel.getItems().size() > 2);
        // the remarks come in a random order: the first row after the header shows its remark's words
        String first = ((com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommend) forYou.viewModel.getItems().get(1)).remark.getContent();
        assertTrue(HomeTabTest.texts(forYou.binding.includeSrlCommon.rvList).stream().anyMatch(t -> t.startsWith(first)));
    }

    /** On a 360x780 dp phone 安利墙 (For you's page) shows its publish button over the list, and a touch at it opens the game picker for a 安利 (before, it had no picture and stood above the window). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void recommendWallsPublishButtonOpensTheGamePicker() throws Exception {
        app.storage2.SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        try {
            HomeRecommendActivity wall = Robolectric.buildActivity(HomeRecommendActivity.class).setup().get();
            Screens.idleUntil(() -> wall.viewModel.getItems().size() > 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Screens.tapCentre(wall.binding.publishButton);
            assertEquals(com.mitanor.market.ui.activity.recommend.RecommendSelectedGameActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            app.storage2.SpUtils.getInstance().putString("userInfo", "");
        }
    }
}
