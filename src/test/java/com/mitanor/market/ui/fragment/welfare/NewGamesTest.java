package com.mitanor.market.ui.fragment.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.OpenServerInfo;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.welfare.NewGameScanActivity;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvNewGameClance;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvNewGameClanceTitle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** New games: the glance lists them under their launch date; the scan's first tab (type 1) lists launches. */
@RunWith(RobolectricTestRunner.class)
public class NewGamesTest {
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

    @Test
    public void glanceGroupsNewGamesByLaunchDate() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppListAvticity.class)
                .putExtra("VIEW_TYPE", 23).putExtra("VIEW_TITLE", "新游一览");
        AppListAvticity screen = Robolectric.buildActivity(AppListAvticity.class, open).setup().get();
        Screens.idleUntil(() -> {
            NewGameGlanceFragment g = Screens.find(screen.getSupportFragmentManager(), NewGameGlanceFragment.class);
            return g != null && g.viewModel != null && g.viewModel.getItems().size() >= 3;
        });
        NewGameGlanceFragment glance = Screens.find(screen.getSupportFragmentManager(), NewGameGlanceFragment.class);
        // One date title, then both games of that day.
        assertEquals(3, glance.viewModel.getItems().size());
        assertTrue(((ItemRvNewGameClanceTitle) glance.viewModel.getItems().get(0)).getTitle().get().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("Star Rally", ((ItemRvNewGameClance) glance.viewModel.getItems().get(2)).getAppJson().get().getName());
    }

    @Test
    public void scanFirstTabListsLaunches() throws Exception {
        NewGameScanActivity scan = Robolectric.buildActivity(NewGameScanActivity.class).setup().get();
        Screens.idleUntil(() -> {
            NewGameScanFragment f = Screens.find(scan.getSupportFragmentManager(), NewGameScanFragment.class);
            return f != null && f.viewModel != null && !f.viewModel.getItems().isEmpty();
        });
        NewGameScanFragment first = Screens.find(scan.getSupportFragmentManager(), NewGameScanFragment.class);
        assertEquals(1, first.viewModel.gameType);
        assertEquals("Launch", ((OpenServerInfo) first.viewModel.getItems().get(0)).getServerNum());
        // the launch's row shows its game's score
        java.util.List<String> shown = HomeTabTest.texts(first.binding.srlCommon.rvList);
        assertTrue(shown.toString(), shown.contains("8.5"));
    }
}
