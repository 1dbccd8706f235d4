/*
 * Shows the newest-release screen as tabs over lazily created NewestReleaseListFragment pages, one
 * per title in the str_newest_release array. onCreate2 takes an optional title and a child-type
 * code from the intent. initView builds and attaches the pages, then maps that code to a starting
 * tab. The code chooses a tab but is not itself a tab position.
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
import com.mitanor.market.ui.fragment.home.NewestReleaseListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

import app.indicator.TextWidthDrawableBar;

public class NewestReleaseActivity extends BaseActivity<ActivityNewGameScanBinding, NewGameScanVM> {
    /**
     * Holds a child-type code from the intent rather than a pager position.
     */
    public int tabIndex;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("home_new_game_child_type")) {
                // Read only when the extra exists, so 1002 applies only if the extra is present
                // but not an int; with no extra at all, tabIndex stays 0.
                tabIndex = intent.getIntExtra("home_new_game_child_type", 1002);
            }
        }
    }

    /**
     * Passes the one-based page number to the list fragment as its home_new_game_child_type
     * argument.
     */
    @NotNull
    public final ProxyLazyFragment createChildFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("home_new_game_child_type", position);
        return ProxyLazyFragment.lazy(NewestReleaseListFragment.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_game_scan;
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.toolbar, binding.titleText, "最新上线", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainBottomTo(binding.rootLayout, R.id.idSivTitle, R.id.idTl);
        viewModel.loadTitlesFromArray(R.array.str_newest_release);

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < viewModel.getTitles().size(); i++) {
            // Page types are position plus one, so position 0 gets type 1.
            fragments.add(createChildFragment(i + 1));
        }

        new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener().setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6)).setSizes(16, 14))
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.tabLayout.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f), 0.4f))
                .setFragments(fragments)
                .attachBinding(binding.tabLayout);
        // Only code 1013 changes the start: it opens the third tab (position 2). Any other value,
        // including 0 from a missing extra or 1002 from a non-int extra, opens the first tab.
        binding.tabLayout.contentPager.setCurrentItem(tabIndex == 1013 ? 2 : 0);
    }

    @Override
    public int getTitleId() {
        return 122;
    }
}
