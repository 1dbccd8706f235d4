package com.mitanor.market.ui.fragment.onediscount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvOneDiscountHomeBannerBinding;
import com.mitanor.market.databinding.ItemRvOneDiscountHomeTabBinding;
import com.mitanor.market.databinding.ItemRvOpenServerBinding;
import com.mitanor.market.repository.entry.OpenServerInfo;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.login.LoginActivity;
import com.mitanor.market.ui.activity.onediscount.UnlimitedCardOrSvipActivity;
import com.mitanor.market.ui.activity.onediscount.UnlimitedCouponActivity;
import com.mitanor.market.ui.activity.appDetail.StorageDialogDownloadTest;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.fragment.personalcenter.WebviewFragment;
import com.mitanor.market.ui.fragment.welfare.OpenServerTableChildFragment;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvWelfareActivityInfiniteCoupon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The discover tab's welfare entries: unlimited card / SVIP, the coupon welfare and the open-server table. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverWelfareEntriesTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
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

    /** Opens the discover tab, waits for its rows and returns the bound row of the given binding type. */
    private static <B extends ViewDataBinding> B discoverRow(Class<B> type) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.tabViews[2].performClick();
        Screens.idleUntil(() -> {
            OneDiscountRecommendHomeFragment h = Screens.find(main.getSupportFragmentManager(), OneDiscountRecommendHomeFragment.class);
            return h != null && h.viewModel != null && h.viewModel.getItems().size() >= 3;
        });
        RecyclerView list = Screens.find(main.getSupportFragmentManager(), OneDiscountRecommendHomeFragment.class).binding.includeSrlCommon.rvList;
        list.measure(1080, 5000);
        list.layout(0, 0, 1080, 5000);
        // Past the global click debounce, so the row's click counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            ViewDataBinding b = row == null ? null : DataBindingUtil.getBinding(row.itemView);
            if (type.isInstance(b)) return type.cast(b);
        }
        throw new AssertionError("no row " + type.getSimpleName());
    }

    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String loadedUrl(WebviewFragment page) {
        return shadowOf(page.getAgentWeb().getWebCreator().getWebView()).getLastLoadedUrl();
    }

    @Test
    public void cardIconOpensUnlimitedCardAndSvipTabLoadsSvipCentre() throws Exception {
        discoverRow(ItemRvOneDiscountHomeTabBinding.class).ivIcon1.performClick();
        Intent open = nextStarted();
        assertEquals(UnlimitedCardOrSvipActivity.class.getName(), open.getComponent().getClassName());

        UnlimitedCardOrSvipActivity card = Robolectric.buildActivity(UnlimitedCardOrSvipActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loadedUrl(card.cardFragment).startsWith("https://h5.market.example/apps/welfare/card?time="));
        card.binding.rbSvip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, card.viewModel.getType().get());
        assertTrue(loadedUrl(card.svipFragment).startsWith("https://h5.market.example/apps/svip/center?time="));
    }

    @Test
    public void cardIconWithoutLoginOpensLogin() throws Exception {
        ItemRvOneDiscountHomeTabBinding row = discoverRow(ItemRvOneDiscountHomeTabBinding.class);
        SpUtils.getInstance().putString("userInfo", "");
        row.ivIcon1.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void welfareImageOpensCouponWelfareWithItsGames() throws Exception {
        discoverRow(ItemRvOneDiscountHomeBannerBinding.class).ivWelfare.performClick();
        Intent open = nextStarted();
        assertEquals(UnlimitedCouponActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, ((WelfareActivitie) open.getParcelableExtra("normal_activity")).getId());

        UnlimitedCouponActivity coupons = Robolectric.buildActivity(UnlimitedCouponActivity.class, open).setup().get();
        Screens.idleUntil(() -> coupons.couponFragment.viewModel.getItems().size() >= 2);
        ItemRvWelfareActivityInfiniteCoupon game = (ItemRvWelfareActivityInfiniteCoupon) coupons.couponFragment.viewModel.getItems().get(1);
        assertEquals("Street Racer", game.getAppJson().get().getName());
    }

    @Test
    public void openServerImageOpensTheOpenServerTable() throws Exception {
        discoverRow(ItemRvOneDiscountHomeBannerBinding.class).ivOpenServer.performClick();
        Intent open = nextStarted();
        assertEquals(AppListAvticity.class.getName(), open.getComponent().getClassName());
        assertEquals(19, open.getIntExtra("VIEW_TYPE", 0));

        AppListAvticity table = Robolectric.buildActivity(AppListAvticity.class, open).setup().get();
        Screens.idleUntil(() -> {
            OpenServerTableChildFragment c = Screens.find(table.getSupportFragmentManager(), OpenServerTableChildFragment.class);
            return c != null && c.viewModel != null && !c.viewModel.getItems().isEmpty();
        });
        OpenServerTableChildFragment today = Screens.find(table.getSupportFragmentManager(), OpenServerTableChildFragment.class);
        assertEquals("S12", ((OpenServerInfo) today.viewModel.getItems().get(0)).getServerNum());
    }

    /** A 开服表 row shows the game's name, score and size and, under it, the server's open time and name. */
    @Test
    public void openServerRowShowsGameTimeAndServer() throws Exception {
        discoverRow(ItemRvOneDiscountHomeBannerBinding.class).ivOpenServer.performClick();
        AppListAvticity table = Robolectric.buildActivity(AppListAvticity.class, nextStarted()).setup().get();
        Screens.idleUntil(() -> {
            OpenServerTableChildFragment c = Screens.find(table.getSupportFragmentManager(), OpenServerTableChildFragment.class);
            return c != null && c.viewModel != null && !c.viewModel.getItems().isEmpty();
        });
        RecyclerView rv = Screens.find(table.getSupportFragmentManager(), OpenServerTableChildFragment.class).binding.srlCommon.rvList;
        Screens.layOut(rv);
        ItemRvOpenServerBinding row = DataBindingUtil.getBinding(rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Street Racer", row.appName.getText().toString());
        assertEquals("10:00  区服:S12服", row.appSummary.getText().toString());
        assertEquals("8.0", row.appScore.getText().toString()); // the game's, from apps
        assertEquals("22B", row.appPlayedNum.getText().toString());
        assertTrue(row.appName.isShown() && row.appSummary.isShown() && row.appScore.isShown() && row.appPlayedNum.isShown());
    }

    /** The coupon welfare's game list fills its page (it was 0x0): a touch at a game's name opens the game. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void couponWelfareGameTakesATouch() throws Exception {
        discoverRow(ItemRvOneDiscountHomeBannerBinding.class).ivWelfare.performClick();
        UnlimitedCouponActivity coupons = Robolectric.buildActivity(UnlimitedCouponActivity.class, nextStarted()).setup().get();
        RecyclerView list = coupons.couponFragment.binding.includeSrl.rvList;
        Screens.idleUntil(() -> list.getChildCount() >= 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        com.mitanor.market.databinding.ItemRvWelfareActivityInfiniteCouponBinding game = DataBindingUtil.getBinding(list.getChildAt(1));
        Screens.tapCentre(game.appNameText);
        assertEquals(com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** 福利 and 开服 stand side by side at the shortcuts' size (they were 24 dp squares stacked at the left edge); a touch at each opens its page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void welfareAndOpenServerTakeTouches() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(main.tabViews[2]);
        Screens.idleUntil(() -> {
            OneDiscountRecommendHomeFragment h = Screens.find(main.getSupportFragmentManager(), OneDiscountRecommendHomeFragment.class);
            return h != null && h.binding.includeSrlCommon.rvList.findViewById(R.id.idIvOpenServer) != null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View list = Screens.find(main.getSupportFragmentManager(), OneDiscountRecommendHomeFragment.class).binding.includeSrlCommon.rvList;
        View welfare = list.findViewById(R.id.idIvWelfare), openServer = list.findViewById(R.id.idIvOpenServer);
        assertEquals(welfare.getTop(), openServer.getTop());
        assertEquals(list.findViewById(R.id.idIvIcon1).getHeight(), welfare.getHeight());
        Screens.tapCentre(welfare);
        assertEquals(UnlimitedCouponActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(openServer);
        assertEquals(AppListAvticity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * 福利领取's 下载 for a user who hasn't allowed storage: the storage dialog's 确定 asks for it, and once granted the
     * download starts. The dialogs and the request go to ActivityNavigator.getCurrentActivity(), the task's top that the
     * phone reports (getRunningTasks), as the host's stand-in does: the coupon page, not the oldest page (the home).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void couponWelfareDownloadAsksForStorageAndStarts() throws Exception {
        StorageDialogDownloadTest.withoutStorage();
        discoverRow(ItemRvOneDiscountHomeBannerBinding.class).ivWelfare.performClick();
        UnlimitedCouponActivity coupons = Robolectric.buildActivity(UnlimitedCouponActivity.class, nextStarted()).setup().get();
        RecyclerView list = coupons.couponFragment.binding.includeSrl.rvList;
        Screens.idleUntil(() -> list.getChildCount() >= 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        com.mitanor.market.databinding.ItemRvWelfareActivityInfiniteCouponBinding game = DataBindingUtil.getBinding(list.getChildAt(1));
        Screens.tapCentre(game.downloadButton);
        Screens.tapCentre(ShadowDialog.getLatestDialog().findViewById(R.id.idTvOk)); // the storage dialog's 确定
        StorageDialogDownloadTest.grantStorageAndGoOn(coupons);
        String url = ((ItemRvWelfareActivityInfiniteCoupon) coupons.couponFragment.viewModel.getItems().get(1)).getAppJson().get().getDownloadUrl();
        assertNotNull(Aria.download(this).getFirstDownloadEntity(url));
        assertEquals(DownloadManagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
