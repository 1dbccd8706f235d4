/*
 * Shows a two-tab page of OnlineAppUpdateListFragment lists under a toolbar, one for child type 1
 * and one for type 2. onCreate2 reads the title and the child type from the launching intent
 * before initView runs, and initView uses that child type to pick the starting tab. The activity
 * and both fragments share AppListWithTypeVM. Each change to its filter flag makes every attached
 * fragment reload with the view model's current category, sort and order.
 */
package com.mitanor.market.ui.activity.model;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityModelBrandHomeBinding;
import com.mitanor.market.ui.fragment.home.OnlineAppUpdateListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.appDetail.AppListWithTypeVM;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import indicator.TabScrollBar;
import indicator.TabTextStyle;

import java.util.ArrayList;
import java.util.List;

import tl.d_2;

public class ModelBrandHomeActivity extends BaseActivity<ActivityModelBrandHomeBinding, AppListWithTypeVM> {

    /**
     * Stays 0 when the intent lacks the extra, and only the value 1000 selects the second tab in
     * initView.
     */
    public int childType;

    /**
     * Stores the type in the arguments Bundle under the same key this activity reads from its
     * launching intent.
     */
    @d_2
    public final OnlineAppUpdateListFragment newFragment(int type) {
        OnlineAppUpdateListFragment onlineAppUpdateListFragment = new OnlineAppUpdateListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("home_new_game_child_type", type);
        onlineAppUpdateListFragment.setArguments(bundle);
        return onlineAppUpdateListFragment;
    }

    @Override
    public void initImmersionBar() {
        initImmerToolbarDef(binding.toolbar, "机型品牌", R.drawable.ic_title_back);
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("home_new_game_child_type")) {
                childType = intent.getIntExtra("home_new_game_child_type", 1000);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Tab titles come from a string array, so the fragment list below must stay in the same
        // order: type 1 first, type 2 second.
        viewModel.loadTitlesFromArray(R.array.str_online_app_update);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(newFragment(1));
        fragments.add(newFragment(2));
        TablayoutViewpagerPart<AppListWithTypeVM> tabPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel);
        tabPart
                .setTextStyle(new TabTextStyle().setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6)).setSizes(16.0f, 14.0f))
                .setScrollBar(new TabScrollBar(appContext, binding.tabViewpager.indicator,
                        R.drawable.shape_bg_green_ps,
                        ScrollBar.Gravity.BOTTOM,
                        SizeUtils.sp2px(2.0f),
                        0.4f))
                .setFragments(fragments)
                .bind(binding.tabViewpager);
        // Example: with no child-type extra, childType stays 0 and tab 0 (type 1) opens. An extra
        // of 1000 opens tab 1 (type 2).
        binding.tabViewpager.viewPager.setCurrentItem((childType != 1000) ? 0 : 1);

        // Any filter change refreshes every attached list page
        viewModel.getFilterChanged().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fragments not yet added are skipped, so only pages already attached receive
                // refreshList.
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment != null && fragment.isAdded() && fragment instanceof OnlineAppUpdateListFragment) {
                        ((OnlineAppUpdateListFragment) fragment).refreshList(viewModel.getCategory().get(), viewModel.getSort().get(),
                                viewModel.getOrder().get());
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_model_brand_home;
    }

    @Override
    public int getTitleId() {
        return 95;
    }

}
