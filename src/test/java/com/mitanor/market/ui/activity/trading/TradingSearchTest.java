package com.mitanor.market.ui.activity.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvTradingSearchBinding;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.ui.fragment.trading.BuyAccountFragment;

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

/** Account trading search: the buy tab's search finds a game, and picking it filters the accounts on sale to that game. */
@RunWith(RobolectricTestRunner.class)
public class TradingSearchTest {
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
    public void pickedGameFiltersTheAccountsOnSale() throws Exception {
        TradingActivity trading = Robolectric.buildActivity(TradingActivity.class).setup().get();
        Screens.idleUntil(() -> {
            BuyAccountFragment b = Screens.find(trading.getSupportFragmentManager(), BuyAccountFragment.class);
            return b != null && b.viewModel != null && !b.viewModel.getItems().isEmpty();
        });
        BuyAccountFragment buy = Screens.find(trading.getSupportFragmentManager(), BuyAccountFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        buy.binding.tradingSearch.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TradingSearchActivity.class.getName(), open.getComponent().getClassName());

        TradingSearchActivity search = Robolectric.buildActivity(TradingSearchActivity.class, open).setup().get();
        search.binding.searchEditText.setText("Puzzle");
        Screens.idleUntil(() -> !search.viewModel.getSearchResults().isEmpty());
        assertEquals(1, search.viewModel.getSearchResults().size());
        RecyclerView list = search.binding.gameList;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ItemRvTradingSearchBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        row.contentLl.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.isFinishing());

        // The market now asks only for game 7's accounts: every account listed is of game 7.
        assertEquals("7", buy.keyword);
        assertEquals("Block Puzzle", buy.binding.tradingSearch.getText().toString());
        Screens.idleUntil(() -> !buy.viewModel.getItems().isEmpty());
        for (Object item : buy.viewModel.getItems()) {
            assertEquals("7", ((TradingGameInfo) item).getGameId());
        }
    }

    /** The market's search field and sort stand above the goods list (the list lay over them): a touch at each reaches it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void searchAndSortTakeTouchesAboveTheList() throws Exception {
        TradingActivity trading = Robolectric.buildActivity(TradingActivity.class).setup().get();
        Screens.idleUntil(() -> {
            BuyAccountFragment b = Screens.find(trading.getSupportFragmentManager(), BuyAccountFragment.class);
            return b != null && b.viewModel != null && !b.viewModel.getItems().isEmpty();
        });
        BuyAccountFragment buy = Screens.find(trading.getSupportFragmentManager(), BuyAccountFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(buy.binding.sortingType);
        assertTrue(buy.sortPopup.isShowing());
        buy.sortPopup.dismiss();
        Screens.tapCentre(buy.binding.tradingSearch);
        assertEquals(TradingSearchActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** 价格最低 picked by touch in the buy tab's sort popup lists the goods cheapest first (it sent price desc). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void lowestPriceSortListsTheCheapestFirst() throws Exception {
        TradingActivity trading = Robolectric.buildActivity(TradingActivity.class).setup().get();
        Screens.idleUntil(() -> {
            BuyAccountFragment b = Screens.find(trading.getSupportFragmentManager(), BuyAccountFragment.class);
            return b != null && b.viewModel != null && b.viewModel.getItems().size() == 2;
        });
        BuyAccountFragment buy = Screens.find(trading.getSupportFragmentManager(), BuyAccountFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(buy.binding.sortingType);
        TextView lowest = (TextView) buy.sortPopup.recyclerView.getChildAt(2);
        assertEquals("价格最低", lowest.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the global click debounce of the popup's opening tap
        Screens.tapCentre(lowest);
        Screens.idleUntil(() -> buy.viewModel.getItems().size() == 2 && "18".equals(((TradingGameInfo) buy.viewModel.getItems().get(0)).getPrice()));
        assertEquals("18", ((TradingGameInfo) buy.viewModel.getItems().get(0)).getPrice());
        assertEquals("30", ((TradingGameInfo) buy.viewModel.getItems().get(1)).getPrice());
        Screens.awaitAnswers();
    }

    /** A search that finds no game says so under the field (the page stayed empty). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        TradingSearchActivity search = Robolectric.buildActivity(TradingSearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(search.binding.searchEditText);
        search.binding.searchEditText.setText("Chess");
        Screens.idleUntil(() -> search.binding.noDataHint.isShown());
        Screens.assertOnScreen(search.binding.noDataHint);
        assertEquals("暂无您需要搜索的游戏！", search.binding.noDataHint.getText().toString());
        Screens.awaitAnswers();
    }
}
