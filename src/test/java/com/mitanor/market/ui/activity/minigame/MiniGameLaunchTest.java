package com.mitanor.market.ui.activity.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.minigame.MiniGameRankFragment;
import com.mitanor.market.ui.fragment.minigame.MiniGameWxFragment;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameSquareList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** Tapping a mini game (the WeChat stand-in is not installed, so the user is told, and the launch is logged); the mini-game rank. */
@RunWith(RobolectricTestRunner.class)
public class MiniGameLaunchTest {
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
        // A fresh start: the launch helper builds its API client on this stand-in, not an earlier test's.
        com.mitanor.market.utils.WxMiniProgramHelper.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tappingAGameWithoutWeChatSaysSo() throws Exception {
        MiniGameHomeActivity home = Robolectric.buildActivity(MiniGameHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniGameHomeActivity.class)).setup().get();
        MiniGameWxFragment feed = Screens.find(home.getSupportFragmentManager(), MiniGameWxFragment.class);
        Screens.idleUntil(() -> feed.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvMiniGameSquareList));
        View list = feed.binding.srlCommon.rvList;
        HomeTabTest.texts(list);
        TextView game = HomeTabTest.findText(list, "Tap Tiles");
        assertNotNull(game);
        ((View) game.getParent()).performClick();
        Screens.idleUntil(() -> ShadowToast.shownToastCount() > 0 && server.items("events").contains("Tap Tiles"));
        assertTrue(HomeTabTest.texts(ShadowToast.getLatestToast().getView()).contains("该手机暂未安装微信"));
        assertTrue(server.items("events").contains("Tap Tiles"));
    }

    @Test
    public void theRankPutsTheTopThreeOnThePodium() throws Exception {
        MiniGameRankActivity rank = Robolectric.buildActivity(MiniGameRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniGameRankActivity.class)).setup().get();
        MiniGameRankFragment list = Screens.find(rank.getSupportFragmentManager(), MiniGameRankFragment.class);
        assertNotNull(list);
        Screens.idleUntil(() -> list.binding.tvAppName01.getText().length() > 0);
        assertEquals("Bubble Pop", list.binding.tvAppName01.getText().toString());
        assertEquals("Stack Tower", list.binding.tvAppName03.getText().toString());
        assertTrue(HomeTabTest.texts(list.binding.rvContent).contains("Jelly Jump"));
    }

    /** On a phone the rank's podium stands side by side (the first icon filled the page): a touch at the second's 去玩 launches Snake Run. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aTouchAtThePodiumsToPlayLaunchesThatGame() throws Exception {
        MiniGameRankActivity rank = Robolectric.buildActivity(MiniGameRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniGameRankActivity.class)).setup().get();
        MiniGameRankFragment list = Screens.find(rank.getSupportFragmentManager(), MiniGameRankFragment.class);
        Screens.idleUntil(() -> list.binding.tvAppName02.getText().length() > 0);
        Screens.tapCentre(list.binding.tvToPlay02);
        Screens.idleUntil(() -> server.items("events").contains("Snake Run"));
        assertTrue(server.items("events").contains("Snake Run"));
    }

    /** The mini-game home's search bar opens the search; its hot list (0 high before) launches Bubble Pop at a touch. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aTouchAtAHotSearchEntryLaunchesIt() throws Exception {
        MiniGameHomeActivity home = Robolectric.buildActivity(MiniGameHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniGameHomeActivity.class)).setup().get();
        Screens.tapCentre(home.findViewById(com.mitanor.market.R.id.idRlSearch));
        Intent open = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MiniGameSearchActivity search = Robolectric.buildActivity(MiniGameSearchActivity.class, open).setup().get();
        View root = search.getWindow().getDecorView();
        Screens.idleUntil(() -> HomeTabTest.findText(root, "#Bubble Pop") != null);
        Screens.tapCentre(HomeTabTest.findText(root, "#Bubble Pop"));
        Screens.idleUntil(() -> server.items("events").contains("Bubble Pop"));
        assertTrue(server.items("events").contains("Bubble Pop"));
    }
}
