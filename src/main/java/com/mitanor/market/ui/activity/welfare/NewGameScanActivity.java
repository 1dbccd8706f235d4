/*
 * Builds a tabbed screen with one fragment per entry of a string array resource. The titles are
 * loaded into the view model first, and the loop then creates one fragment per title, each with an
 * int "type" argument. The fragment list and the tab and indicator styling go to
 * TablayoutViewpagerPart, which attaches them to the tab layout binding. The fragments are added
 * in title order, so tab i shows fragment i.
 */
package com.mitanor.market.ui.activity.welfare;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityNewGameScanBinding;
import com.mitanor.market.ui.fragment.welfare.NewGameScanFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class NewGameScanActivity extends BaseActivity<ActivityNewGameScanBinding, NewGameScanVM> {
    /**
     * Holds the type for the current loop pass. Indices 0, 1 and 2 set it to 1, 2 and 3. Any later
     * index hits the default branch and keeps the previous value, so a fourth title would reuse
     * type 3.
     */
    public int pageType;

    @Override
    public void initView() {
        super.initView();
        constrainBottomTo(binding.rootLayout, R.id.idSivTitle, R.id.idTl);
        // This must run before the loop, because the loop bound reads getTitles().size().
        viewModel.loadTitlesFromArray(R.array.str_new_game_scan);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < viewModel.getTitles().size(); i++) {
            switch (i) {
                case 0:
                    pageType = 1;
                    break;
                case 1:
                    pageType = 2;
                    break;
                case 2:
                    pageType = 3;
                    break;
                default:
                    break;
            }
            // Each fragment gets its own Bundle, so the type stored for one page is not changed by
            // later passes.
            Bundle bundle = new Bundle();
            bundle.putInt("type", pageType);
            // The fragment class and its arguments are handed to ProxyLazyFragment.lazy instead of
            // being created directly.
            Fragment fragment = ProxyLazyFragment.lazy(NewGameScanFragment.class, bundle);
            fragments.add(fragment);
        }
        // Tabs get two colours and the text sizes 16f and 14f. The indicator is drawn from a green
        // shape at the bottom of the tab, 2sp tall (converted to px by sp2px).
        new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16f, 14f)) //标题样式
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.tabLayout.scrollIndicator, R.drawable.shape_bg_green_ps
                        , ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2f), 0.4f)) //指示条样式
                .setFragments(fragments)
                .attachBinding(binding.tabLayout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_game_scan;
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar, "新游速看", R.drawable.ic_title_back);
    }

    @Override
    public int getTitleId() {
        return 122;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
