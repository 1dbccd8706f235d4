package com.mitanor.market.ui.fragment.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup;
import com.mitanor.market.ui.activity.simulator.SimulatorLatestGameListActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorAllClassifyHomeActivity;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeDailyList;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeEveryonePlay;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeTitle;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppRank;
import com.mitanor.market.databinding.ItemRvSimulatorHomeTitleBinding;
import com.mitanor.market.ui.activity.simulator.netplay.NetplayGameLobbyActivity;
import com.mitanor.market.ui.fragment.simulator.netplay.NetplayCategoryFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.NetplayCategoryGameFragment;

import com.kingja.loadsir.callback.SuccessCallback;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** The emulator tab of the main screen: recommend, latest and rank pages load from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorHomeFragmentTest {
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
    public void tearDown() throws Exception {
        Screens.awaitAnswers();
        server.stop();
    }

    @Test
    public void emulatorTabLoadsRecommendLatestRankAndPosts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab_index", 1);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = main.getSupportFragmentManager();
        SimulatorHomeFragment home = Screens.find(fm, SimulatorHomeFragment.class);
        assertNotNull(home);

        // Recommend: the rows the home tab list describes (titles, today's new games, everyone plays).
        SimulatorHomeRecommendFragment recommend = Screens.find(fm, SimulatorHomeRecommendFragment.class);
        assertNotNull(recommend);
        Screens.idleUntil(() -> recommend.viewModel.items.size() > 2);
        List<?> rows = recommend.viewModel.items;
        assertTrue(rows.stream().anyMatch(r -> r instanceof ItemRvSimulatorHomeDailyList));
        assertTrue(rows.stream().anyMatch(r -> r instanceof ItemRvSimulatorHomeEveryonePlay));

        // Latest: grouped newest games.
        home.binding.contentPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        SimulatorHomeLastedFragment latest = Screens.find(fm, SimulatorHomeLastedFragment.class);
        assertNotNull(latest);
        Screens.idleUntil(() -> latest.viewModel.items.size() == 3);
        assertEquals(3, latest.viewModel.items.size());
        AppJsonSimulatorWithGroup first = (AppJsonSimulatorWithGroup) latest.viewModel.items.get(0);
        assertEquals("Today", first.getGroupName());
        assertEquals(104, first.getAppJsonSimulator().getId());
        assertEquals(3, latest.binding.includeSrlCommon.rvList.getAdapter().getItemCount());

        // Rank: the first rank page lists the games of the rank endpoint.
        home.binding.contentPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        ClassifySimulatorGameListFragment rank = Screens.find(fm, ClassifySimulatorGameListFragment.class);
        assertNotNull(rank);
        Screens.idleUntil(() -> rank.viewModel.items.size() == 8);
        assertEquals(8, rank.viewModel.items.size());

        // Posts: the topic tabs and the posts of the community.
        home.binding.contentPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        SimulatorHomePostsFragment posts = Screens.find(fm, SimulatorHomePostsFragment.class);
        assertNotNull(posts);
        Screens.idleUntil(() -> posts.viewModel.items.size() == 5 && !posts.viewModel.getTopicList().isEmpty());
        assertEquals(5, posts.viewModel.items.size());
        assertEquals("Retro racing", posts.viewModel.getTopicList().get(0).getTitle());
    }

    @Test
    public void latestListsEachGameOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab_index", 1);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SimulatorHomeFragment home = Screens.find(main.getSupportFragmentManager(), SimulatorHomeFragment.class);
        Screens.click(home.binding.titleIndicator.getItemView(1));
        SimulatorHomeLastedFragment latest = Screens.find(main.getSupportFragmentManager(), SimulatorHomeLastedFragment.class);
        // The shown list is laid out (and its layout counts as a scroll) as on a device: no row comes twice.
        Screens.idleUntil(() -> latest.viewModel.items.size() > 3, java.time.Duration.ofSeconds(3));
        List<Integer> ids = new java.util.ArrayList<>();
        for (Object row : latest.viewModel.items) ids.add(((AppJsonSimulatorWithGroup) row).getAppJsonSimulator().getId());
        assertEquals(java.util.Arrays.asList(104, 103, 102), ids);
        assertEquals(3, latest.binding.includeSrlCommon.rvList.getAdapter().getItemCount());
    }

    @Test
    public void theNewTodayTitleOpensTheLatestGames() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab_index", 1);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SimulatorHomeRecommendFragment recommend = Screens.find(main.getSupportFragmentManager(), SimulatorHomeRecommendFragment.class);
        Screens.idleUntil(() -> recommend.viewModel.items.size() > 2);
        android.view.View list = recommend.binding.includeSrlCommon.rvList;
        HomeTabTest.texts(list);
        ((android.view.View) HomeTabTest.findText(list, "New today").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimulatorLatestGameListActivity.class.getName(), open.getComponent().getClassName());

        SimulatorLatestGameListActivity latest = Robolectric.buildActivity(SimulatorLatestGameListActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SimulatorHomeLastedFragment games = Screens.find(latest.getSupportFragmentManager(), SimulatorHomeLastedFragment.class);
        assertNotNull(games);
        Screens.idleUntil(() -> games.viewModel.items.size() == 3);
        assertEquals(104, ((AppJsonSimulatorWithGroup) games.viewModel.items.get(0)).getAppJsonSimulator().getId());
    }

    /** The recommend page's row of the first item that passes, scrolled to as far up as the list goes. */
    private static android.view.View rowOf(SimulatorHomeRecommendFragment recommend, java.util.function.Predicate<Object> which) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = recommend.binding.includeSrlCommon.rvList;
        Screens.idleUntil(() -> recommend.viewModel.items.stream().anyMatch(which));
        assertTrue(recommend.viewModel.items.stream().anyMatch(which));
        // The page's items come in before its loading view, which covers them, is taken away.
        Screens.idleUntil(() -> recommend.loadService.getCurrentCallback() == SuccessCallback.class);
        int at = 0;
        while (!which.test(recommend.viewModel.items.get(at))) at++;
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(at, 0);
        int row = at;
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** The recommend page's netplay section (titled with style 1010): a touch at its 更多 opens the lobby on 游戏分类, which lists the categories. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theNetplaySectionsMoreOpensTheLobbysCategories() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab_index", 1);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        SimulatorHomeRecommendFragment recommend = Screens.find(main.getSupportFragmentManager(), SimulatorHomeRecommendFragment.class);
        android.view.View row = rowOf(recommend, r -> r instanceof ItemRvSimulatorHomeTitle && ((ItemRvSimulatorHomeTitle) r).getTitleInfo().getComponentStyleId() == 1010);
        Screens.tapCentre(((ItemRvSimulatorHomeTitleBinding) androidx.databinding.DataBindingUtil.getBinding(row)).tvMore);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NetplayGameLobbyActivity.class.getName(), open.getComponent().getClassName());
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class, open).setup().get();
        androidx.recyclerview.widget.RecyclerView categories = Screens.find(lobby.getSupportFragmentManager(), NetplayCategoryFragment.class).binding.includeSrlCommon.rvList;
        Screens.idleUntil(() -> categories.findViewHolderForAdapterPosition(1) != null);
        Screens.assertOnScreen(categories.findViewHolderForAdapterPosition(1).itemView);
    }

    /** The recommend page's netplay rank block shows its FC header; a touch at it opens FC's games (Castle Quest, Kart Rally) in the lobby. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theNetplayRankHeaderOpensItsCategorysGames() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab_index", 1);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        SimulatorHomeRecommendFragment recommend = Screens.find(main.getSupportFragmentManager(), SimulatorHomeRecommendFragment.class);
        android.view.View rank = rowOf(recommend, r -> r instanceof ItemRvHomeNewAppRank);
        Screens.tapCentre(HomeTabTest.findText(rank, "FC"));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NetplayGameLobbyActivity.class.getName(), open.getComponent().getClassName());
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class, open).setup().get();
        NetplayCategoryGameFragment games = Screens.find(lobby.getSupportFragmentManager(), NetplayCategoryGameFragment.class);
        androidx.recyclerview.widget.RecyclerView list = games.binding.srlCommon.rvList;
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("FC", games.binding.tvTitle.getText().toString());
        assertEquals(2, games.viewModel.getItems().size());
        Screens.assertOnScreen(list.findViewHolderForAdapterPosition(1).itemView);
    }

    /** The recommend page's classify row (style 1001) lists the categories; a touch at RPG opens 全部类型 on RPG. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theClassifyRowOpensAllTypesOnItsCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab_index", 1);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        SimulatorHomeRecommendFragment recommend = Screens.find(main.getSupportFragmentManager(), SimulatorHomeRecommendFragment.class);
        android.view.View row = rowOf(recommend, r -> r instanceof com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeClassify);
        Screens.idleUntil(() -> HomeTabTest.findText(row, "RPG") != null);
        Screens.png(row, "emu-home-classify-row");
        Screens.tapCentre(HomeTabTest.findText(row, "RPG"));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimulatorAllClassifyHomeActivity.class.getName(), open.getComponent().getClassName());
        SimulatorAllClassifyHomeActivity page = Robolectric.buildActivity(SimulatorAllClassifyHomeActivity.class, open).setup().get();
        Screens.idleUntil(() -> HomeTabTest.findText(page.binding.rvAllClassify, "RPG") != null);
        assertTrue(((android.widget.Checkable) HomeTabTest.findText(page.binding.rvAllClassify, "RPG")).isChecked());
    }
}
