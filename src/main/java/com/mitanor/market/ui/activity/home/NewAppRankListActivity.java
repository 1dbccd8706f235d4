/*
 * Shows a tabbed ranking screen built from a string array of tab titles held by the view model,
 * with one lazily created NewAppRankListFragment page per title. TablayoutViewpagerPart connects
 * the titles, pages, tab colours and indicator bar to the tab layout. onCreate2 reads an optional
 * title and start page from the launching intent. The start page is applied at the end of initView
 * using whatever pageIndex holds then, so onCreate2 has to run first for the intent's value to
 * take effect.
 */
package com.mitanor.market.ui.activity.home;

import app.indicator.TransitionTabListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import annotation.NotNull;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityNewGameScanBinding;
import com.mitanor.market.ui.fragment.home.NewAppRankListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

import app.indicator.TextWidthDrawableBar;

public class NewAppRankListActivity extends BaseActivity<ActivityNewGameScanBinding, NewGameScanVM> {
    /**
     * Zero-based pager position to open on; it stays 0 when the intent has no new_game_page_index
     * extra.
     */
    public int pageIndex;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            // Each extra is applied only when present, so a missing label_title leaves the view
            // model's current title as it was.
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("new_game_page_index")) {
                pageIndex = intent.getIntExtra("new_game_page_index", 0);
            }
        }
    }

    /**
     * Wraps NewAppRankListFragment in a ProxyLazyFragment, and the page receives its type through
     * the home_new_game_child_type argument.
     */
    @NotNull
    public final ProxyLazyFragment createChildFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("home_new_game_child_type", type);
        return ProxyLazyFragment.lazy(NewAppRankListFragment.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_game_scan;
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.toolbar, binding.titleText, "新游排行榜", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainBottomTo(binding.rootLayout, R.id.idSivTitle, R.id.idTl);
        // Titles must be loaded before the loop below, because it creates one page per title.
        viewModel.loadTitlesFromArray(R.array.str_new_app_rank);

        List<Fragment> fragments = new ArrayList<>();
        // Types are one-based: with three titles, pager positions 0, 1 and 2 get types 1, 2 and 3.
        for (int i = 0; i < viewModel.getTitles().size(); i++) {
            fragments.add(createChildFragment(i + 1));
        }

        // Both colours, the 16 and 14 sizes, the indicator bar (drawn from shape_bg_green_ps, 2sp
        // high) and the fragments are all set on the part before attachBinding hands them to the
        // tab layout.
        new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener().setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6)).setSizes(16, 14))
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.tabLayout.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f), 0.4f))
                .setFragments(fragments)
                .attachBinding(binding.tabLayout);
        // This comes after setupWith, so the pager already holds its pages when the position is
        // applied, and the tab indicator follows the pager.
        binding.tabLayout.contentPager.setCurrentItem(pageIndex);
    }

    @Override
    public int getTitleId() {
        return 122;
    }
}
