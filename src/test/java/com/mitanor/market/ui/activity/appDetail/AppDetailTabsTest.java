package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.dialog.AppDetailTextBottomDialogFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.OpenServerInfo;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.ui.fragment.appDetail.AppDetailFragment;
import com.mitanor.market.ui.fragment.appDetail.AppDetailTradingFragment;
import com.mitanor.market.ui.fragment.appDetail.AppDetailWelfareFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** The detail page's 福利 tab shows the app's notices and gifts and loads its coupons; 历史版本 lists the app's versions; 游戏介绍's 更多 shows the description sheet. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailTabsTest {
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
    public void tearDown() throws Exception {
        Screens.awaitAnswers();
        server.stop();
    }

    private static NewAppDetailActivity openDetail() throws InterruptedException {
        return openDetail(2);
    }

    private static NewAppDetailActivity openDetail(int appId) throws InterruptedException {
        NewAppDetailActivity.start(appId, 1);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewAppDetailActivity detail = Robolectric.buildActivity(NewAppDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.appDetail != null);
        return detail;
    }

    @Test
    public void historyVersionsAreListedWithTheCurrentOneMarked() throws Exception {
        NewAppDetailActivity detail = openDetail();
        Screens.idleUntil(() -> Screens.find(detail.getSupportFragmentManager(), AppDetailFragment.class) != null);
        AppDetailFragment info = Screens.find(detail.getSupportFragmentManager(), AppDetailFragment.class);
        assertEquals(View.VISIBLE, info.binding.infoSection.historyVersionView.getVisibility());
        info.binding.infoSection.historyVersionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent history = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppHistoryListActivity.class.getName(), history.getComponent().getClassName());
        AppHistoryListActivity list = Robolectric.buildActivity(AppHistoryListActivity.class, history).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.viewModel.getItems().size());
        assertEquals("1.1.0", ((AppJsonMultiVer) list.viewModel.getItems().get(1)).getVersion());
        assertEquals(2, list.fileId);
    }

    @Test
    public void welfareTabShowsNoticesGiftsAndCoupons() throws Exception {
        NewAppDetailActivity detail = openDetail();
        detail.setFragmentIndex(2);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.idleUntil(() -> Screens.find(detail.getSupportFragmentManager(), AppDetailWelfareFragment.class) != null);
        AppDetailWelfareFragment welfare = Screens.find(detail.getSupportFragmentManager(), AppDetailWelfareFragment.class);
        Screens.idleUntil(() -> welfare.viewModel.getCoupons().size() == 1);

        assertEquals(View.VISIBLE, welfare.binding.titleOne.getVisibility());
        assertEquals(1, welfare.binding.listOne.getAdapter().getItemCount());
        assertEquals("Racer starter pack", welfare.viewModel.getGifts().get(0).getName());
        assertEquals(View.VISIBLE, welfare.binding.titleThree.getVisibility());
        assertEquals("Street Racer 5 off", welfare.viewModel.getCoupons().get(0).getName());
        assertEquals(View.VISIBLE, welfare.binding.titleTwo.getVisibility());
        // the rows show the notice's title and dates and the gift's name
        Screens.layOut(welfare.binding.listOne);
        Screens.layOut(welfare.binding.listThree);
        Screens.layOut(welfare.binding.listTwo);
        java.util.List<String> shown = com.mitanor.market.ui.fragment.home.HomeTabTest.texts(welfare.binding.getRoot());
        assertTrue(shown.toString(), shown.contains("Night track server opens Friday") && shown.contains("截止时间：12-18") && shown.contains("Racer starter pack")
                && shown.contains("有效期至2099-12-31"));
    }

    /** The view is sized and none of it is clipped away (by the window or a scrolled parent). */
    private static boolean wholeInSight(View v) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return v != null && v.getHeight() > 0 && v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight();
    }

    /** On a phone, Street Racer's 福利 tab (tapped) opens on 公告 with its notice alone; a touch at 优惠券 shows its coupon alone and marks 优惠券, one at 公告 the notice alone again; each card in sight and no taller than a quarter of the window. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void welfareTabHeadingsShowTheirListAlone() throws Exception {
        NewAppDetailActivity detail = openDetail();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(HomeTabTest.findText(detail.binding.getRoot(), "福利"));
        Screens.idleUntil(() -> {
            AppDetailWelfareFragment w = Screens.find(detail.getSupportFragmentManager(), AppDetailWelfareFragment.class);
            return w != null && w.viewModel.getCoupons().size() == 1 && w.binding.listOne.getChildCount() == 1;
        });
        AppDetailWelfareFragment welfare = Screens.find(detail.getSupportFragmentManager(), AppDetailWelfareFragment.class);
        View root = detail.getWindow().getDecorView(), tab = welfare.binding.getRoot();
        String[] headings = {"公告", "优惠券", "公告"}, cards = {"Night track server opens Friday", "Street Racer 5 off", "Night track server opens Friday"};
        for (int i = 0; i < headings.length; i++) {
            TextView heading = HomeTabTest.findText(tab, headings[i]);
            if (i > 0) Screens.tapCentre(heading);
            assertEquals(headings[i] + " not marked", 0xFFFE9F13, heading.getCurrentTextColor());
            View card = HomeTabTest.findText(tab, cards[i]);
            assertTrue(cards[i] + " not in sight", wholeInSight(card));
            int shown = 0;
            for (RecyclerView list : new RecyclerView[]{welfare.binding.listOne, welfare.binding.listTwo, welfare.binding.listThree}) {
                if (list.isShown()) {
                    shown++;
                    assertTrue(list.getChildAt(0).getHeight() + " px tall or not in sight", wholeInSight(list.getChildAt(0)) && list.getChildAt(0).getHeight() <= root.getHeight() / 4);
                }
            }
            assertEquals(headings[i] + " shows more than its list", 1, shown);
        }
    }

    /** On a phone, 游戏介绍's 更多 on Street Racer's 详情 tab raises the description sheet on its background at the window's foot: 游戏介绍 over the whole description inside its scroll view; a touch at its close icon closes it. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void descriptionSheetShowsTheDescriptionAndCloses() throws Exception {
        NewAppDetailActivity detail = openDetail();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppDetailFragment info = Screens.find(detail.getSupportFragmentManager(), AppDetailFragment.class);
        info.binding.appDescMore.requestRectangleOnScreen(new android.graphics.Rect(0, 0, info.binding.appDescMore.getWidth(), info.binding.appDescMore.getHeight()), true); // below the screenshots
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tapCentre(info.binding.appDescMore);
        AppDetailTextBottomDialogFragment sheet = (AppDetailTextBottomDialogFragment) info.getChildFragmentManager().findFragmentByTag("app_detail_desc_tag");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("游戏介绍", sheet.binding.titleText.getText().toString());
        assertEquals("About Street Racer.", sheet.binding.contentText.getText().toString());
        for (View v : new View[]{sheet.binding.titleText, sheet.binding.closeIcon, sheet.binding.contentText}) {
            Screens.assertOnScreen(v);
            assertTrue(v + " clipped", wholeInSight(v));
        }
        assertTrue("description outside the scroll view", HomeTabTest.findText(sheet.binding.contentScrollView, "About Street Racer.") == sheet.binding.contentText);
        int[] at = new int[2];
        sheet.binding.getRoot().getLocationOnScreen(at);
        assertTrue("sheet without background", sheet.binding.getRoot().getBackground() != null);
        assertEquals(sheet.binding.getRoot().getRootView().getHeight(), at[1] + sheet.binding.getRoot().getHeight());
        Screens.tapCentre(sheet.binding.closeIcon);
        Screens.idleUntil(() -> !sheet.isAdded());
        assertTrue("sheet still open", !sheet.isAdded());
    }

    /** Block Puzzle has neither notices nor gifts: its 福利 tab opens with those sections hidden. */
    @Test
    public void welfareTabOfAnAppWithoutNoticesHidesThem() throws Exception {
        NewAppDetailActivity detail = openDetail(1);
        detail.setFragmentIndex(2);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.idleUntil(() -> Screens.find(detail.getSupportFragmentManager(), AppDetailWelfareFragment.class) != null);
        AppDetailWelfareFragment welfare = Screens.find(detail.getSupportFragmentManager(), AppDetailWelfareFragment.class);
        Screens.idleUntil(() -> welfare.binding != null && welfare.binding.titleOne.getVisibility() == View.GONE);
        assertEquals(View.GONE, welfare.binding.titleOne.getVisibility());
        assertEquals(View.GONE, welfare.binding.listOne.getVisibility());
        assertEquals(0, welfare.viewModel.getGifts().size());
    }

    @Test
    public void tradingTabListsTheAppsAccountSales() throws Exception {
        // Block Puzzle has trading (is_jiaoyi): tabs 详情, 点评, 福利, 交易.
        NewAppDetailActivity detail = openDetail(1);
        assertEquals("交易", detail.viewModel.getTitles().get(3));
        detail.setFragmentIndex(3);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.idleUntil(() -> Screens.find(detail.getSupportFragmentManager(), AppDetailTradingFragment.class) != null);
        AppDetailTradingFragment trading = Screens.find(detail.getSupportFragmentManager(), AppDetailTradingFragment.class);
        Screens.idleUntil(() -> trading.viewModel.getItems().size() == 1);
        assertEquals(1, trading.gameId);
        assertEquals("Level 60 puzzle account", ((TradingGameInfo) trading.viewModel.getItems().get(0)).getTitle());

        // Reaching the list's end asks for a further page, to append, not for the first page again.
        SmartRefreshLayout srl = trading.binding.includeSrlCommon.srlRefresh;
        Field loadMore = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        loadMore.setAccessible(true);
        ((OnLoadMoreListener) loadMore.get(srl)).onLoadMore(srl);
        assertEquals(trading.viewModel.loadMoreMode, trading.viewModel.mode);
    }

    @Test
    public void permissionsOpenWithTheirExplanations() throws Exception {
        NewAppDetailActivity detail = openDetail();
        Screens.idleUntil(() -> Screens.find(detail.getSupportFragmentManager(), AppDetailFragment.class) != null);
        AppDetailFragment info = Screens.find(detail.getSupportFragmentManager(), AppDetailFragment.class);
        assertEquals("查看(1)", info.binding.infoSection.permissionsView.getText().toString());
        info.binding.infoSection.permissionsView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppPermissionsActivity.class.getName(), open.getComponent().getClassName());
        AppPermissionsActivity permissions = Robolectric.buildActivity(AppPermissionsActivity.class, open).setup().get();
        Screens.idleUntil(() -> permissions.viewModel.getPermissions().size() == 1);
        assertEquals("访问网络", permissions.viewModel.getPermissions().get(0).getName());
    }

    @Test
    public void openServersOfTheGameAreListed() throws Exception {
        // The online-game detail's 开服表 row hands over the app id.
        Bundle extras = new Bundle();
        extras.putInt("appId", 2);
        AppOpenServerActivity servers = Robolectric.buildActivity(AppOpenServerActivity.class, new Intent().putExtras(extras)).setup().get();
        Screens.idleUntil(() -> servers.viewModel.getItems().size() == 1);
        assertEquals("S12", ((OpenServerInfo) servers.viewModel.getItems().get(0)).getServerNum());
    }
}
