/*
 * Shows the new-game appointment screen as tabs whose labels come from a string array resource.
 * Each tab gets a lazily created NewGameAppointmentListFragment. onCreate2 stores the intent's
 * child type, and initView uses it to pick the starting tab after TablayoutViewpagerPart has wired
 * the titles, fragments, tab styling and scroll bar to the tab layout.
 */
package com.mitanor.market.ui.activity.home;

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
import com.mitanor.market.ui.fragment.home.NewGameAppointmentListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

import app.indicator.TextWidthDrawableBar;

import annotation.NotNull;

/**
 * <p>
 *     新游预约
 * </p>
 */
public class NewAppAppointActivity extends BaseActivity<ActivityNewGameScanBinding, NewGameScanVM> {
    /**
     * Filled from the intent in onCreate2; stays 0 when the extra is missing, which also selects
     * the second tab.
     */
    public int childType;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("label_title")) {
                // The label_title extra goes to the view model's title field, while the toolbar
                // below gets its own fixed text.
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("home_new_game_child_type")) {
                childType = intent.getIntExtra("home_new_game_child_type", 0);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.toolbar, binding.titleText, "新游预约", R.drawable.ic_title_back);
    }

    @NotNull
    public final ProxyLazyFragment createFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("home_new_game_child_type", type);
        return ProxyLazyFragment.lazy(NewGameAppointmentListFragment.class, bundle);
    }

    @Override
    public void initView() {
        super.initView();
        constrainBottomTo(binding.rootLayout, R.id.idSivTitle, R.id.idTl);
        // The number of entries in this array decides how many tabs and fragments are built.
        viewModel.loadTitlesFromArray(R.array.str_new_app_appoint);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < viewModel.getTitles().size(); i++) {
            // Types are 1-based: tab 0 gets type 1, tab 1 gets type 2, and so on.
            fragments.add(createFragment(i + 1));
        }

        // Configuration calls come first and attachBinding last, so the part binds to the tab
        // layout with the listener, bar and fragments already set.
        new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63),
                                ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16f, 14f))
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.tabLayout.scrollIndicator,
                        R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM,
                        SizeUtils.sp2px(2.0f), 0.4f))
                .setFragments(fragments)
                .attachBinding(binding.tabLayout);

        // Only child type 1010 opens the first tab; any other value, including 0, opens index 1,
        // the second tab.
        binding.tabLayout.contentPager.setCurrentItem(childType != 1010 ? 1 : 0);
    }

    @Override
    public int getTitleId() {
        return 122;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_game_scan;
    }
}
