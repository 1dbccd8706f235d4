package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.fragment.home.BigGameFragment;
import com.mitanor.market.ui.fragment.home.BtGameFragment;
import com.mitanor.market.ui.fragment.home.GoogleGameFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.home.NewGameParentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/**
 * NewGameActivity's themed tabs (NewGameParentFragment: BT, big and Google games), each loading its own list from the
 * API stand-in. Nothing in the first commit starts NewGameActivity (it is only declared in the manifest), so the test
 * opens it directly.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGameListsTest {
    private ApiServer server;
    private NewGameActivity games;
    private BtGameFragment bt;
    private BigGameFragment big;
    private GoogleGameFragment google;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        games = Robolectric.buildActivity(NewGameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NewGameParentFragment tabs = Screens.find(games.getSupportFragmentManager(), NewGameParentFragment.class);
        bt = open(tabs, 1, BtGameFragment.class);
        Screens.idleUntil(() -> !bt.viewModel.getItems().isEmpty());
        big = open(tabs, 2, BigGameFragment.class);
        Screens.idleUntil(() -> !big.viewModel.getItems().isEmpty());
        google = open(tabs, 4, GoogleGameFragment.class);
        Screens.idleUntil(() -> !google.viewModel.getItems().isEmpty());
    }

    private <T extends androidx.fragment.app.Fragment> T open(NewGameParentFragment tabs, int page, Class<T> type) {
        tabs.binding.tabBinding.contentPager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        T tab = Screens.find(games.getSupportFragmentManager(), type); // the pager's part holds the activity's manager
        assertNotNull(type.getSimpleName(), tab);
        return tab;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachTabLoadsItsOwnGames() {
        assertEquals(1, bt.viewModel.getItems().size());
        assertTrue(HomeTabTest.texts(bt.binding.srlCommonBinding.rvList).contains("Blade Legend BT"));
        assertEquals(1, big.viewModel.getItems().size());
        assertTrue(HomeTabTest.texts(big.binding.includeSrlCommon.rvList).contains("Star Odyssey"));
        assertEquals(1, google.viewModel.getItems().size());
        assertTrue(HomeTabTest.texts(google.binding.includeSrlCommon.rvList).contains("Google Play services"));
    }

    /** Choosing "newly listed" in the sort popup reloads every loaded tab with that order (the click_new_game_submit bus event). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void sortChoiceReloadsTheTabsInThatOrder() throws Exception {
        bt.viewModel.getItems().clear();
        big.viewModel.getItems().clear();
        google.viewModel.getItems().clear();
        Screens.tapCentre(games.binding.submitText);
        assertTrue(games.sortPopup.isShowing());
        Screens.layOut(games.sortPopup.getContentView());
        HomeTabTest.findText(games.sortPopup.getContentView(), "上新").performClick();
        Screens.idleUntil(() -> !bt.viewModel.getItems().isEmpty() && !big.viewModel.getItems().isEmpty() && !google.viewModel.getItems().isEmpty());
        assertEquals(NewGameActivity.ORDER_CREATE, bt.viewModel.orderType);
        assertEquals(NewGameActivity.ORDER_CREATE, big.viewModel.orderType);
        assertEquals(NewGameActivity.ORDER_CREATE, google.viewModel.orderType);
        assertEquals(1, bt.viewModel.getItems().size());
        assertEquals(1, big.viewModel.getItems().size());
        assertEquals(1, google.viewModel.getItems().size());
    }
}
