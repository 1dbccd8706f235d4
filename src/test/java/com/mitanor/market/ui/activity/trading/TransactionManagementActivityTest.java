package com.mitanor.market.ui.activity.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.databinding.ItemRvTradingGameBinding;
import com.mitanor.market.repository.entry.TradingGameInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.storage2.SpUtils;
import app.prefs.PrefFileNames;

/** Account trading: the market list loads from the API stand-in and a row opens the goods detail, which loads it. */
@RunWith(RobolectricTestRunner.class)
public class TransactionManagementActivityTest {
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
    public void listLoadsAndRowOpensLoadedDetail() throws Exception {
        TransactionManagementActivity market = Robolectric.buildActivity(TransactionManagementActivity.class).setup().get();
        Screens.idleUntil(() -> !market.viewModel.getItems().isEmpty());
        assertEquals(2, market.viewModel.getItems().size());
        assertEquals("Level 60 puzzle account", ((TradingGameInfo) market.viewModel.getItems().get(0)).getTitle());

        RecyclerView list = market.binding.includeSrlCommon.rvList;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        ItemRvTradingGameBinding item = DataBindingUtil.getBinding(row.itemView);
        Screens.click(item.contentView); // past the global debounce, re-enabled before the next test
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TradingGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("goodsId", 0));

        TradingGoodsDetailActivity detail = Robolectric.buildActivity(TradingGoodsDetailActivity.class, next).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getGoodsDetail().get() != null);
        assertEquals("Level 60 puzzle account", detail.viewModel.getGoodsDetail().get().getTitle());
        assertTrue(detail.binding.hintText.getText().toString().contains("120"));
        assertEquals("8.5", detail.binding.gameScoreText.getText().toString()); // the game's, from apps
        // The messages and recommended games load after it: the detail stays open and shown.
        Screens.idleUntil(() -> detail.binding.noMessageLayout.getVisibility() == View.VISIBLE);
        Screens.idleUntil(() -> false, Duration.ofSeconds(3));
        assertFalse(detail.isFinishing());
        assertTrue(detail.binding.noMessageLayout.isShown());
    }

    /** Writes in the 留言 dialog and touches 发送 (empty, it asks for words). */
    static void sendByTouch(TradingGoodsDetailActivity goods, String words) throws Exception {
        com.mitanor.market.ui.dialog.ReplyInputDialog dialog = goods.replyDialog;
        assertEquals("发送", dialog.sendButton.getText().toString());
        Screens.tapCentre(dialog.sendButton);
        assertEquals(java.util.Collections.singletonList("请输入需要回复的内容!"), com.mitanor.market.ui.fragment.home.HomeTabTest.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));
        dialog.inputEdit.setText(words);
        Screens.tapCentre(dialog.sendButton);
        Screens.idleUntil(() -> false, Duration.ofSeconds(2));
    }

    /** A logged-in user on a 360x780 dp phone leaves a message on a goods (留言, 发送) and replies to it (a touch at the message, 发送): the goods opened again shows the message and its reply, 回复@ the user it answers. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void leftMessageAndReplyAreShownOnTheGoods() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"name\":\"Demo\"}");
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), TradingGoodsDetailActivity.class).putExtra("goodsId", 1);
            TradingGoodsDetailActivity detail = Robolectric.buildActivity(TradingGoodsDetailActivity.class, open).setup().get();
            Screens.idleUntil(() -> detail.binding.noMessageLayout.getVisibility() == View.VISIBLE);
            Screens.idleUntil(() -> false, Duration.ofSeconds(1));
            Screens.tapCentre(detail.binding.messageButton);
            sendByTouch(detail, "还在卖吗？");

            TradingGoodsDetailActivity again = Robolectric.buildActivity(TradingGoodsDetailActivity.class, open).setup().get();
            Screens.idleUntil(() -> again.viewModel.getMessages().size() == 1);
            assertEquals("还在卖吗？", again.viewModel.getMessages().get(0).getContent());
            Screens.idleUntil(() -> again.binding.messageRecycler.getChildCount() == 1);
            Screens.swipeUp(again.getWindow().getDecorView());
            Screens.tapCentre(((com.mitanor.market.databinding.ItemTradingDatailMessageBinding) DataBindingUtil.getBinding(again.binding.messageRecycler.getChildAt(0))).leaveMessageView);
            sendByTouch(again, "还在");

            TradingGoodsDetailActivity third = Robolectric.buildActivity(TradingGoodsDetailActivity.class, open).setup().get();
            Screens.idleUntil(() -> third.viewModel.getMessages().size() == 1);
            Screens.idleUntil(() -> third.binding.messageRecycler.getChildCount() == 1);
            RecyclerView replies = ((com.mitanor.market.databinding.ItemTradingDatailMessageBinding) DataBindingUtil.getBinding(third.binding.messageRecycler.getChildAt(0))).replyView;
            Screens.idleUntil(() -> replies.getChildCount() == 1);
            assertEquals("Demo  回复@Demo：还在", ((android.widget.TextView) replies.getChildAt(0).findViewById(com.mitanor.market.R.id.reply)).getText().toString());
            assertTrue(third.binding.messageRecycler.isShown());
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }

    /** On a 360x780 dp phone a touch at the second goods, which has no messages, opens it reading 暂无留言 without 连接服务器失败 (its messages answered 404). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void goodsWithoutMessagesReadsNone() throws Exception {
        TransactionManagementActivity market = Robolectric.buildActivity(TransactionManagementActivity.class).setup().get();
        RecyclerView list = market.binding.includeSrlCommon.rvList;
        Screens.idleUntil(() -> list.getChildCount() > 1);
        Screens.idleUntil(() -> false, Duration.ofSeconds(2));
        Screens.tapCentre(((ItemRvTradingGameBinding) DataBindingUtil.getBinding(list.getChildAt(1))).idGameName);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("goodsId", 0));
        TradingGoodsDetailActivity detail = Robolectric.buildActivity(TradingGoodsDetailActivity.class, next).setup().get();
        Screens.idleUntil(() -> detail.binding.noMessageLayout.isShown());
        Screens.idleUntil(() -> false, Duration.ofSeconds(2));
        assertTrue(detail.binding.noMessageLayout.isShown());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && com.mitanor.market.ui.fragment.home.HomeTabTest.texts(t.getView()).contains("连接服务器失败")));
        Screens.awaitAnswers();
    }

    /** On a 360x780 dp phone the goods' game card stands below its info, above the recommended goods: a tap at the game's name opens the game, and 关注 (logged in) follows the goods. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void goodsGameCardOpensTheGameAndFollowTakesATouch() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"name\":\"Demo\"}");
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), TradingGoodsDetailActivity.class).putExtra("goodsId", 1);
            TradingGoodsDetailActivity detail = Robolectric.buildActivity(TradingGoodsDetailActivity.class, open).setup().get();
            Screens.idleUntil(() -> detail.binding.goodsRecommendList.getChildCount() > 0);
            Screens.swipeUp(detail.getWindow().getDecorView()); // the goods' picture above it fills the card's width
            Screens.tapCentre(detail.binding.gameNameText);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity.class.getName(), next.getComponent().getClassName());
            Screens.tapCentre(detail.binding.attentionButton);
            Screens.idleUntil(() -> Boolean.TRUE.equals(detail.viewModel.getAttention().get()));
            assertEquals("已关注", detail.binding.attentionButton.getText().toString());
            Screens.awaitAnswers();
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }

    /** On a 360x780 dp phone the trading page reads its toolbar, the tab card and the goods list filling the rest: a touch at a goods row opens its detail. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void goodsRowOpensItsDetailAtATouch() throws Exception {
        TransactionManagementActivity market = Robolectric.buildActivity(TransactionManagementActivity.class).setup().get();
        RecyclerView list = market.binding.includeSrlCommon.rvList;
        Screens.idleUntil(() -> list.getChildCount() > 0);
        Screens.idleUntil(() -> false, Duration.ofSeconds(2)); // the row's pictures arrive
        assertTrue(market.binding.toolbar.getBottom() <= market.binding.collapsingToolbarLayout.getTop());
        Screens.tapCentre(market.binding.sortingType); // 最新发布, 0 wide before
        assertTrue(market.sortingPopup.isShowing());
        market.sortingPopup.dismiss();
        ItemRvTradingGameBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        Screens.tapCentre(row.idGameName); // the goods row's game name
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TradingGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("goodsId", 0));
        Screens.awaitAnswers();
    }

    /** 我的交易 from the trading page's menu (logged in): its toolbar stands on top (it was below the pager, 0 high), so 客服 takes a touch and opens the help page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void myTradingCustomerServiceTakesATouch() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"name\":\"Demo\"}");
        try {
            TradingActivity trading = Robolectric.buildActivity(TradingActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Screens.tapCentre(trading.findViewById(com.mitanor.market.R.id.atrading_me));
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            MyTradingActivity mine = Robolectric.buildActivity(MyTradingActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Screens.tapCentre(mine.findViewById(com.mitanor.market.R.id.trading_customer_service));
            Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("https://h5.appstore.example/apps/kefu?from=android", help.getStringExtra("webViewLoadUrl"));
            Screens.awaitAnswers();
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }

    /** On a 360x780 dp phone the goods' one picture is drawn across its card (before, its list was 0 high) and a tap at it opens the picture, whose page shows it with its index 1/1 (before, it threw as it was created) and goes at a back press. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void goodsPictureReadsAndOpensAtATap() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TradingGoodsDetailActivity.class).putExtra("goodsId", 1);
        TradingGoodsDetailActivity detail = Robolectric.buildActivity(TradingGoodsDetailActivity.class, open).setup().get();
        RecyclerView pictures = detail.binding.picView.rvRemarkImgs;
        Screens.idleUntil(() -> pictures.getChildCount() > 0 && pictures.getHeight() >= 80);
        View picture = pictures.getChildAt(0).findViewById(com.mitanor.market.R.id.idImgCover);
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getHeight() >= 80);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        Screens.swipeUp(picture.getRootView()); // the page scrolls it into the window
        Screens.globalDebounceOn();
        Screens.tapCentre(picture);
        android.app.Activity preview = Robolectric.buildActivity(com.luck.picture.lib.basic.PictureSelectorTransparentActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.widget.ImageView shown = preview.findViewById(com.mitanor.market.R.id.preview_image);
        Screens.idleUntil(() -> shown.getDrawable() != null, Duration.ofSeconds(15));
        Screens.assertOnScreen(shown);
        assertEquals("1/1", ((android.widget.TextView) preview.findViewById(com.mitanor.market.R.id.id_page_index)).getText().toString());
        preview.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        preview.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(preview.isFinishing());
        Screens.awaitAnswers();
    }
}
