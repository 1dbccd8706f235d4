package com.mitanor.market.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.dialog.AppTypeFilterBottomDialogFragment;
import com.mitanor.market.ui.fragment.home.OnlineAppUpdateListFragment;
import com.mitanor.market.viewmodel.rv.item.home.ItemOnlineAppUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** 最近更新 (a home section's "more"): its list and the filter sheet (AppTypeFilterBottomDialogFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OnlineAppUpdateActivityTest {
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

    /** In the filter sheet a touch at 单机 ticks it alone among the game types, and 确定 reloads the list with game_type 3. */
    @Test
    public void aGameTypeTouchedInTheFilterReloadsTheList() throws Exception {
        OnlineAppUpdateActivity page = Robolectric.buildActivity(OnlineAppUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineAppUpdateActivity.class)).setup().get();
        Screens.idleUntil(() -> {
            OnlineAppUpdateListFragment f = Screens.find(page.getSupportFragmentManager(), OnlineAppUpdateListFragment.class);
            return f != null && f.viewModel.getItems().size() > 1;
        });
        OnlineAppUpdateListFragment list = Screens.find(page.getSupportFragmentManager(), OnlineAppUpdateListFragment.class);
        Screens.tapCentre(page.binding.idTvFiltrate);
        AppTypeFilterBottomDialogFragment filter = (AppTypeFilterBottomDialogFragment) page.getSupportFragmentManager().findFragmentByTag("appTypeFilter");

        assertNotNull(filter.binding.getRoot().getBackground()); // the sheet on its background
        assertEquals("单机", filter.binding.rbOrder04.getText().toString());
        Screens.tapCentre(filter.binding.rbOrder04);
        assertEquals(R.id.idRbOrder04, filter.binding.rgOrder.getCheckedRadioButtonId());
        assertFalse(filter.binding.rbOrder01.isChecked());
        Screens.tapCentre(filter.binding.tvSure);
        Screens.idleUntil(() -> list.viewModel.getItems().size() == 1);
        assertEquals("Castle Saga", ((ItemOnlineAppUpdate) list.viewModel.getItems().get(0)).getAppField().get().getName());
    }
}
