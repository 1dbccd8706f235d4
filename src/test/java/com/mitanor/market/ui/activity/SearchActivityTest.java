package com.mitanor.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.dao.RecentEmojiEntity;
import com.mitanor.market.dao.SearchHistoryAdapter2;
import com.mitanor.market.ui.fragment.home.HomeNewFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.fragment.search.SearchAutoFragment;
import com.mitanor.market.ui.fragment.search.SearchCollectionFragment;
import com.mitanor.market.ui.fragment.search.SearchResultFragment;
import com.mitanor.market.ui.fragment.search.SearchGameFragment;
import com.mitanor.market.ui.fragment.search.SearchUserFragment;
import com.mitanor.market.ui.fragment.search.SearchUpResFragment;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.utils.BfUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.viewmodel.rv.item.ItemGameSearchResultDownload;
import com.mitanor.market.viewmodel.rv.item.search.ItemSearchHot;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import androidx.fragment.app.Fragment;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.kingja.loadsir.callback.SuccessCallback;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** Search as users reach it from the home tab's search box: hot words, suggestions, then results for a keyword (games, game sets, users, UP resources when the config shows them). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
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
    public void keywordFromTheHomeSearchBoxFindsItsGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeNewFragment home = Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class);
        home.binding.idITl.btnGoSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        Screens.idleUntil(() -> !search.viewModel.getItems().isEmpty());
        assertTrue(search.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemSearchHot));

        search.binding.includeToolbar.goSearchInput.setText("Racer");
        shadowOf(Looper.getMainLooper()).idle();
        SearchAutoFragment auto = Screens.find(search.getSupportFragmentManager(), SearchAutoFragment.class);
        assertNotNull(auto);
        Screens.idleUntil(() -> auto.viewModel.getAutoSearchList().size() > 0);
        assertEquals("Street Racer", auto.viewModel.getAutoSearchList().get(0).getName());

        search.binding.includeToolbar.goSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        SearchGameFragment games = Screens.find(search.getSupportFragmentManager(), SearchGameFragment.class);
        assertNotNull(games);
        Screens.idleUntil(() -> !games.viewModel.getItems().isEmpty());
        assertEquals(1, games.viewModel.getItems().size());
        ItemGameSearchResultDownload hit = (ItemGameSearchResultDownload) games.viewModel.getItems().get(0);
        assertEquals("com.example.racer", hit.getAppJson().get().getPackge());
        // The keyword joins the search history the search page lists next time.
        RecentEmojiEntity saved = SQLite.select().from(RecentEmojiEntity.class)
                .where(SearchHistoryAdapter2.keywordProperty.eq("Racer")).querySingle();
        assertNotNull(saved);
        assertEquals(1, saved.resId);
    }

    /** On a 360x780 dp phone, from the home tab's search box by touch, Hot searches reads its game's name once (it read "Street RacerStreet Racer"). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void hotSearchesReadTheNameOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class).binding.idITl.btnGoSearch);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> com.mitanor.market.ui.fragment.home.HomeTabTest.findText(search.getWindow().getDecorView(), "Hot searches") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.mitanor.market.databinding.ItemSearchHotBinding hot = androidx.databinding.DataBindingUtil.findBinding(
                com.mitanor.market.ui.fragment.home.HomeTabTest.findText(search.getWindow().getDecorView(), "Hot searches"));
        android.widget.TextView name = hot.recyclerView.getChildAt(0).findViewById(com.mitanor.market.R.id.idTvAppTitle);
        assertEquals("Street Racer", name.getText().toString());
        Screens.assertOnScreen(name);
    }

    /** On a 360x780 dp phone the bar reads back, the field and the search icon: a touch at the icon lists the keyword's games, at back closes the results, again the page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theBarsSearchIconAndBackTakeTouches() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Until the page has loaded, the loading view covers the whole window, the bar included.
        Screens.idleUntil(() -> search.loadService.getCurrentCallback() == SuccessCallback.class);
        search.binding.includeToolbar.goSearchInput.setText("Racer");
        Screens.tapCentre(search.binding.includeToolbar.searchButton);
        SearchGameFragment games = Screens.find(search.getSupportFragmentManager(), SearchGameFragment.class);
        assertNotNull(games);
        Screens.idleUntil(() -> !games.viewModel.getItems().isEmpty());
        assertEquals(1, games.viewModel.getItems().size());
        Screens.tapCentre(search.binding.includeToolbar.menuLeftButton);
        assertEquals(0, search.getSupportFragmentManager().getBackStackEntryCount());
        Screens.tapCentre(search.binding.includeToolbar.menuLeftButton);
        assertTrue(search.isFinishing());
    }

    /** On a 360x780 dp phone the search page heads the history with its clear icon: a touch at it empties the history. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theHistorysClearIconEmptiesIt() throws Exception {
        RecentEmojiEntity kept = new RecentEmojiEntity();
        kept.tag = "Racer";
        kept.time = new java.util.Date();
        kept.save();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        Screens.idleUntil(() -> !search.viewModel.getItems().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.mitanor.market.databinding.ItemSearchHistoryBinding history = androidx.databinding.DataBindingUtil.getBinding(search.binding.includeSrl.rvList.getChildAt(0));
        Screens.tapCentre(history.icon);
        assertEquals(0, SQLite.select().from(RecentEmojiEntity.class).queryList().size());
    }

    /** On a 360x780 dp phone a touch at the search icon for a keyword that finds nothing covers the page (its history) with the results' own ground and shows 暂无数据 alone, without the footer's No More Data. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aSearchThatFindsNothingShowsOneEmptyLineOverThePage() throws Exception {
        RecentEmojiEntity kept = new RecentEmojiEntity();
        kept.tag = "Racer";
        kept.time = new java.util.Date();
        kept.save();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        Screens.idleUntil(() -> !search.viewModel.getItems().isEmpty());
        search.binding.includeToolbar.goSearchInput.setText("Nothing like it");
        Screens.tapCentre(search.binding.includeToolbar.searchButton);
        SearchGameFragment games = Screens.find(search.getSupportFragmentManager(), SearchGameFragment.class);
        Screens.idleUntil(() -> games.binding.includeSrlCommon.tvNoData.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.assertOnScreen(games.binding.includeSrlCommon.tvNoData); // 暂无数据
        assertTrue(!((com.mitanor.common.widget.recyclerview.BfClassicsFooter) games.binding.includeSrlCommon.srlRefresh.getRefreshFooter()).isNothing());
        assertTrue(Screens.find(search.getSupportFragmentManager(), SearchResultFragment.class).requireView().isOpaque());
    }

    /** Searches the keyword from a fresh search page, opens the results' tab at this index and hands back what it loaded. */
    @SuppressWarnings("unchecked")
    static List<Object> resultsTab(String keyword, int index, Class<? extends Fragment> type) throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        search.binding.includeToolbar.goSearchInput.setText(keyword);
        search.binding.includeToolbar.goSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment results = Screens.find(search.getSupportFragmentManager(), SearchResultFragment.class);
        assertNotNull(results);
        results.tabPart.indicatorViewPager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        BaseFragment<?, ?> tab = (BaseFragment<?, ?>) Screens.find(results.getChildFragmentManager(), type);
        assertNotNull(type.getSimpleName(), tab);
        Screens.idleUntil(() -> !((SrlCommonVM<?>) tab.viewModel).getItems().isEmpty());
        return (List<Object>) (List<?>) ((SrlCommonVM<?>) tab.viewModel).getItems();
    }

    @Test
    public void theCollectionTabListsMatchingGameSets() throws Exception {
        List<Object> sets = resultsTab("puzzle", 4, SearchCollectionFragment.class);
        assertEquals(1, sets.size());
        assertEquals("Puzzle picks", ((CollectionInfo) sets.get(0)).getTitle());
    }

    @Test
    public void theUserTabListsMatchingUsers() throws Exception {
        List<Object> users = resultsTab("play", 5, SearchUserFragment.class);
        assertEquals(1, users.size());
        assertEquals("Player", ((User) users.get(0)).getName());
    }

    /** On a 360x780 dp phone, signed in, a touch at a user row's 关注 follows the user (the row reads 已关注) and opens no personal space. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aUserRowsFollowButtonFollowsWithoutOpeningTheSpace() throws Exception {
        app.storage2.SpUtils.getInstance().putString("userInfo",
                "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":3,\"token\":\"demo-token-1\"}");
        RetrofitFactory.getInstance().setNeedsInit(true);
        try {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Screens.idleUntil(() -> search.loadService.getCurrentCallback() == SuccessCallback.class);
            search.binding.includeToolbar.goSearchInput.setText("play");
            Screens.tapCentre(search.binding.includeToolbar.searchButton);
            SearchResultFragment results = Screens.find(search.getSupportFragmentManager(), SearchResultFragment.class);
            results.tabPart.indicatorViewPager.setCurrentItem(5, false);
            shadowOf(Looper.getMainLooper()).idle();
            SearchUserFragment users = Screens.find(results.getChildFragmentManager(), SearchUserFragment.class);
            Screens.idleUntil(() -> !users.viewModel.getItems().isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            com.mitanor.market.databinding.ItemRvSearchUserBinding row = androidx.databinding.DataBindingUtil.getBinding(users.binding.includeSrl.rvList.getChildAt(0));
            assertEquals("关注", row.tvFollow.getText().toString());
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            Screens.tapCentre(row.tvFollow);
            Screens.idleUntil(() -> ((User) users.viewModel.getItems().get(0)).isFav());
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(null, opened == null ? null : opened.getComponent().getClassName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            row = androidx.databinding.DataBindingUtil.getBinding(users.binding.includeSrl.rvList.findViewHolderForAdapterPosition(0).itemView);
            assertEquals("已关注", row.tvFollow.getText().toString());
            Screens.awaitAnswers();
        } finally {
            app.storage2.SpUtils.getInstance().putString("userInfo", "");
        }
    }

    /** With the config's UP switch on, results get an UP-resource tab (before sets and users) listing matching resources. */
    @Test
    public void theConfigsUpSwitchAddsAnUpResourceTab() throws Exception {
        BfUtils.saveBfConfig(GsonUtils.fromJson("{\"search_is_show_up\":true}", BfConfig.class));
        List<Object> up = resultsTab("Dungeon", 4, SearchUpResFragment.class);
        assertEquals(1, up.size());
        assertEquals("Pixel Dungeon Mod", ((UpResInfo) up.get(0)).getName());
    }

    /** With the config's search ads on and the ad host answering an error status, a keyword still lists its games. */
    @Test
    public void aSearchWhoseAdHostFailsStillListsItsGames() throws Exception {
        BfUtils.saveBfConfig(GsonUtils.fromJson("{\"is_ad_show_search\":true}", BfConfig.class));
        AdManager.baseUrl = server.url() + "down/";
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        search.binding.includeToolbar.goSearchInput.setText("Street");
        search.binding.includeToolbar.goSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        SearchGameFragment games = Screens.find(search.getSupportFragmentManager(), SearchGameFragment.class);
        assertNotNull(games);
        Screens.idleUntil(() -> !games.viewModel.getItems().isEmpty());
        assertEquals(1, games.viewModel.getItems().size());
    }
}
