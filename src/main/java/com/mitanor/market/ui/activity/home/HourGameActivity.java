/*
 * Shows hour-game categories as swipeable tabs, one lazily created HourGameFragment per category.
 * initData asks the view model for the categories. Its callback stores them in titleInfos,
 * collects their names and calls initTabs. initTabs builds the titles and the fragments from the
 * same list in the same order, so tab i always shows the fragment for category i.
 */
package com.mitanor.market.ui.activity.home;

import app.indicator.TextWidthDrawableBar;

import app.indicator.TransitionTabListener;

import app.simulator.ResultCallback;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityHourGameBinding;
import com.mitanor.market.repository.entry.HourTitleInfo;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.home.HourGameFragment;
import com.mitanor.market.viewmodel.activity.home.HourGameVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class HourGameActivity extends BaseActivity<ActivityHourGameBinding, HourGameVM> {
    /**
     * Filled by the load callback; initTabs reads the ids from it, so it must be set before
     * initTabs runs.
     */
    public List<HourTitleInfo> titleInfos;
    public List<Fragment> fragments;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The toolbar title comes from the VIEW_TITLE extra in the launching intent.
        String title = bundle.getString("VIEW_TITLE");
        setupToolbar(binding.includeAppToolbarCommon.toolbar, binding.includeAppToolbarCommon.tvTitle, title, R.drawable.ic_title_back);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        viewModel.loadHourGames(new ResultCallback<List<HourTitleInfo>>() {
            @Override
            public void onResult(List<HourTitleInfo> info) {
                // Assigned before the names are collected and initTabs is called, because initTabs
                // reads category ids from this field.
                titleInfos = info;
                List<String> tmp = new ArrayList<>();
                for (HourTitleInfo title : info) {
                    tmp.add(title.getName());
                }
                initTabs(tmp);
            }
        });
    }


    /**
     * Each fragment receives its category id under "hour_game_type_id" and is built only when its
     * page is first needed.
     */
    public final ProxyLazyFragment createFragment(int dataTypeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("hour_game_type_id", dataTypeId);
        return ProxyLazyFragment.lazy(HourGameFragment.class, bundle);
    }

    public final void initTabs(List<String> hourTitles) {
        viewModel.setTitles(hourTitles);
        fragments = new ArrayList<>();
        // One fragment per category, matching the title order by index.
        for (int i = 0; i< titleInfos.size(); i++){
            fragments.add(createFragment(titleInfos.get(i).getId()));
        }

        // Sets the colors and text sizes (16 and 14) that tab labels move between as the selection
        // changes.
        binding.titleIndicator.setOnTransitionListener(new TransitionTabListener()
                .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63),
                                    ContextCompat.getColor(appContext,R.color.black_6))
                .setSizes(16.0f, 14.0f));
        // A drawable bar under the tabs, 2 sp converted to pixels.
        binding.titleIndicator.setScrollBar(new TextWidthDrawableBar(appContext, binding.titleIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f), 1.2f));
        // A limit equal to the tab count keeps every page alive once it has been created, so
        // switching tabs does not rebuild fragments.
        binding.contentViewPager.setOffscreenPageLimit(viewModel.getTitles().size());
        com.shizhefei.view.indicator.IndicatorViewPager indicatorViewPager =
                new com.shizhefei.view.indicator.IndicatorViewPager(binding.titleIndicator, binding.contentViewPager);
        indicatorViewPager.setAdapter(new PaddedTabAdapter(getSupportFragmentManager(), fragments,viewModel.getTitles()));
        indicatorViewPager.setOnIndicatorPageChangeListener((int from, int to) -> {

        });
        // Opens on the first category.
        binding.contentViewPager.setCurrentItem(0);
    }



    @Override
    public int getTitleId() {
        return 89;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hour_game;
    }

}
