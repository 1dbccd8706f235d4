/*
 * Shows a brand browser: a hot-brand list that opens the model list screen, and a full brand list
 * whose selected entry drives a tab strip of per-series model lists. initView requests the home
 * data through the view model, and bindHome fills both lists, pre-selects the first brand and
 * calls loadBrandData. loadBrandData builds one ModelListFragment page per series of that brand.
 * Two fields hold the selection: selectedIndex is the highlighted row of the full list, and
 * selectedIndexMap remembers the last tab clicked for each brand id, so going back to a brand
 * reopens that tab.
 */
package com.mitanor.market.ui.fragment.model;

import app.indicator.TransitionTabListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAllBrandBinding;
import com.mitanor.market.databinding.ItemRvAllBrandBinding;
import com.mitanor.market.databinding.ItemRvHotBrandBinding;
import com.mitanor.market.repository.entry.BrandBean;
import com.mitanor.market.repository.entry.BrandHomeBean;
import com.mitanor.market.repository.entry.BrandParamsBean;
import com.mitanor.market.ui.activity.model.ModelListActivity;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.model.AllBrandVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
/**
 * <p>
 * des:全部品牌
 */
public class AllBrandFragment extends BaseFragment<FragmentAllBrandBinding, AllBrandVM> {
    /**
     * Last tab position clicked per brand id, read whenever a brand's tabs are rebuilt.
     */
    public SparseIntArray selectedIndexMap;

    /**
     * Row of the full brand list that is currently marked selected; the click handler clears this
     * row before marking a new one, so it must match the flagged item.
     */
    public int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_brand;
    }

    @Override
    public int getTitleId() {
        // The map is created only here, so this must run before loadBrandData stores or reads
        // positions; each call also forgets all remembered tabs.
        selectedIndexMap = new SparseIntArray();
        return -1;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Repeats the whole home load, which on success rebuilds both lists and reselects the
        // first brand.
        initData();
    }

    public final void initData() {
        showLoadingPage();
        // bindHome receives the result; a null result shows the message page instead of the lists.
        viewModel.loadBrandHome(this::bindHome);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        binding.sivTitle.setSplitAuto(false);
        binding.vpContent.setNoScroll(true);

        initData();
    }

    /**
     * 加载品牌
     *
     * @param brandId 品牌 id
     */
    public final void loadBrandData(int brandId) {
        showLoadingPage();
        // The callback rebuilds the tabs from scratch: one title and one filter page per series of
        // this brand, in the order returned.
        viewModel.loadBrandsById(brandId, brands -> {
            List<BrandBean> mModels = brands;
            List<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (BrandBean model : mModels) {
                titles.add(model.getTitle());
                fragments.add(getFilterFragment(brandId, model.getId()));
            }
            binding.sivTitle.setOnTransitionListener(new TransitionTabListener()
                    .setColors(ContextCompat.getColor(context, R.color.green_31BC63), ContextCompat.getColor(context, R.color.black_6))
                    .setSizes(16.0F, 14.0F));
            // The limit equals the page count, so each series page stays attached once created
            // instead of being torn down while switching tabs.
            binding.vpContent.setOffscreenPageLimit(titles.size());
            binding.sivTitle.setOnIndicatorItemClickListener(
                    (clickItemView, clickItemPosition) -> {
                        // Example: clicking tab 2 of brand 7, switching to brand 9 and then back
                        // to brand 7 reopens tab 2.
                        selectedIndexMap.put(brandId, clickItemPosition);
                        return false;
                    });
            IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.sivTitle, binding.vpContent);
            // The pages are held by the host fragment's child fragment manager.
            PaddedTabAdapter myPaddedTabAdapter = new PaddedTabAdapter(hostFragment.getChildFragmentManager(), fragments, titles);
            indicatorViewPager.setAdapter(myPaddedTabAdapter);
            // Falls back to the first tab when no click has been recorded for this brand.
            int selectedItem = selectedIndexMap.get(brandId, 0);
            binding.vpContent.setCurrentItem(selectedItem);
        });
    }

    @NonNull
    public final BrandParamsBean createBrandParams(String key, int brandId) {
        // Builds one filter entry: the parameter key plus a one-element id list, e.g. key
        // "brand_id" with id 7 gives selected ids [7].
        BrandParamsBean brandParamDto = new BrandParamsBean();
        brandParamDto.setParam(key);
        List<Integer> selectedIds = new ArrayList<>();
        selectedIds.add(brandId);
        brandParamDto.setSelectedParamsId(selectedIds);
        return brandParamDto;
    }

    /**
     * Each page filters its ModelListFragment by brand and series together, passed as a two-entry
     * list under "brand_filter" and wrapped through ProxyLazyFragment.lazy rather than built
     * directly.
     */
    public final ProxyLazyFragment getFilterFragment(int brandId, int modelId) {
        Bundle bundle = new Bundle();

        ArrayList<BrandParamsBean> brandParams = new ArrayList<>();
        brandParams.add(createBrandParams("brand_id", brandId));
        brandParams.add(createBrandParams("series_id", modelId));

        bundle.putParcelableArrayList("brand_filter", brandParams);

        return ProxyLazyFragment.lazy(ModelListFragment.class, bundle);
    }

    private void bindHome(BrandHomeBean home) {
        if (home != null) {
            // Hot brands get their own list, separate from the view model's brand list used by the
            // full list.
            ObservableArrayList<BrandBean> homeBrands = new ObservableArrayList<>();
            homeBrands.addAll(home.getHotList());
            BaseRecylerViewBindingAdapter<ItemRvHotBrandBinding, BaseVM<?>, BrandBean> hotBrandAdapter = new BaseRecylerViewBindingAdapter<ItemRvHotBrandBinding, BaseVM<?>, BrandBean>(R.layout.item_rv_hot_brand, homeBrands, false) {
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvHotBrandBinding> holder, BrandBean brandBean, int p) {
                    super.onBindItemView(holder, brandBean, p);
                    // A debounced tap on a hot brand opens the model list screen for that brand,
                    // passing its id and title.
                    ClickUtils.applySingleDebouncing(
                            new View[]{holder.getBinding().clRoot},
                            v -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("brand_id", brandBean.getId());
                                bundle.putString("brand_name", brandBean.getTitle());
                                ActivityNavigator.startActivity(bundle, ModelListActivity.class);
                            });
                }
            };
            binding.rvHotBrand.setAdapter(hotBrandAdapter);
            // The first brand is pre-selected only when the list holds at least one brand.
            List<BrandBean> allBrands = home.getBrandList();

            if (!allBrands.isEmpty()) {
                BrandBean firstBrand = allBrands.get(0);
                firstBrand.setSelected(true);
                allBrands.set(0, firstBrand);
                loadBrandData(firstBrand.getId());
            }
            // Matches the pre-selected first row; when the list is empty no row can be tapped, so
            // this index is never read.
            selectedIndex = 0;
            // Clearing first makes a retry replace the earlier brands rather than append to them.
            viewModel.getBrands().clear();
            viewModel.getBrands().addAll(allBrands);

            BaseRecylerViewBindingAdapter<ItemRvAllBrandBinding, BaseVM<?>, BrandBean> allBrandAdapter = new BaseRecylerViewBindingAdapter<ItemRvAllBrandBinding, BaseVM<?>, BrandBean>(R.layout.item_rv_all_brand, viewModel.getBrands(), true) {

                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvAllBrandBinding> holder, BrandBean brandBean, int position) {
                    super.onBindItemView(holder, brandBean, position);
                    ClickUtils.applySingleDebouncing(
                            new View[]{holder.getBinding().ctvBrandName},
                            v -> {
                                // 如果未选中，执行选中操作，如果选中不执行任何操作
                                if (!brandBean.isSelected()) {
                                    // Example: with row 0 selected, tapping row 3 clears row 0,
                                    // marks row 3, loads the tabs for row 3's brand and sets
                                    // selectedIndex to 3.
                                    BrandBean oldBrand = items.get(selectedIndex);
                                    if (oldBrand != null) {
                                        if (oldBrand.isSelected()) {
                                            oldBrand.setSelected(false);
                                            // Setting the element back into the view model's
                                            // observable list signals the change to its observers,
                                            // while notifyItemChanged redraws the row.
                                            AllBrandFragment.this.viewModel.getBrands().set(selectedIndex, oldBrand);
                                            notifyItemChanged(selectedIndex);
                                        }
                                    }

                                    brandBean.setSelected(true);
                                    AllBrandFragment.this.viewModel.getBrands().set(position, brandBean);
                                    notifyItemChanged(position);

                                    // Rebuilds the tab strip for the new brand, reopening its
                                    // remembered tab.
                                    loadBrandData(brandBean.getId());
                                    selectedIndex = position;
                                }
                            });
                }
            };
            binding.rvBrand.setAdapter(allBrandAdapter);
        } else {
            // A null home result leaves both lists unset and shows the message page.
            showMessage(null);
        }
    }
}
