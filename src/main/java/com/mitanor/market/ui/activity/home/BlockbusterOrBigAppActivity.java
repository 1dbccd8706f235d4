/*
 * Shows a two-tab pager, with a BlockbusterAppListFragment list on the first tab and a
 * BigAppListFragment list on the second, and tab titles loaded from a string array. onCreate2
 * reads an optional title and child type from the launching intent before initView builds the
 * pager. initView then opens on the first tab when childType is 1001 and on the second tab
 * otherwise.
 */
package com.mitanor.market.ui.activity.home;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityNewGameScanBinding;
import com.mitanor.market.ui.fragment.home.BigAppListFragment;
import com.mitanor.market.ui.fragment.home.BlockbusterAppListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 重磅新游&大号新游同时列表
 */
public class BlockbusterOrBigAppActivity extends BaseActivity<ActivityNewGameScanBinding, NewGameScanVM> {
    /**
     * 页面跳转传入标记
     */
    public int childType;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("label_title")) {
                // The title goes into the view model's observable title instead of straight onto a
                // view.
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("home_new_game_child_type")) {
                // The hasExtra check means the 1001 fallback is only reached if the stored value
                // cannot be read as an int.
                childType = intent.getIntExtra("home_new_game_child_type", 1001);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_game_scan;
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.toolbar, binding.titleText, "重磅新游",
                R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainBottomTo(binding.rootLayout, R.id.idSivTitle, R.id.idTl);
        // Titles are placed in the view model, which is handed to TablayoutViewpagerPart together
        // with the two fragments.
        viewModel.loadTitlesFromArray(R.array.str_blockbuster_big);
        List<Fragment> fragments = new ArrayList<>();
        // 重磅
        fragments.add(ProxyLazyFragment.lazy(BlockbusterAppListFragment.class));
        // 大号
        fragments.add(ProxyLazyFragment.lazy(BigAppListFragment.class));

        // The builder receives the transition colours and sizes, a text-width bar at scale 0.4,
        // and the fragments, and then attaches everything to the tab layout binding.
        new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16f, 14))
                .setScrollBar(
                        new TextWidthDrawableBar(appContext, binding.tabLayout.scrollIndicator, R.drawable.shape_bg_green_ps,
                                ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2f), 0.4f))
                .setFragments(fragments)
                .attachBinding(binding.tabLayout);
        // childType 1001 selects index 0. Any other value selects index 1, including 0 when no
        // child type extra was passed.
        binding.tabLayout.contentPager.setCurrentItem(childType == 1001 ? 0 : 1);
    }

    @Override
    public int getTitleId() {
        return 122;
    }

}
