package com.mitanor.market.ui.activity.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvAppGiftBinding;
import com.mitanor.market.databinding.ItemWelfareNewGiftBinding;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.appDetail.AppGiftActivity;
import com.mitanor.market.ui.fragment.welfare.WelfareFragment;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemNewGift;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvWelfareActivityInfiniteCoupon;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvWelfareActivityInfiniteCouponTop;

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
import app.storage2.SpUtils;

/**
 * The 648 welfare list (the welfare tab row's first entry) loads its games from the API stand-in; a gift card received
 * is listed in the 648 records; the welfare tab's novice coupons are taken once. Nothing in the first commit opens
 * WelfareActivity648RecordActivity or places WelfareFragment, so both are opened directly.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareActivity648ActivityTest {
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
    public void welfareListShowsHeaderAndGames() throws Exception {
        WelfareActivity648Activity welfare = Robolectric.buildActivity(WelfareActivity648Activity.class).setup().get();
        for (int i = 0; i < 500 && welfare.viewModel.getItems().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, welfare.viewModel.getItems().size());
        assertTrue(welfare.viewModel.getItems().get(0) instanceof ItemRvWelfareActivityInfiniteCouponTop);
        ItemRvWelfareActivityInfiniteCoupon game = (ItemRvWelfareActivityInfiniteCoupon) welfare.viewModel.getItems().get(1);
        assertEquals("Street Racer", game.getAppJson().get().getName());
        assertEquals(2, welfare.binding.includeSrlCommon.rvList.getAdapter().getItemCount());
    }

    @Test
    public void receivedGiftCardIsListedInThe648Records() throws Exception {
        // Player (user 2) has no code yet; the app of gift 31 is installed.
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.racer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        // The gifts of app 2, opened as the detail's gift row does.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppGiftActivity.class).putExtra("appId", 2);
        AppGiftActivity gifts = Robolectric.buildActivity(AppGiftActivity.class, open).setup().get();
        Screens.idleUntil(() -> !gifts.viewModel.getGifts().isEmpty());
        RecyclerView list = gifts.binding.srlBinding.rvList;
        Screens.layOut(list);
        ItemRvAppGiftBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        Screens.click(row.receiveText);
        Screens.idleUntil(() -> "DRAGON-3K8M".equals(gifts.viewModel.getGifts().get(0).getSn()));

        WelfareActivity648RecordActivity records = Robolectric.buildActivity(WelfareActivity648RecordActivity.class).setup().get();
        Screens.idleUntil(() -> !records.viewModel.getItems().isEmpty());
        assertEquals(1, records.viewModel.getItems().size());
        assertEquals(31, ((AppGift) records.viewModel.getItems().get(0)).getId());
        assertEquals(1, records.binding.srlCommon.rvList.getAdapter().getItemCount());
    }

    @Test
    public void noviceCouponsAreTakenOnceOnTheWelfareTab() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        WelfareFragment tab = new WelfareFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Screens.idleUntil(() -> tab.viewModel.getItems().size() > 2 && tab.viewModel.getItems().get(2) instanceof ItemNewGift);
        Screens.layOut(tab.binding.rv);
        ItemWelfareNewGiftBinding card = DataBindingUtil.getBinding(tab.binding.rv.findViewHolderForAdapterPosition(2).itemView);
        Screens.click(card.takeGift);
        Screens.idleUntil(() -> !(tab.viewModel.getItems().get(2) instanceof ItemNewGift));
        assertTrue(tab.viewModel.getItems().stream().noneMatch(item -> item instanceof ItemNewGift));

        // Opened again: the index loads, the coupons are refused and no card comes back.
        main.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        WelfareFragment again = new WelfareFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        Screens.idleUntil(() -> again.viewModel.getItems().size() > 2);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(again.viewModel.getItems().stream().noneMatch(item -> item instanceof ItemNewGift));
    }
}
