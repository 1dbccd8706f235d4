package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.fragment.appDetail.AppDetailLabelChildFragment;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** The label page: one tab per label, each listing the apps that carry its label (from the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class AppDetailLabelTest {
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
    public void eachLabelTabListsTheAppsOfItsLabel() throws Exception {
        // The extras the page reads: its title, the labels and the tab shown first.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppDetailLabelParentActivity.class)
                .putExtra("VIEW_TITLE", "Street Racer")
                .putStringArrayListExtra("labelList", new ArrayList<>(Arrays.asList("Online", "Offline")))
                .putExtra("titleIndex", 1);
        AppDetailLabelParentActivity page = Robolectric.buildActivity(AppDetailLabelParentActivity.class, open).setup().get();
        assertEquals(Arrays.asList("Online", "Offline"), page.viewModel.getTitles());
        assertEquals(1, page.binding.tabLayoutBinding.contentPager.getCurrentItem());

        AppDetailLabelChildFragment offline = (AppDetailLabelChildFragment) page.tabPart.getFragments().get(1);
        Screens.idleUntil(() -> offline.viewModel != null && offline.viewModel.getItems().size() == 2);
        assertEquals("Block Puzzle", ((ItemGameDownload) offline.viewModel.getItems().get(0)).getAppJson().get().getName());
        assertEquals("Quick Notes", ((ItemGameDownload) offline.viewModel.getItems().get(1)).getAppJson().get().getName());
    }
}
