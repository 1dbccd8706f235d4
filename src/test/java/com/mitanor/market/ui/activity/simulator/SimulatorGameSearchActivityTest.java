package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameSearchResultFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameSearchResultListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorHomeFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorHomeFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** The emulator tab's search bar opens the game search; a keyword lists the matching games per category. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorGameSearchActivityTest {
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

    /** On a 360x780 dp phone the bar's search icon and 搜索 take the touches that search, its back closes the results and the page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void keywordListsMatchingGames() throws Exception {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab_index", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SimulatorHomeFragment home = Screens.find(main.getSupportFragmentManager(), SimulatorHomeFragment.class);
        home.binding.searchText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (open != null && !SimulatorGameSearchActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(open);

        SimulatorGameSearchActivity search = Robolectric.buildActivity(SimulatorGameSearchActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        search.binding.btnGoSearch.setText("castle q");
        Screens.tapCentre(search.binding.btnSearch);
        Screens.idleUntil(() -> {
            SimulatorGameSearchResultListFragment list = Screens.find(search.getSupportFragmentManager(), SimulatorGameSearchResultListFragment.class);
            return list != null && !list.viewModel.items.isEmpty();
        });
        SimulatorGameSearchResultListFragment list = Screens.find(search.getSupportFragmentManager(), SimulatorGameSearchResultListFragment.class);
        assertNotNull(list);
        // The first category tab (RPG) holds the games whose names have the keyword.
        assertEquals(2, list.viewModel.items.size());
        assertEquals(101, ((AppJsonSimulator) list.viewModel.items.get(0)).getId());
        assertEquals(103, ((AppJsonSimulator) list.viewModel.items.get(1)).getId());

        // A keyword whose game is in the third category tab (Racing): that tab lists it.
        search.binding.btnGoSearch.setText("kart");
        Screens.tapCentre(search.binding.idTvSearch);
        SimulatorGameSearchResultFragment result = (SimulatorGameSearchResultFragment) search.getSupportFragmentManager().findFragmentByTag(search.resultTag);
        Screens.idleUntil(() -> result.binding.contentPager.getAdapter() != null);
        assertEquals("Racing", result.viewModel.getTitles().get(2));
        result.binding.contentPager.setCurrentItem(2);
        Screens.idleUntil(() -> racing(result) != null && !racing(result).viewModel.items.isEmpty());
        assertEquals(1, racing(result).viewModel.items.size());
        assertEquals(104, ((AppJsonSimulator) racing(result).viewModel.items.get(0)).getId());
        Screens.tapCentre(search.binding.btnMenuLeft); // back: the results close, then the page
        Screens.tapCentre(search.binding.btnMenuLeft);
        org.junit.Assert.assertTrue(search.isFinishing());
    }

    /** The result list of the Racing tab (category 13), once created. */
    private static SimulatorGameSearchResultListFragment racing(SimulatorGameSearchResultFragment result) {
        for (Fragment f : result.getChildFragmentManager().getFragments()) {
            SimulatorGameSearchResultListFragment list = f.isAdded() ? Screens.find(f.getChildFragmentManager(), SimulatorGameSearchResultListFragment.class) : null;
            if (list != null && list.viewModel.getType().get() == 13) return list;
        }
        return null;
    }
}
