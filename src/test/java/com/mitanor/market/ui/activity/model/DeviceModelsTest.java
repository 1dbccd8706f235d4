package com.mitanor.market.ui.activity.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvDeviceRecommendNameBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.community.CommunityTopicSearchActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.fragment.community.MobileTopicDetailFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.model.AllBrandFragment;
import com.mitanor.market.ui.fragment.model.ModelListFragment;
import com.mitanor.market.ui.fragment.personalcenter.MineFragment;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineModel;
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
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;
import java.util.List;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Device models as the mine tab's model card opens them: brands, a brand's series and models, a model's parameters, my device's corrections. */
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
        HttpBaseUrlInterceptor.reportUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
        SpUtils.getInstance().putString("userInfo", "");
    }

    @Test
    public void theBrandPageListsTheFirstBrandsModels() throws Exception {
        ModelListFragment models = firstBrandsModels();
        assertEquals(1, models.viewModel.getItems().size());
        assertEquals("Pixel 8", ((TopicInfo) models.viewModel.getItems().get(0)).getTitle());
    }

    @Test
    public void aModelRowOpensItsTopicPage() throws Exception {
        RecyclerView list = firstBrandsModels().binding.srlCommon.rvList;
        Screens.layOut(list);
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView);
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> Screens.find(topic.getSupportFragmentManager(), MobileTopicDetailFragment.class) != null);
        assertEquals("Pixel 8", Screens.find(topic.getSupportFragmentManager(), MobileTopicDetailFragment.class).topicInfo.getTitle());
    }

    private static ModelListFragment firstBrandsModels() throws Exception {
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
        return Screens.find(all.getChildFragmentManager(), ModelListFragment.class);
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

    /** On a phone's screen the brand page's toolbar is on top with its search icon (it stood below the window), and a tap there opens the topic search; the hot brands show. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void brandHomeSearchIconTakesATouch() throws Exception {
        BrandHomeActivity brands = Robolectric.buildActivity(BrandHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandHomeActivity.class)).setup().get();
        Screens.idleUntil(() -> {
            AllBrandFragment all = Screens.find(brands.getSupportFragmentManager(), AllBrandFragment.class);
            return all != null && all.binding.rvHotBrand.getChildCount() > 0;
        });
        Screens.assertOnScreen(Screens.find(brands.getSupportFragmentManager(), AllBrandFragment.class).binding.rvHotBrand.getChildAt(0));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapCentre(brands.binding.searchIcon);
        assertEquals(CommunityTopicSearchActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a phone's screen a model's parameter rows stand below the toolbar at the list's width (the list sat at the window's foot, its rows 0 wide). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aModelsParametersShowOnAPhone() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MobileParameterActivity.class).putExtra("model_id", 101);
        MobileParameterActivity params = Robolectric.buildActivity(MobileParameterActivity.class, open).setup().get();
        Screens.idleUntil(() -> params.binding.includeSrlCommon.rvList.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View size = ((android.view.ViewGroup) params.binding.includeSrlCommon.rvList.getChildAt(0)).findViewById(R.id.item_rv_mobile_important_param_2);
        Screens.assertOnScreen(size);
        assertEquals("6.2 inch", ((android.widget.TextView) size).getText().toString());
        int[] at = new int[2];
        params.binding.includeSrlCommon.rvList.getLocationOnScreen(at);
        assertTrue("list not under the toolbar", at[1] < 200);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void myDevicesCorrectionOffersTheBrandsModelsTheFirstChosen() throws Exception {
        ShadowBuild.setManufacturer("Google");
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpContent.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = Screens.find(main.getSupportFragmentManager(), MineFragment.class);
        ItemMineModel card = (ItemMineModel) mine.viewModel.getItems().stream().filter(i -> i instanceof ItemMineModel).findFirst().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapCentre(card.binding.deviceView);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyDeviceActivity device = Robolectric.buildActivity(MyDeviceActivity.class, opened).setup().get();
        Screens.idleUntil(() -> device.binding.clRootModify.isShown());
        assertTrue(device.binding.clRootModify.isShown());
        Screens.click(device.binding.clRootModify);
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DeviceModifyActivity modify = Robolectric.buildActivity(DeviceModifyActivity.class, opened).setup().get();
        Screens.idleUntil(() -> !modify.viewModel.getItems().isEmpty());
        assertTrue(modify.binding.selectDevice.isShown() && modify.binding.selectDeviceTypeRecyclerview.isShown());
        assertEquals(Collections.singletonList("Pixel 8"), HomeTabTest.texts(modify.binding.selectDeviceTypeRecyclerview));
        ItemRvDeviceRecommendNameBinding first = (ItemRvDeviceRecommendNameBinding) ((BaseBindingViewHolder<?>) modify.binding.selectDeviceTypeRecyclerview.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals(R.mipmap.ic_selected, shadowOf(first.ivState.getDrawable()).getCreatedFromResId());
        assertEquals("Pixel 8", modify.viewModel.getSelectedTopic().get());
    }

    /** On a phone's screen 我的设备's row opens 机型纠错 by touch, under its toolbar at the top with the suggested names' section drawn (it was 0 high, the toolbar in the page's middle); a touch on a name and on 确定 sends the correction. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aDeviceCorrectionIsSentByTouch() throws Exception {
        ShadowBuild.setManufacturer("Google");
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        MyDeviceActivity device = Robolectric.buildActivity(MyDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDeviceActivity.class)).setup().get();
        Screens.idleUntil(() -> device.binding.clRootModify.isShown());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapCentre(device.binding.clRootModify);
        DeviceModifyActivity modify = Robolectric.buildActivity(DeviceModifyActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> modify.binding.selectDeviceTypeRecyclerview.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.assertOnScreen(modify.binding.selectDevice);
        assertTrue("toolbar not on top", modify.binding.selectDeviceToolbar.getTop() == 0 && modify.binding.selectDevice.getHeight() >= modify.binding.tvSelectTitle.getHeight() + modify.binding.selectDeviceTypeRecyclerview.getHeight());
        ItemRvDeviceRecommendNameBinding row = (ItemRvDeviceRecommendNameBinding) ((BaseBindingViewHolder<?>) modify.binding.selectDeviceTypeRecyclerview.findViewHolderForAdapterPosition(0)).getBinding();
        Screens.tapCentre(row.tvDesc);
        Screens.tapCentre(modify.binding.tvOk);
        Screens.idleUntil(() -> modify.isFinishing());
        assertTrue(server.items("device_records"), server.items("device_records").contains("\"device_name\":\"Pixel 8\""));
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
