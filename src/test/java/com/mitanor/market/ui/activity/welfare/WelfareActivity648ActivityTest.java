package com.mitanor.market.ui.activity.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvWelfareActivityInfiniteCoupon;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvWelfareActivityInfiniteCouponTop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** The 648 welfare list (the welfare tab row's first entry) loads its games from the API stand-in. */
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
}
