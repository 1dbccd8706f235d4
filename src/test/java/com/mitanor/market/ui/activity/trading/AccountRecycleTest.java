package com.mitanor.market.ui.activity.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvRecordBuyBinding;
import com.mitanor.market.databinding.ItemRvSelectAccountBinding;
import com.mitanor.market.ui.fragment.trading.AccountRecycleFragment;
import com.mitanor.market.ui.fragment.trading.RecordBuyFragment;
import com.mitanor.market.ui.fragment.trading.RecordRecycleFragment;
import com.mitanor.market.ui.fragment.trading.RecordRedemptionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Recycling a small account: picked from my recyclable accounts, confirmed with its second password; then redeemed from the records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AccountRecycleTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    /** The trading home's recycle tab, with the account picked on the select screen it opens. */
    private static AccountRecycleFragment picked() throws Exception {
        TransactionManagementActivity market = Robolectric.buildActivity(TransactionManagementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        market.binding.tradingTopTab.recycleLayout.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountRecycleActivity.class.getName(), open.getComponent().getClassName());
        AccountRecycleActivity recycle = Robolectric.buildActivity(AccountRecycleActivity.class, open).setup().get();
        AccountRecycleFragment fragment = recycle.recycleFragment;

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(fragment.binding.tvAddAccount); // the add-account box's words
        ShadowActivity.IntentForResult forResult = shadowOf(recycle).getNextStartedActivityForResult();
        assertEquals(SelectAccountActivity.class.getName(), forResult.intent.getComponent().getClassName());
        SelectAccountActivity select = Robolectric.buildActivity(SelectAccountActivity.class, forResult.intent).setup().get();
        Screens.idleUntil(() -> !select.viewModel.getRecycleList().isEmpty());
        RecyclerView list = select.binding.includeSrlCommon.rvList;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ItemRvSelectAccountBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        // 已创建N天 counts from the account's creation date, not from 0 (which read 20802 days).
        assertTrue(Integer.parseInt(row.tvTime.getText().toString().replaceAll("^已创建(\\d+)天.*", "$1")) < 3650);
        Screens.tapCentre(row.tvTime); // the row's words, in the list that takes the page under 选择小号
        assertTrue(select.isFinishing());
        shadowOf(recycle).receiveResult(forResult.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alt 1", fragment.viewModel.getRecycleInfo().get().getChildName());
        return fragment;
    }

    /** Confirms the recycle with the password and answers the dialog that reports the outcome. */
    private static String recycleWith(AccountRecycleFragment fragment, String password) throws Exception {
        fragment.binding.etSecondPassword.setText(password);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fragment.binding.tvConfirm.performClick();
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog told = ShadowDialog.getLatestDialog();
        String outcome = ((TextView) told.findViewById(R.id.title)).getText().toString();
        told.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return outcome;
    }

    @Test
    public void pickedAccountIsRecycledAndNoLongerOffered() throws Exception {
        AccountRecycleFragment fragment = picked();
        assertEquals("立即回收(+40金豆)", fragment.binding.tvConfirm.getText().toString()); // the account's beans (it read +0)
        assertEquals("回收成功", recycleWith(fragment, "alt-pass-1"));
        assertNull(fragment.viewModel.getRecycleInfo().get());

        SelectAccountActivity again = Robolectric.buildActivity(SelectAccountActivity.class).setup().get();
        Screens.idleUntil(() -> again.viewModel.showEmpty.get());
        assertTrue(again.viewModel.getRecycleList().isEmpty());

        // the recycle records list it, and its 赎回 redeems it into the redemption records
        RecycleRecordActivity records = Robolectric.buildActivity(RecycleRecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(records.binding.tabViewpagerBinding.scrollIndicator.getItemView(1)); // 回收记录
        Screens.idleUntil(() -> {
            RecordRecycleFragment f = Screens.find(records.getSupportFragmentManager(), RecordRecycleFragment.class);
            return f != null && f.viewModel.getItems().size() == 1;
        });
        RecordRecycleFragment recycled = Screens.find(records.getSupportFragmentManager(), RecordRecycleFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView deadline = recycled.binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idTvTime);
        assertTrue(deadline.getText().toString(), deadline.getText().toString().startsWith("提示：赎回截止时间2027-12-31")); // it read 1970-01-01
        Screens.tapCentre(recycled.binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idTvRedemption));
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("赎回成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        records.tabPart.setCurrentItem(2);
        Screens.idleUntil(() -> {
            RecordRedemptionFragment f = Screens.find(records.getSupportFragmentManager(), RecordRedemptionFragment.class);
            return f != null && f.viewModel.getItems().size() == 1;
        });
        RecyclerView redeemed = Screens.find(records.getSupportFragmentManager(), RecordRedemptionFragment.class).binding.includeSrlCommon.rvList;
        Screens.layOut(redeemed);
        String time = com.mitanor.market.ui.fragment.home.HomeTabTest.texts(redeemed.findViewHolderForAdapterPosition(0).itemView).stream().filter(t -> t.startsWith("赎回时间：")).findFirst().get();
        assertFalse(time, time.contains("1970")); // the redeem's own time (it read 1970-01-01: the redeem stored none)
    }

    /** 记录 → 购买记录 by touch: a row reads its game, deal time, 转入账号 and money, not 二级密码：null (all read empty: the stand-in answered the buy rows in their trading shape). */
    @Test
    public void buyRecordsReadTheirValues() throws Exception {
        TransactionManagementActivity market = Robolectric.buildActivity(TransactionManagementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(market.binding.tradingTopTab.recordLayout);
        RecycleRecordActivity records = Robolectric.buildActivity(RecycleRecordActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(records.binding.tabViewpagerBinding.scrollIndicator.getItemView(0)); // 购买记录
        Screens.idleUntil(() -> {
            RecordBuyFragment f = Screens.find(records.getSupportFragmentManager(), RecordBuyFragment.class);
            return f != null && f.binding.includeSrlCommon.rvList.getChildCount() == 2;
        });
        ItemRvRecordBuyBinding row = DataBindingUtil.getBinding(Screens.find(records.getSupportFragmentManager(), RecordBuyFragment.class).binding.includeSrlCommon.rvList.getChildAt(0));
        assertEquals("Block Puzzle", row.tvGameName.getText().toString());
        assertTrue(row.tvBuyTime.getText().toString(), row.tvBuyTime.getText().toString().startsWith("成交时间：2026-12-02"));
        assertEquals("转入账号：501", row.tvBuyAccount.getText().toString());
        assertFalse(row.tvBuyHit.isShown()); // 二级密码：null no longer (the binding shows the line only where there is none)
        assertEquals("¥30", row.tvOrderMoney.getText().toString());
        assertEquals("累计充值120元", row.tvMoney.getText().toString());
    }

    /** A tap at 小号赎回's words shows the redemption tab; one at 小号回收's brings the recycle tab back. */
    @Test
    public void cardWordsSwitchTheTabs() throws Exception {
        AccountRecycleActivity recycle = Robolectric.buildActivity(AccountRecycleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(recycle.binding.tvRansomName);
        assertTrue(recycle.redemptionFragment.isVisible());
        assertTrue(recycle.recycleFragment.isHidden());
        Screens.tapCentre(recycle.binding.tvReclamationName);
        assertTrue(recycle.redemptionFragment.isHidden());
        assertTrue(recycle.recycleFragment.isVisible());
    }

    @Test
    public void wrongSecondPasswordIsRefused() throws Exception {
        AccountRecycleFragment fragment = picked();
        assertEquals("回收失败", recycleWith(fragment, "guess"));
        assertNotNull(fragment.viewModel.getRecycleInfo().get());
    }

    /**
     * 立即回收 shows only once an account is picked (a touch at it before threw and closed the app); then it takes a touch, and
     * the result's message reads whole above 我知道了 (it stood cut off in a small box beside it), which a touch answers.
     */
    @Test
    public void confirmShowsOnlyOnceAnAccountIsPicked() throws Exception {
        AccountRecycleActivity recycle = Robolectric.buildActivity(AccountRecycleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(recycle.recycleFragment.binding.tvConfirm.isShown());
        AccountRecycleFragment fragment = picked();
        fragment.binding.etSecondPassword.setText("alt-pass-1");
        Screens.tapCentre(fragment.binding.tvConfirm);
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog told = ShadowDialog.getLatestDialog();
        assertEquals("回收成功", ((TextView) told.findViewById(R.id.title)).getText().toString());
        TextView message = told.findViewById(R.id.dialog_content);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_recycle_succeed), message.getText().toString());
        Screens.assertOnScreen(message);
        assertTrue(message.getLayout().getHeight() <= message.getHeight() && message.getBottom() <= ((android.view.View) told.findViewById(R.id.confirm).getParent()).getTop());
        assertFalse(told.findViewById(R.id.cancel).isShown());
        Screens.tapCentre(told.findViewById(R.id.confirm));
        assertNull(fragment.viewModel.getRecycleInfo().get());
    }

    /** 记录 from the trading page's tab card by touch: the records' tabs and pages stand in the window (they were 0 high below it), a touch at 回收记录 shows it. */
    @Test
    public void recordTabsTakeTouches() throws Exception {
        TransactionManagementActivity market = Robolectric.buildActivity(TransactionManagementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(market.binding.tradingTopTab.recordLayout);
        RecycleRecordActivity records = Robolectric.buildActivity(RecycleRecordActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(records.binding.tabViewpagerBinding.scrollIndicator.getItemView(1));
        assertEquals(1, records.binding.tabViewpagerBinding.contentPager.getCurrentItem());
        Screens.assertOnScreen(records.binding.tabViewpagerBinding.contentPager);
    }
}
