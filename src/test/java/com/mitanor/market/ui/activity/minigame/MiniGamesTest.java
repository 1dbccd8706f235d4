package com.mitanor.market.ui.activity.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.dao.SearchHistory;
import com.mitanor.market.dao.SearchHistoryAdapter;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.minigame.MiniGameSearchResultFragment;
import com.mitanor.market.ui.fragment.minigame.MiniGameWxClassifyListFragment;
import com.mitanor.market.ui.fragment.minigame.MiniGameWxFragment;
import com.mitanor.market.ui.fragment.minigame.MiniGameWxListFragment;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameSquareList;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** Mini games as the home tab's entry opens them: the home's sections, and a search by keyword. */
@RunWith(RobolectricTestRunner.class)
public class MiniGamesTest {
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
    public void theHomeListsItsSections() throws Exception {
        MiniGameHomeActivity home = Robolectric.buildActivity(MiniGameHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniGameHomeActivity.class)).setup().get();
        MiniGameWxFragment feed = Screens.find(home.getSupportFragmentManager(), MiniGameWxFragment.class);
        assertNotNull(feed);
        Screens.idleUntil(() -> feed.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvMiniGameSquareList));
        List<String> shown = HomeTabTest.texts(feed.binding.srlCommon.rvList);
        assertTrue(shown.toString(), shown.contains("Popular mini games") && shown.contains("Tap Tiles"));
    }

    @Test
    public void aKeywordFindsItsMiniGames() throws Exception {
        MiniGameSearchActivity search = Robolectric.buildActivity(MiniGameSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniGameSearchActivity.class)).setup().get();
        search.binding.etSearch.setText("Word");
        Screens.idleUntil(() -> {
            MiniGameSearchResultFragment r = Screens.find(search.getSupportFragmentManager(), MiniGameSearchResultFragment.class);
            return r != null && !r.viewModel.getItems().isEmpty();
        });
        MiniGameSearchResultFragment results = Screens.find(search.getSupportFragmentManager(), MiniGameSearchResultFragment.class);
        assertNotNull(results);
        assertEquals(1, results.viewModel.getItems().size());
        assertEquals("Word Link", ((MiniGameAppInfo) results.viewModel.getItems().get(0)).getName());
    }

    /** A tap on a history keyword searches it once: its history count goes up by one. */
    @Test
    public void aHistoryKeywordCountsOneSearch() throws Exception {
        MiniGameSearchActivity search = Robolectric.buildActivity(MiniGameSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniGameSearchActivity.class)).setup().get();
        SearchHistory before = SQLite.select().from(SearchHistory.class)
                .where(SearchHistoryAdapter.keywordProperty.eq("Word")).querySingle();
        search.onClickSearchHistory("Word");
        SearchHistory row = SQLite.select().from(SearchHistory.class)
                .where(SearchHistoryAdapter.keywordProperty.eq("Word")).querySingle();
        assertNotNull(row);
        assertEquals((before == null ? 0 : before.getNum()) + 1, row.getNum());
    }

    /** Typing a keyword letter by letter and pressing search counts it once, and keeps no partial prefixes. */
    @Test
    public void aTypedKeywordIsRecordedOnceWithoutItsPrefixes() throws Exception {
        MiniGameSearchActivity search = Robolectric.buildActivity(MiniGameSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniGameSearchActivity.class)).setup().get();
        SearchHistory before = SQLite.select().from(SearchHistory.class)
                .where(SearchHistoryAdapter.keywordProperty.eq("Word")).querySingle();
        for (String typed : new String[]{"W", "Wo", "Wor", "Word"}) { // one keystroke per main-loop turn
            search.binding.etSearch.setText(typed);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchHistory row = SQLite.select().from(SearchHistory.class)
                .where(SearchHistoryAdapter.keywordProperty.eq("Word")).querySingle();
        assertNotNull(row);
        assertEquals((before == null ? 0 : before.getNum()) + 1, row.getNum());
        assertNull(SQLite.select().from(SearchHistory.class).where(SearchHistoryAdapter.keywordProperty.eq("Wo")).querySingle());
        assertNull(SQLite.select().from(SearchHistory.class).where(SearchHistoryAdapter.keywordProperty.eq("Wor")).querySingle());
    }

    /** Opens the mini-game home and taps "more" on the section titled {@code title}; answers the screen it starts. */
    private Intent moreOf(String title) throws Exception {
        MiniGameHomeActivity home = Robolectric.buildActivity(MiniGameHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniGameHomeActivity.class)).setup().get();
        MiniGameWxFragment feed = Screens.find(home.getSupportFragmentManager(), MiniGameWxFragment.class);
        Screens.idleUntil(() -> feed.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvMiniGameSquareList));
        HomeTabTest.texts(feed.binding.srlCommon.rvList);
        ((android.view.View) HomeTabTest.findText(feed.binding.srlCommon.rvList, title).getParent()).findViewById(R.id.idTvMore).performClick();
        // idleFor: the global click debounce turns back on after its delay (else the next test's tap is dropped).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void recentlyPlayedMoreListsThePlayedGames() throws Exception {
        Intent open = moreOf("Recently played");
        assertEquals(MiniGameRecentPlayedActivity.class.getName(), open.getComponent().getClassName());
        MiniGameRecentPlayedActivity played = Robolectric.buildActivity(MiniGameRecentPlayedActivity.class, open).setup().get();
        Screens.idleUntil(() -> !played.viewModel.getItems().isEmpty());
        assertTrue(HomeTabTest.texts(played.binding.srlInclude.rvList).contains("Sky Hop"));
    }

    @Test
    public void aClassifyTitleOpensItsCategoryGames() throws Exception {
        Intent open = moreOf("Puzzle corner");
        assertEquals(MiniGameWxClassifyActivity.class.getName(), open.getComponent().getClassName());
        MiniGameWxClassifyActivity classify = Robolectric.buildActivity(MiniGameWxClassifyActivity.class, open).setup().get();
        Screens.idleUntil(() -> classify.listFragment != null && !classify.listFragment.viewModel.getItems().isEmpty());
        assertEquals(3, classify.viewModel.getClassifies().size());
        assertTrue(classify.viewModel.getClassifies().get(2).isSelected());
        MiniGameWxClassifyListFragment games = classify.listFragment;
        assertEquals(1, games.viewModel.getItems().size());
        assertEquals("Word Link", ((MiniGameAppInfo) games.viewModel.getItems().get(0)).getName());
    }

    @Test
    public void recentlyUpdatedMoreListsTheLatestUpdateFirst() throws Exception {
        Intent open = moreOf("Recently updated");
        assertEquals(MiniGameWxListActivity.class.getName(), open.getComponent().getClassName());
        MiniGameWxListActivity list = Robolectric.buildActivity(MiniGameWxListActivity.class, open).setup().get();
        Screens.idleUntil(() -> {
            MiniGameWxListFragment f = Screens.find(list.getSupportFragmentManager(), MiniGameWxListFragment.class);
            return f != null && f.viewModel != null && f.viewModel.getItems().size() == 2;
        });
        MiniGameWxListFragment games = Screens.find(list.getSupportFragmentManager(), MiniGameWxListFragment.class);
        assertEquals(1006, games.viewModel.getType().get());
        assertEquals("Tap Tiles", ((MiniGameAppInfo) games.viewModel.getItems().get(0)).getName());
        assertEquals("Word Link", ((MiniGameAppInfo) games.viewModel.getItems().get(1)).getName());
    }

    /** On 全部 (no category named), a touch at 推荐 ticks it alone and the list below shows the recommended games. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aTouchAtRecommendListsTheRecommendedGames() throws Exception {
        MiniGameWxClassifyActivity classify = Robolectric.buildActivity(MiniGameWxClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniGameWxClassifyActivity.class)).setup().get();
        Screens.idleUntil(() -> classify.listFragment != null && classify.listFragment.viewModel.getItems().size() == 2);
        assertEquals("推荐", classify.binding.rbNewDown.getText().toString());
        Screens.tapCentre(classify.binding.rbNewDown);
        Screens.idleUntil(() -> classify.listFragment.viewModel.getItems().size() == 4);
        assertEquals(R.id.idRbNewDown, classify.binding.rgContent.getCheckedRadioButtonId());
        assertTrue(!classify.binding.rbDef.isChecked());
        assertEquals("Bubble Pop", ((MiniGameAppInfo) classify.listFragment.viewModel.getItems().get(0)).getName());
    }

    /** The categories failing to load, a touch at 推荐 keeps the screen open: before, it read category 0 of none and crashed. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aTouchAtRecommendAfterTheCategoriesFailKeepsTheScreen() throws Exception {
        Screens.serverData(server).remove("mini_categories"); // the category request answers "no mini_categories"
        MiniGameWxClassifyActivity classify = Robolectric.buildActivity(MiniGameWxClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniGameWxClassifyActivity.class)).setup().get();
        Screens.awaitAnswers();
        Screens.idleUntil(() -> classify.binding.rbNewDown.isShown());
        assertTrue(classify.viewModel.getClassifies().isEmpty());
        Screens.tapCentre(classify.binding.rbNewDown);
        assertEquals(R.id.idRbNewDown, classify.binding.rgContent.getCheckedRadioButtonId());
        assertTrue(!classify.isFinishing());
    }
}
