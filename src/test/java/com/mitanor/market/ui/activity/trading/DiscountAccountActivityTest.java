package com.mitanor.market.ui.activity.trading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvDiscountAccountBinding;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.ui.fragment.trading.DiscountAccountFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** Discount accounts (一折抢号): the list loads and a row opens its detail, which loads the account. */
@RunWith(RobolectricTestRunner.class)
public class DiscountAccountActivityTest {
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
    public void accountsLoadAndRowOpensLoadedDetail() throws Exception {
        DiscountAccountActivity accounts = Robolectric.buildActivity(DiscountAccountActivity.class).setup().get();
        Screens.idleUntil(() -> {
            DiscountAccountFragment f = Screens.find(accounts.getSupportFragmentManager(), DiscountAccountFragment.class);
            return f != null && f.viewModel != null && !f.viewModel.getItems().isEmpty();
        });
        DiscountAccountFragment first = Screens.find(accounts.getSupportFragmentManager(), DiscountAccountFragment.class);
        assertEquals("Block Puzzle", ((AccountRecycleInfo) first.viewModel.getItems().get(0)).getGameName());

        RecyclerView list = first.binding.includeSrlCommon.rvList;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ItemRvDiscountAccountBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        row.tvSnapUp.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DiscountDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(61L, next.getLongExtra("appId", 0));

        DiscountDetailActivity detail = Robolectric.buildActivity(DiscountDetailActivity.class, next).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getDetailInfoObservable().get() != null);
        assertEquals(120, detail.viewModel.getDetailInfoObservable().get().getDetail().getOrderMoney());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("游戏区服：Zone 1", detail.binding.tvGameZone.getText().toString());
        assertEquals("上架时间：" + app.storage2.DateTimeUtils.formatDateTimeMillis(1765000000L * 1000L), detail.binding.tvCreateTime.getText().toString());
    }

    /** 抢号 from the trading page's tab card by touch: its search icon (below the window before) opens the search, a row's 抢号 opens the account. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void searchIconAndSnapUpTakeTouches() throws Exception {
        TransactionManagementActivity market = Robolectric.buildActivity(TransactionManagementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(market.binding.tradingTopTab.scrambleLayout);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DiscountAccountActivity accounts = Robolectric.buildActivity(DiscountAccountActivity.class, open).setup().get();
        Screens.idleUntil(() -> {
            DiscountAccountFragment f = Screens.find(accounts.getSupportFragmentManager(), DiscountAccountFragment.class);
            return f != null && f.binding.includeSrlCommon.rvList.getChildCount() > 0;
        });
        Screens.tapCentre(accounts.binding.tvDisclaimer);
        assertEquals(TradingSearchActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        RecyclerView list = Screens.find(accounts.getSupportFragmentManager(), DiscountAccountFragment.class).binding.includeSrlCommon.rvList;
        ItemRvDiscountAccountBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        Screens.tapCentre(row.tvSnapUp);
        assertEquals(DiscountDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Screens.awaitAnswers();
    }
}
