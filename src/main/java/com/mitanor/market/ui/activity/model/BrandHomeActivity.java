/*
 * Hosts three brand tabs labelled by titles from a string array: an all-brands page and two
 * BrandWithFilterFragment pages with Type 1 and 2. onCreate2 stores the tab to open from the
 * tab_index extra. initView builds the pager, selects that tab and wires the search icon. When the
 * user leaves a page, dismissFilterAt looks inside that page's lazy wrapper for a filter fragment
 * in container 666 and dismisses it, so an open filter is closed on a page that is no longer
 * shown.
 */
package com.mitanor.market.ui.activity.model;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityBrandHomeBinding;
import com.mitanor.market.ui.activity.community.CommunityTopicSearchActivity;
import com.mitanor.market.ui.fragment.model.AllBrandFragment;
import com.mitanor.market.ui.fragment.model.BrandWithFilterFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.model.BrandHomeVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class BrandHomeActivity extends BaseActivity<ActivityBrandHomeBinding, BrandHomeVM> {
    /**
     * Child-fragment container id that dismissFilterAt searches inside each lazy wrapper.
     */
    public final static int BRAND_FILTER_CONTAINER_ID = 666;
    public int tabIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_home;
    }

    @Override
    public int getTitleId() {
        // binding variable id
        return 34;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0, the all-brands tab.
            tabIndex = intent.getIntExtra("tab_index", 0);
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar, "机型品牌", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        // Black icon in day mode, white icon in night mode.
        binding.searchIcon.setImageResource(!MyApp.getInstance2().isNightMode() ?
                R.drawable.ic_search_black : R.drawable.ic_search_white);
        viewModel.loadTitlesFromArray(R.array.str_model_list);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ProxyLazyFragment.lazy(AllBrandFragment.class));
        fragmentList.add(createFilterFragment(1));
        fragmentList.add(createFilterFragment(2));
        // A limit equal to the page count keeps every page alive, so a page that was left still
        // has its child fragments for dismissFilterAt to look up.
        binding.tabBinding.contentPager.setOffscreenPageLimit(fragmentList.size());
        TablayoutViewpagerPart tlvp = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16.0F, 14.0F))
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.tabBinding.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0F), 0.4f))
                .setFragments(fragmentList);
        tlvp.attachBinding(binding.tabBinding);
        // Only the page being left is handled; the newly shown page is not touched.
        tlvp.getIndicatorViewPager().setOnIndicatorPageChangeListener((preItem, currentItem) -> onPageChanged(fragmentList, preItem, currentItem));
        // Runs after attachBinding, so the pager already has its fragments when the stored tab is
        // selected.
        binding.tabBinding.contentPager.setCurrentItem(tabIndex);
        ClickUtils.applySingleDebouncing(binding.searchIcon, BrandHomeActivity::onSearchClick);
    }

    public static void onSearchClick(View view) {
        ActivityNavigator.startActivity(CommunityTopicSearchActivity.class);
    }

    public final ProxyLazyFragment createFilterFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        return ProxyLazyFragment.lazy(BrandWithFilterFragment.class, bundle);
    }

    private void onPageChanged(List<Fragment> fragmentList, int preItem, int currentItem) {
        dismissFilterAt(preItem, fragmentList);
    }

    public final void dismissFilterAt(int position, List<Fragment> fragmentList) {
        // Every list entry is made by ProxyLazyFragment.lazy, so the cast holds at each index. A
        // null host means the wrapper is not attached, and an empty child list leaves nothing to
        // find, so either case dismisses nothing.
        ProxyLazyFragment ft = (ProxyLazyFragment) fragmentList.get(position);
        if (ft != null && ft.getHost() != null && ft.getChildFragmentManager().getFragments().size() > 0) {
            Fragment fragment = ft.getChildFragmentManager().findFragmentById(BRAND_FILTER_CONTAINER_ID);
            // Any fragment of another type in that container is left alone.
            if (fragment instanceof BrandWithFilterFragment) {
                ((BrandWithFilterFragment) fragment).dismiss();
            }
        }
    }

}
