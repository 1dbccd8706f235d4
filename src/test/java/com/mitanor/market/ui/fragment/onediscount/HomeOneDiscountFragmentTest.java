package com.mitanor.market.ui.fragment.onediscount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvOneDiscountRecommendChildBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.trading.TransactionManagementActivity;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvOneDiscountHomeRecommend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The discover tab (0.1 discount): its classify tabs and its recommended page load from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeOneDiscountFragmentTest {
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
    public void discoverTabShowsClassifiesAndRecommendedGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.tabViews[2].performClick();
        OneDiscountRecommendHomeFragment home = null;
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            home = Screens.find(main.getSupportFragmentManager(), OneDiscountRecommendHomeFragment.class);
            if (home != null && home.viewModel != null && !home.viewModel.getItems().isEmpty()) {
                break;
            }
            Thread.sleep(10);
        }
        assertEquals(2, main.binding.vpContent.getCurrentItem());
        OneDiscountRecommendFragment tabs = Screens.find(main.getSupportFragmentManager(), OneDiscountRecommendFragment.class);
        assertNotNull(tabs);
        assertEquals(Arrays.asList("Recommended", "Role play"), tabs.viewModel.getTitles());
        assertEquals(2, tabs.fragments.size());
        assertNotNull(home);
        assertTrue(home.viewModel.getItems().get(0) instanceof ItemRvOneDiscountHomeRecommend);
        ItemRvOneDiscountHomeRecommend row = (ItemRvOneDiscountHomeRecommend) home.viewModel.getItems().get(0);
        assertEquals("Street Racer", row.items.get(0).getName());
    }

    /** On a 360x780 dp phone the recommended card reads its app's score and size, and a touch at it opens that app's page (app 901 was none of the stand-in's: a blank page). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void recommendedCardOpensItsAppsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(main.tabViews[2]);
        Screens.idleUntil(() -> {
            OneDiscountRecommendHomeFragment h = Screens.find(main.getSupportFragmentManager(), OneDiscountRecommendHomeFragment.class);
            return h != null && h.binding.includeSrlCommon.rvList.findViewById(R.id.idClRoot) != null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ItemRvOneDiscountRecommendChildBinding row = androidx.databinding.DataBindingUtil.getBinding(
                Screens.find(main.getSupportFragmentManager(), OneDiscountRecommendHomeFragment.class).binding.includeSrlCommon.rvList.findViewById(R.id.idClRoot));
        assertEquals("8.0", row.appScoreText.getText().toString());
        assertEquals("22B", row.appPlayedNumText.getText().toString());
        Screens.tapCentre(row.appNameText); // the card's name (its middle holds the label list, which takes touches itself)
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity detail = Robolectric.buildActivity(com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.appDetail != null);
        assertEquals("Street Racer", detail.appDetail.getName());
        Screens.awaitAnswers();
    }

    @Test
    public void classifyTabListsItsOwnGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.tabViews[2].performClick();
        Screens.idleUntil(() -> {
            OneDiscountRecommendFragment t = Screens.find(main.getSupportFragmentManager(), OneDiscountRecommendFragment.class);
            return t != null && t.fragments != null && t.fragments.size() == 2;
        });
        OneDiscountRecommendFragment tabs = Screens.find(main.getSupportFragmentManager(), OneDiscountRecommendFragment.class);
        Screens.click(tabs.binding.titleIndicator.getItemView(1));
        Screens.idleUntil(() -> {
            OneDiscountRecommendChildFragment c = Screens.find(tabs.getChildFragmentManager(), OneDiscountRecommendChildFragment.class);
            return c != null && c.viewModel != null && !c.viewModel.getItems().isEmpty();
        });
        assertEquals(1, tabs.binding.contentPager.getCurrentItem());
        Screens.idleUntil(() -> false, Duration.ofSeconds(1)); // the list's layout and scroll preload run: the last page is not asked for again
        // the tab's own list (the rank tab's lists are of the same class)
        OneDiscountRecommendChildFragment child = Screens.find(tabs.getChildFragmentManager(), OneDiscountRecommendChildFragment.class);
        List<String> names = new ArrayList<>();
        for (Object item : child.viewModel.getItems()) names.add(((AppJson) item).getName());
        assertEquals(Arrays.asList("Blade Tide 0.1"), names);
    }

    /** The 发现 tab's three shortcuts stand side by side at an icon's size above the page; a touch at 交易 (logged in) opens the trading page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void shortcutsStandSideBySideAndTradingTakesATouch() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"name\":\"Demo\"}");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Screens.tapCentre(main.tabViews[2]);
            Screens.idleUntil(() -> {
                OneDiscountRecommendHomeFragment h = Screens.find(main.getSupportFragmentManager(), OneDiscountRecommendHomeFragment.class);
                return h != null && h.binding.includeSrlCommon.rvList.findViewById(R.id.idIvIcon3) != null;
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View list = Screens.find(main.getSupportFragmentManager(), OneDiscountRecommendHomeFragment.class).binding.includeSrlCommon.rvList;
            View icon1 = list.findViewById(R.id.idIvIcon1), icon2 = list.findViewById(R.id.idIvIcon2), icon3 = list.findViewById(R.id.idIvIcon3);
            assertEquals(icon1.getTop(), icon3.getTop());
            assertTrue(icon1.getRight() <= icon2.getLeft() && icon2.getRight() <= icon3.getLeft());
            Screens.assertOnScreen(icon1);
            Screens.assertOnScreen(icon3);
            Screens.tapCentre(icon2);
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(TransactionManagementActivity.class.getName(), open.getComponent().getClassName());
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }
}
