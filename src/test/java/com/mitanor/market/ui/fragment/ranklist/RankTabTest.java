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
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.personalcenter.CompanyDetailFragment;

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

/** The rank tab as users reach it: tapping it on the main screen opens the first rank list, loaded from the stand-in; each rank type has its own list. */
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

    /** A rank row's download button carries its game's download key, which its download's progress is matched against. */
    @Test
    public void aRankRowsDownloadButtonCarriesItsGamesKey() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.binding.tabRank.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeRankListFragment rank = Screens.find(main.getSupportFragmentManager(), HomeRankListFragment.class);
        RankListFragment list = Screens.find(rank.getChildFragmentManager(), RankListFragment.class);
        Screens.idleUntil(() -> list.binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(0) != null);
        com.mitanor.base.adapter.BaseBindingViewHolder<?> row = (com.mitanor.base.adapter.BaseBindingViewHolder<?>) list.binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(0);
        com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankHor item = (com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankHor) list.viewModel.getItems().get(0);
        assertEquals(com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(item.getAppJson()),
                ((com.mitanor.market.databinding.ItemRvRankHorBinding) row.getBinding()).downloadButton.getTag());
    }

    /** Swiping to another rank type shows that type's own list: the new games, and the 厂商榜's companies. */
    @Test
    public void eachRankTypeShowsItsOwnList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.binding.tabRank.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeRankListFragment rank = Screens.find(main.getSupportFragmentManager(), HomeRankListFragment.class);
        rank.binding.contentPager.setCurrentItem(1);
        RankListFragment newGames = rankList(rank, "newgame");
        Screens.idleUntil(() -> newGames.viewModel.getItems().size() >= 2);
        java.util.List<String> shown = HomeTabTest.texts(newGames.binding.includeSrlCommon.rvList);
        assertTrue(shown.toString(), shown.contains("Castle Saga") && shown.contains("Quick Notes") && !shown.contains("Block Puzzle"));

        rank.binding.contentPager.setCurrentItem(8);
        RankListFragment brands = rankList(rank, "brand");
        Screens.idleUntil(() -> !brands.viewModel.getItems().isEmpty());
        assertTrue(HomeTabTest.texts(brands.binding.includeSrlCommon.rvList).contains("Example Games"));
    }

    /** A company row of the 厂商榜 opens that company's page, which loads it by name. */
    @Test
    public void aCompanyRowOfTheBrandRankOpensItsPage() throws Exception {
        CompanyDetailActivity page = companyFromTheBrandRank();
        assertEquals("Example Games", page.binding.tvName.getText().toString());
    }

    /** The company's page lists the company's own games (/page_company_game), on a phone's screen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aCompanysPageListsItsGames() throws Exception {
        CompanyDetailActivity page = companyFromTheBrandRank();
        Screens.idleUntil(() -> Screens.find(page.getSupportFragmentManager(), CompanyDetailFragment.class) != null
                && !Screens.find(page.getSupportFragmentManager(), CompanyDetailFragment.class).viewModel.getItems().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        androidx.recyclerview.widget.RecyclerView games = Screens.find(page.getSupportFragmentManager(), CompanyDetailFragment.class).binding.srlCommon.rvList;
        Screens.png(games, "company");
        assertNotNull("no game row laid out", games.findViewHolderForAdapterPosition(0));
        Screens.assertOnScreen(games.findViewHolderForAdapterPosition(0).itemView);
        java.util.List<String> shown = HomeTabTest.texts(Screens.find(page.getSupportFragmentManager(), CompanyDetailFragment.class).binding.srlCommon.rvList);
        assertTrue(shown.toString(), shown.contains("Block Puzzle") && shown.contains("Street Racer"));
    }

    /** A 厂商榜 row's +关注 draws its words in a colour that stands out from its fill (contrast ratio of 2 or more). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aCompanyRowsFollowIsReadable() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.binding.tabRank.performClick();
        HomeRankListFragment rank = Screens.find(main.getSupportFragmentManager(), HomeRankListFragment.class);
        rank.binding.contentPager.setCurrentItem(8);
        RankListFragment brands = rankList(rank, "brand");
        Screens.idleUntil(() -> brands.binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.widget.TextView follow = brands.binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(com.mitanor.market.R.id.idTvEvaluate);
        Screens.png(follow, "brand-rank");
        assertEquals("+关注", follow.getText().toString());
        Screens.assertOnScreen(follow);
        double words = android.graphics.Color.luminance(follow.getCurrentTextColor());
        double fill = android.graphics.Color.luminance(((android.graphics.drawable.GradientDrawable) follow.getBackground()).getColor().getDefaultColor());
        assertTrue(words + " on " + fill, (Math.max(words, fill) + 0.05) / (Math.min(words, fill) + 0.05) >= 2);
    }

    private static CompanyDetailActivity companyFromTheBrandRank() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.binding.tabRank.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeRankListFragment rank = Screens.find(main.getSupportFragmentManager(), HomeRankListFragment.class);
        rank.binding.contentPager.setCurrentItem(8);
        RankListFragment brands = rankList(rank, "brand");
        Screens.idleUntil(() -> !brands.viewModel.getItems().isEmpty());
        androidx.recyclerview.widget.RecyclerView list = brands.binding.includeSrlCommon.rvList;
        Screens.layOut(list);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView);
        android.content.Intent opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(CompanyDetailActivity.class.getName(), opened.getComponent().getClassName());
        CompanyDetailActivity page = Robolectric.buildActivity(CompanyDetailActivity.class, opened).setup().get();
        Screens.idleUntil(() -> page.viewModel.getBrandDetail().get() != null);
        page.binding.executePendingBindings();
        return page;
    }

    private static RankListFragment rankList(HomeRankListFragment rank, String type) throws InterruptedException {
        RankListFragment[] found = new RankListFragment[1];
        Screens.idleUntil(() -> {
            for (androidx.fragment.app.Fragment proxy : rank.getChildFragmentManager().getFragments()) {
                RankListFragment f = proxy.isAdded() ? Screens.find(proxy.getChildFragmentManager(), RankListFragment.class) : null;
                if (f != null && type.equals(f.getArguments().getString("rank_list_type"))) found[0] = f;
            }
            return found[0] != null;
        });
        assertNotNull(type, found[0]);
        return found[0];
    }
}
