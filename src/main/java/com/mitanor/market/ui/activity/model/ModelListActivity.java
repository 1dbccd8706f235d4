/*
 * Lists phone models for one brand as tabs, with one tab for each entry the view model returns for
 * that brand. onCreate2 stores brand_name as the title and keeps the brand_id and model_id extras,
 * both 0 if absent. onViewReady and onRetry call loadBrands, which shows loading and passes
 * showBrandTabs as the callback for the view model's load. showBrandTabs builds one
 * ModelListFragment per entry, each filtered by brand id and by that entry's id. It opens on the
 * tab whose id equals modelId.
 */
package com.mitanor.market.ui.activity.model;

import app.indicator.TransitionTabListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityModelListBinding;
import com.mitanor.market.repository.entry.BrandBean;
import com.mitanor.market.repository.entry.BrandParamsBean;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.model.ModelListFragment;
import com.mitanor.market.viewmodel.activity.model.ModelListVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 机型列表
 */
public class ModelListActivity extends BaseActivity<ActivityModelListBinding, ModelListVM> {
    public int brandId, modelId;

    private void showBrandTabs(List<BrandBean> brands) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The start tab defaults to 0 and is overwritten for each id equal to modelId. With ids
        // [5, 8, 9] and modelId 8 it becomes 1, with no match it stays 0, and when several ids
        // match, the last one wins.
        int position = 0;
        for (int i = 0; i < brands.size(); i++) {
            BrandBean brandBean = brands.get(i);
            titles.add(brandBean.getTitle());
            if (modelId == brandBean.getId()) {
                position = i;
            }
            // Each tab's filter pairs the activity's brandId with this entry's own id, which is
            // passed as the series id.
            fragments.add(createModelFragment(brandId, brandBean.getId()));
        }

        binding.titleIndicator.setOnTransitionListener(new
                TransitionTabListener().setColors(
                ContextCompat.getColor(appContext, R.color.green_31BC63),
                ContextCompat.getColor(appContext, R.color.black_6)
        ).setSizes(16, 14));
        // Keeping as many offscreen pages as there are tabs holds on to every model list already
        // created while the user swipes.
        binding.contentPager.setOffscreenPageLimit(titles.size());
        new IndicatorViewPager(binding.titleIndicator
                , binding.contentPager)
                .setAdapter(new PaddedTabAdapter(hostActivity.getSupportFragmentManager()
                , fragments
                , titles));
        // Selects the matched tab only after the adapter is set, so the pager already has pages to
        // move to.
        binding.contentPager.setCurrentItem(position);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            String brandName = intent.getStringExtra("brand_name");
            viewModel.getTitle().set(brandName);
            brandId = intent.getIntExtra("brand_id", 0);
            modelId = intent.getIntExtra("model_id", 0);
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        loadBrands();
    }

    @NonNull
    public final BrandParamsBean createBrandParams(String modePramName, int modelId) {
        BrandParamsBean brandParamsBean = new BrandParamsBean();
        brandParamsBean.setParam(modePramName);
        List<Integer> selectIds = new ArrayList<>();
        selectIds.add(modelId);
        brandParamsBean.setSelectedParamsId(selectIds);
        return brandParamsBean;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadBrands();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_model_list;
    }

    @Override
    public int getTitleId() {
        return 112;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar, "品牌", R.drawable.ic_title_back);
    }

    public final ProxyLazyFragment createModelFragment(int brandId, int modelId) {
        Bundle bundle = new Bundle();
        ArrayList<BrandParamsBean> brandParamsBeans = new ArrayList<>();
        brandParamsBeans.add(createBrandParams("brand_id", brandId));
        brandParamsBeans.add(createBrandParams("series_id", modelId));
        // Both filters go as a parcelable list under brand_filter, with Type set to 2, in the
        // bundle handed to ProxyLazyFragment.lazy.
        bundle.putParcelableArrayList("brand_filter", brandParamsBeans);
        bundle.putInt("Type", 2);
        return ProxyLazyFragment.lazy(ModelListFragment.class, bundle);
    }

    public final void loadBrands() {
        showLoading();
        // Each result passed to showBrandTabs creates fresh fragments and a new adapter, so a
        // retry rebuilds every tab.
        viewModel.loadBrands(brandId, this::showBrandTabs);
    }
}
