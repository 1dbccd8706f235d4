package com.mitanor.market.ui.fragment.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemBindSdkChildBinding;
import com.mitanor.market.databinding.ItemBindSdkChildGameBinding;
import com.mitanor.market.repository.entry.SellGameInfo;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.ui.activity.trading.MyTradingActivity;
import com.mitanor.market.ui.activity.trading.TradingActivity;
import com.mitanor.market.ui.activity.trading.TradingBindSdkGameActivity;
import com.mitanor.market.ui.activity.login.LoginActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.databinding.ItemRvTradingBuyRecordBinding;
import com.mitanor.market.utils.PictureSelectUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import io.reactivex.plugins.RxJavaPlugins;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Selling an account: the sell tab binds an SDK game, takes three screenshots and an SMS code, posts the goods, and my trades list them. */
@RunWith(RobolectricTestRunner.class)
public class SellAccountTest {
    private ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"name\":\"Demo\",\"phone\":\"13800000001\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() throws InterruptedException {
        Screens.awaitAnswers(); // the buy tab's list, when a test has moved on to the sell tab
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Closed screens leave the window: work still running when a test ends can't lay them out while the next test starts.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    /** The screen set up, to be closed at tearDown. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** The trading screen on its sell tab. */
    private static SellAccountFragment sellTab(TradingActivity trading) throws Exception {
        trading.tabPart.setCurrentItem(1);
        Screens.idleUntil(() -> {
            SellAccountFragment s = Screens.find(trading.getSupportFragmentManager(), SellAccountFragment.class);
            return s != null && s.imageAdapter != null;
        });
        return Screens.find(trading.getSupportFragmentManager(), SellAccountFragment.class);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The form filled as a user does: the game the bind screen posts, the fields, and the picker's choice of screenshots. */
    private static void fill(SellAccountFragment sell, int shots) throws Exception {
        SellGameInfo game = GsonUtils.fromJson("{\"id\":71,\"parent_id\":\"501\",\"user_id\":\"c71\",\"game_id\":\"7\","
                + "\"game_name\":\"Block Puzzle\",\"nickname\":\"Alt 1\",\"moeny\":60}", SellGameInfo.class);
        BusUtils.post("tradingSellAccount", new Pair<>(10002, game));
        fillWithoutGame(sell, shots);
    }

    /** The form's fields and screenshots filled, no game picked. */
    private static void fillWithoutGame(SellAccountFragment sell, int shots) throws Exception {
        sell.binding.gameZone.setText("Zone 1");
        sell.binding.salePrice.setText("200");
        sell.binding.commodityTitle.setText("Alt 1 of Block Puzzle");
        sell.binding.commodityDescribe.setText("60 yuan paid");
        sell.binding.warehousePassword.setText("1234");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 1; i <= shots; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + i + ".png");
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            m.setMimeType("image/png");
            m.setWidth(4);
            m.setHeight(4);
            picked.add(m);
        }
        PictureSelectUtils.refreshImageAdapter(sell.getActivity(), sell.imageAdapter, picked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Confirms the form, asks for the SMS code, accepts the rules and confirms with the given code. */
    private static void confirmWithCode(SellAccountFragment sell, String code) {
        sell.binding.confirmSell.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sell.authDialog.findViewById(R.id.sell_auth_code_bt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sell.authDialog.findViewById(R.id.rules_radio).performClick();
        ((EditText) sell.authDialog.findViewById(R.id.sell_auth_code)).setText(code);
        sell.authDialog.findViewById(R.id.confirm_sell).performClick();
    }

    /** My trades' sell records, opened from the trading screen's menu. */
    private MySellRecordFragment mySales(TradingActivity trading) throws Exception {
        shadowOf(trading).clickMenuItem(R.id.atrading_me);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyTradingActivity.class.getName(), open.getComponent().getClassName());
        MyTradingActivity mine = open(MyTradingActivity.class, open);
        mine.tabPart.setCurrentItem(2);
        Screens.idleUntil(() -> Screens.find(mine.getSupportFragmentManager(), MySellRecordFragment.class) != null);
        MySellRecordFragment sales = Screens.find(mine.getSupportFragmentManager(), MySellRecordFragment.class);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return sales;
    }

    @Test
    public void boundSdkGameIsShownOnTheSellForm() throws Exception {
        TradingActivity trading = open(TradingActivity.class, null);
        SellAccountFragment sell = sellTab(trading);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sell.binding.addGameLayout.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TradingBindSdkGameActivity.class.getName(), open.getComponent().getClassName());

        TradingBindSdkGameActivity bind = open(TradingBindSdkGameActivity.class, open);
        Screens.idleUntil(() -> !bind.viewModel.getChildAccounts().isEmpty());
        assertEquals("demo_sdk", bind.binding.sdkAccount.getText().toString());
        // Games with less than 10 yuan paid can't be sold: only Alt 1 (60) is offered, not Alt 2 (5).
        assertEquals(1, bind.viewModel.getChildAccounts().size());
        ItemBindSdkChildBinding child = DataBindingUtil.getBinding(row(bind.binding.accountList, 0).itemView);
        ItemBindSdkChildGameBinding game = DataBindingUtil.getBinding(row(child.gameList, 0).itemView);
        game.contentView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(bind.isFinishing());
        assertEquals("Alt 1", sell.gameInfo.getNickname());
        assertEquals("Block Puzzle", sell.binding.gameName.getText().toString());
    }

    @Test
    public void userWithoutSdkAccountsGetsTheBindScreen() throws Exception {
        // Player (user 2) has no SDK account yet: the server answers an empty list.
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"name\":\"Player\",\"phone\":\"13800000002\"}");
        TradingActivity trading = open(TradingActivity.class, null);
        SellAccountFragment sell = sellTab(trading);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sell.binding.addGameLayout.performClick();
        // An error thrown while the answer is handled reaches RxJava's handler, which ends the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        TradingBindSdkGameActivity bind;
        try {
            bind = open(TradingBindSdkGameActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            Screens.idleUntil(() -> bind.accountList != null);
            Screens.awaitAnswers();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }

        assertTrue(crashes.toString(), crashes.isEmpty());
        assertTrue(bind.accountList.isEmpty());
        assertEquals("", bind.binding.sdkAccount.getText().toString());
        assertTrue(bind.viewModel.getChildAccounts().isEmpty());
    }

    @Test
    public void goodsWithScreenshotsAndHeldCodeArePostedAndListedInMyTrades() throws Exception {
        TradingActivity trading = open(TradingActivity.class, null);
        SellAccountFragment sell = sellTab(trading);
        fill(sell, 3);
        // 3% of 200 goes as the fee: the seller gets 194.
        assertTrue(sell.binding.salePriceHint.getText().toString().contains("194"));
        confirmWithCode(sell, "135790");
        Screens.idleUntil(() -> sell.imageAdapter.getMediaList().isEmpty());
        assertEquals("", sell.binding.commodityTitle.getText().toString());

        MySellRecordFragment sales = mySales(trading);
        Screens.idleUntil(() -> !sales.viewModel.getItems().isEmpty());
        TradingGameInfo posted = (TradingGameInfo) sales.viewModel.getItems().get(0);
        assertEquals("Alt 1 of Block Puzzle", posted.getTitle());
        assertEquals("200", posted.getPrice());
        assertEquals("c71", posted.getChildId());
        assertEquals(3, posted.getImage().size());
        assertTrue(posted.getImage().get(0).endsWith("/files/shot1.png"));
        assertEquals("60", posted.getMoney()); // 累计充值: the recharge of the child account sold
        assertTrue(posted.getCreatedAt().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    /** After a sale the form starts afresh: filled again with no game picked, confirm asks for a game and opens no code dialog, so the sold account is not sent again. */
    @Test
    public void refilledFormWithoutAGameAsksForOne() throws Exception {
        TradingActivity trading = open(TradingActivity.class, null);
        SellAccountFragment sell = sellTab(trading);
        fill(sell, 3);
        confirmWithCode(sell, "135790");
        Screens.idleUntil(() -> sell.imageAdapter.getMediaList().isEmpty());
        assertEquals("", sell.binding.gameName.getText().toString());

        fillWithoutGame(sell, 3);
        Screens.click(sell.binding.confirmSell);
        assertEquals(java.util.Collections.singletonList("请先选择需要出售的游戏"), com.mitanor.market.ui.fragment.home.HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
        assertTrue("the code dialog opened again", !sell.authDialog.isShowing());
    }

    /** The tab of my trades whose fragment has that record type (100 已购买, 101 待支付), once it has loaded. */
    private static MyBuyRecordFragment buyTab(androidx.fragment.app.FragmentManager fm, int recordType) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof MyBuyRecordFragment && f.getArguments().getInt("RECORD_TYPE") == recordType) return (MyBuyRecordFragment) f;
            MyBuyRecordFragment inner = f.isAdded() ? buyTab(f.getChildFragmentManager(), recordType) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void eachBuyTabListsItsOwnOrderWithItsMoney() throws Exception {
        TradingActivity trading = open(TradingActivity.class, null);
        shadowOf(trading).clickMenuItem(R.id.atrading_me);
        MyTradingActivity mine = open(MyTradingActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        java.util.List<String> titles = com.mitanor.market.ui.fragment.home.HomeTabTest.texts(mine.getWindow().getDecorView());
        assertTrue(titles.toString(), titles.indexOf("已购买") >= 0 && titles.indexOf("已购买") < titles.indexOf("待支付"));
        // 已购买 (status 1) shows the paid order with its time, 待支付 (status 0) the unpaid one, cancelled; both with the recharge
        String[] own = {"出售时间：2026-12-02 10:00:00", "已取消"};
        for (int i = 0; i < 2; i++) {
            mine.tabPart.setCurrentItem(i);
            int type = MyTradingActivity.TYPE_BUY_FIRST + i;
            MyBuyRecordFragment[] tab = new MyBuyRecordFragment[1];
            Screens.idleUntil(() -> (tab[0] = buyTab(mine.getSupportFragmentManager(), type)) != null && !tab[0].viewModel.getItems().isEmpty());
            java.util.List<String> shown = com.mitanor.market.ui.fragment.home.HomeTabTest.texts(tab[0].binding.srlCommon.rvList);
            assertTrue(shown.toString(), shown.contains(own[i]) && !shown.contains(own[1 - i]) && shown.contains("累计充值120元"));
        }
    }

    @Test
    public void theUnpaidTabListsTheUnpaidOrderAsCancelled() throws Exception {
        TradingActivity trading = open(TradingActivity.class, null);
        shadowOf(trading).clickMenuItem(R.id.atrading_me);
        MyTradingActivity mine = open(MyTradingActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        mine.tabPart.setCurrentItem(1); // 待支付
        MyBuyRecordFragment[] tab = new MyBuyRecordFragment[1];
        Screens.idleUntil(() -> (tab[0] = buyTab(mine.getSupportFragmentManager(), MyTradingActivity.TYPE_BUY_SECOND)) != null
                && !tab[0].viewModel.getItems().isEmpty());
        // Only the order left unpaid: its pay time ran out, so the stand-in sends it cancelled, with the time it was submitted.
        assertEquals(1, tab[0].viewModel.getItems().size());
        RecyclerView list = tab[0].binding.srlCommon.rvList;
        Screens.layOut(list);
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> shown = com.mitanor.market.ui.fragment.home.HomeTabTest.texts(list);
        assertTrue(shown.toString(), shown.contains("已取消") && shown.stream().anyMatch(t -> t.contains("2026-12-01 12:00:00")));
    }

    /** On 待支付, the cancelled order's 删除 deletes the order on the server and from the list; it opens no 购买商品 page. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void deleteOnTheCancelledUnpaidOrderDeletesIt() throws Exception {
        Screens.globalDebounceOn();
        TradingActivity trading = open(TradingActivity.class, null);
        shadowOf(trading).clickMenuItem(R.id.atrading_me);
        MyTradingActivity mine = open(MyTradingActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(com.mitanor.market.ui.fragment.home.HomeTabTest.findText(mine.getWindow().getDecorView(), "待支付"));
        MyBuyRecordFragment[] tab = new MyBuyRecordFragment[1];
        Screens.idleUntil(() -> (tab[0] = buyTab(mine.getSupportFragmentManager(), MyTradingActivity.TYPE_BUY_SECOND)) != null
                && tab[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ItemRvTradingBuyRecordBinding order = DataBindingUtil.getBinding(tab[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("删除", order.updateText.getText().toString());
        Screens.tapCentre(order.updateText);
        Screens.idleUntil(() -> tab[0].viewModel.getItems().isEmpty());

        assertTrue("still listed after 删除", tab[0].viewModel.getItems().isEmpty());
        assertTrue(server.items("trading_buys"), !server.items("trading_buys").contains("buy-pass-2"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next == null || !WebviewActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    /** A user signed out while the filled form waits gets the login screen on confirm, not a crash. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void signedOutSellerIsSentToLogin() throws Exception {
        Screens.globalDebounceOn();
        TradingActivity trading = open(TradingActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(com.mitanor.market.ui.fragment.home.HomeTabTest.findText(trading.getWindow().getDecorView(), "卖号"));
        SellAccountFragment sell = sellTab(trading);
        fill(sell, 3);
        SpUtils.getInstance().putString("userInfo", ""); // signed out meanwhile
        Screens.tapCentre(sell.binding.confirmSell);

        assertNull(sell.authDialog);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndNothingIsListed() throws Exception {
        TradingActivity trading = open(TradingActivity.class, null);
        SellAccountFragment sell = sellTab(trading);
        fill(sell, 3);
        int toasts = ShadowToast.shownToastCount();
        confirmWithCode(sell, "000000");
        // Two answers are shown: the code was sent, and the refusal.
        Screens.idleUntil(() -> ShadowToast.shownToastCount() >= toasts + 2);
        assertEquals(3, sell.imageAdapter.getMediaList().size());
        MySellRecordFragment sales = mySales(trading);
        Screens.idleUntil(() -> sales.viewModel.showEmpty.get());
        assertTrue(sales.viewModel.showEmpty.get());
        assertTrue(sales.viewModel.getItems().isEmpty());
    }

    @Test
    public void fewerThanThreeScreenshotsAskNoCode() throws Exception {
        TradingActivity trading = open(TradingActivity.class, null);
        SellAccountFragment sell = sellTab(trading);
        fill(sell, 2);
        sell.binding.confirmSell.performClick();
        assertNull(sell.authDialog);
    }
}
