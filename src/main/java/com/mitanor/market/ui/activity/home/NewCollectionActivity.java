/*
 * Shows the collection screen as tabs over lazily created HomeNewAppCollectionFragment pages, one
 * per title in the str_new_app_user_collection array. onCreate2 reads the starting tab from the
 * tab_index intent extra. initView applies it through the part's setCurrentItemSmooth after the
 * tab layout is attached. The part is kept in a local so that the same instance that was attached
 * also moves to the start tab. isLoadSirEnabled returns true on this screen.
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
import com.mitanor.market.ui.fragment.home.HomeNewAppCollectionFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

import app.indicator.TextWidthDrawableBar;

/**
 * 新游最新合集
 */
public class NewCollectionActivity extends BaseActivity<ActivityNewGameScanBinding, NewGameScanVM> {
    /**
     * Zero-based tab to open on; 0 when the tab_index extra is absent.
     */
    public int tabIndex;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("tab_index")) {
                tabIndex = intent.getIntExtra("tab_index", 0);
            }
        }
    }

    /**
     * The collection_type argument is the one-based number passed in by initView, so the first tab
     * asks for type 1 and the second for type 2.
     */
    @NotNull
    public final ProxyLazyFragment createChildFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("collection_type", position);
        return ProxyLazyFragment.lazy(HomeNewAppCollectionFragment.class, bundle);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_game_scan;
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.toolbar, binding.titleText, "最新合集", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainBottomTo(binding.rootLayout, R.id.idSivTitle, R.id.idTl);
        // Loaded first because the loop below sizes the page list from these titles.
        viewModel.loadTitlesFromArray(R.array.str_new_app_user_collection);

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < viewModel.getTitles().size(); i++) {
            fragments.add(createChildFragment(i + 1));
        }

        // Held in a variable because two calls are made on the part: attachBinding and then the
        // position change.
        TablayoutViewpagerPart tablayoutViewpagerPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener().setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6)).setSizes(16, 14))
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.tabLayout.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f), 0.4f))
                .setFragments(fragments);
        tablayoutViewpagerPart.attachBinding(binding.tabLayout);
        // The position is set only after attachBinding has connected the part to the tab layout;
        // with no extra this stays on tab 0.
        tablayoutViewpagerPart.setCurrentItemSmooth(tabIndex, false);
    }


    @Override
    public int getTitleId() {
        return 122;
    }
}
