package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.databinding.ItemRvAppGiftBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** An app's gifts (opened from the app detail's gift row): receiving one fetches its code and copies it. */
@RunWith(RobolectricTestRunner.class)
public class AppGiftActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the gifts of app 2 as AppDetailFragment does, and returns the first row once bound. */
    private static ItemRvAppGiftBinding firstGift(AppGiftActivity[] out) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppGiftActivity.class).putExtra("appId", 2);
        AppGiftActivity gifts = Robolectric.buildActivity(AppGiftActivity.class, open).setup().get();
        out[0] = gifts;
        Screens.idleUntil(() -> !gifts.viewModel.getGifts().isEmpty());
        RecyclerView list = gifts.binding.srlBinding.rvList;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void receivingAGiftFetchesItsCodeAndCopiesIt() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.racer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        AppGiftActivity[] gifts = new AppGiftActivity[1];
        ItemRvAppGiftBinding row = firstGift(gifts);
        assertEquals("领取", row.receiveText.getText().toString());

        row.receiveText.performClick();
        Screens.idleUntil(() -> "DRAGON-7Q2X".equals(gifts[0].viewModel.getGifts().get(0).getSn()));
        assertEquals("DRAGON-7Q2X", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void giftOfAnAppNotInstalledIsNotReceived() throws Exception {
        AppGiftActivity[] gifts = new AppGiftActivity[1];
        firstGift(gifts).receiveText.performClick();
        // The not-installed branch: the user is told to install the app, no code is asked for and nothing is copied.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList("未安装此应用,请先下载安装该App！！"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
        assertEquals("", gifts[0].viewModel.getGifts().get(0).getSn());
        assertFalse(clipboard().hasPrimaryClip());
    }

    /** A gift row opens its detail, whose 领取 (no words and 0 wide before) takes a touch: the app not installed, the user is told so. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void giftDetailReceiveTakesATouch() throws Exception {
        AppGiftActivity[] gifts = new AppGiftActivity[1];
        Screens.click(firstGift(gifts).rootLayout);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(detail.binding.receiveGift);
        assertEquals(java.util.Collections.singletonList("未安装此应用,请先下载安装该App！！"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
    }
}
