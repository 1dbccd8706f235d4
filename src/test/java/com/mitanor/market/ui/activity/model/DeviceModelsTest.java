package com.mitanor.market.ui.activity.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.model.AllBrandFragment;
import com.mitanor.market.ui.fragment.model.ModelListFragment;
import com.mitanor.market.viewmodel.rv.item.model.ItemMobileImportantParam;

import androidx.recyclerview.widget.RecyclerView;
import com.mitanor.market.ui.fragment.model.BrandWithFilterFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** Device models as the mine tab's model card opens them: brands, a brand's series and models, a model's parameters. */
@RunWith(RobolectricTestRunner.class)
public class DeviceModelsTest {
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
    public void theBrandPageListsTheFirstBrandsModels() throws Exception {
        BrandHomeActivity brands = Robolectric.buildActivity(BrandHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandHomeActivity.class)).setup().get();
        Screens.idleUntil(() -> {
            AllBrandFragment all = Screens.find(brands.getSupportFragmentManager(), AllBrandFragment.class);
            ModelListFragment m = all == null ? null : Screens.find(all.getChildFragmentManager(), ModelListFragment.class);
            return m != null && !m.viewModel.getItems().isEmpty();
        });
        AllBrandFragment all = Screens.find(brands.getSupportFragmentManager(), AllBrandFragment.class);
        assertNotNull(all);
        assertEquals(2, all.viewModel.getBrands().size());
        ModelListFragment models = Screens.find(all.getChildFragmentManager(), ModelListFragment.class);
        assertEquals(1, models.viewModel.getItems().size());
        assertEquals("Pixel 8", ((TopicInfo) models.viewModel.getItems().get(0)).getTitle());
    }

    @Test
    public void aModelsParametersAreListedInTheirOrder() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MobileParameterActivity.class).putExtra("model_id", 101);
        MobileParameterActivity params = Robolectric.buildActivity(MobileParameterActivity.class, open).setup().get();
        Screens.idleUntil(() -> !params.viewModel.getItems().isEmpty());
        assertTrue(params.viewModel.getItems().get(0) instanceof ItemMobileImportantParam);
        assertEquals(3, params.viewModel.getItems().size());
        assertEquals("Screen", ((ItemMobileImportantParam) params.viewModel.getItems().get(0)).getTitle().get());
        assertEquals("Battery", ((ItemMobileImportantParam) params.viewModel.getItems().get(1)).getTitle().get());
        List<String> shown = HomeTabTest.texts(params.binding.includeSrlCommon.rvList);
        assertTrue(shown.toString(), shown.contains("6.2 inch") && shown.contains("4575 mAh"));
    }

    @Test
    public void theFilterTabShowsTheSearchParameters() throws Exception {
        BrandHomeActivity brands = Robolectric.buildActivity(BrandHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandHomeActivity.class)).setup().get();
        Screens.idleUntil(() -> brands.binding.tabBinding.scrollIndicator.getItemView(1) != null);
        Screens.click(brands.binding.tabBinding.scrollIndicator.getItemView(1));
        Screens.idleUntil(() -> {
            BrandWithFilterFragment f = Screens.find(brands.getSupportFragmentManager(), BrandWithFilterFragment.class);
            return f != null && f.binding.rvBrandFilter.getAdapter() != null;
        });
        RecyclerView chips = Screens.find(brands.getSupportFragmentManager(), BrandWithFilterFragment.class).binding.rvBrandFilter;
        assertEquals(1, chips.getAdapter().getItemCount());
        assertTrue(HomeTabTest.texts(chips).contains("Series"));
    }
}
