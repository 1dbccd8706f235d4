/*
 * Hosts the monthly update tabs: one lazily created MonthGameChildFragment per title in the
 * month_update string array, each given an integer type and an ad id through its arguments.
 * onLazyLoad fills the view model's titles and builds the children in title order. It then
 * attaches a tab bar with colour and size transitions and a text-width indicator to the tabBinding
 * include. TYPE_DEFAULT and TYPE_ALL are the type values the children read back, and TYPE_DEFAULT
 * is also their fallback.
 */
package com.mitanor.market.ui.fragment.home;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMonthGameBinding;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MonthGameFragment extends BaseFragment<FragmentMonthGameBinding, BaseTabVM> {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALL = -1;

    /**
     * Stays null until onLazyLoad builds it.
     */
    public TablayoutViewpagerPart tablayoutViewpagerPart;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.month_update));
        // Titles are appended to whatever the view model's list already holds.
        viewModel.getTitles().addAll(titles);

        List<Fragment> fragments = new ArrayList<>();

        int type = TYPE_DEFAULT;
        int adId = 0;
        // Index 0 gets TYPE_DEFAULT with ad id 1009, and index 1 gets TYPE_ALL with ad id 1010.
        // Both variables live outside the loop, so a third or later title keeps TYPE_ALL and 1010.
        for (int i = 0; i < titles.size(); i++) {
            switch (i) {
                case 0:
                    type = TYPE_DEFAULT;
                    adId = 1009;
                    break;
                case 1:
                    type = TYPE_ALL;
                    adId = 1010;
                    break;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("ad_id", adId);
            // Each child gets its own bundle, so later iterations do not change the arguments of
            // earlier tabs.
            Fragment fragment = ProxyLazyFragment.lazy(MonthGameChildFragment.class, bundle);

            fragments.add(fragment);
        }

        // setting 「 view pager & tab layout 」
        this.tablayoutViewpagerPart = new TablayoutViewpagerPart<>(context, activity, viewModel)
                .setTransitionListener(
                        new TransitionTabListener()
                                .setColors(
                                        ContextCompat.getColor(context, R.color.green_31BC63),
                                        ContextCompat.getColor(context, R.color.black_6)
                                )
                                .setSizes(16f, 14f)
                )
                .setScrollBar(
                        new TextWidthDrawableBar(
                                context,
                                binding.tabBinding.scrollIndicator,
                                R.drawable.shape_bg_green_ps,
                                ScrollBar.Gravity.BOTTOM,
                                SizeUtils.sp2px(2f)
                        )
                )
                .setFragments(fragments);
        tablayoutViewpagerPart.attachBinding(binding.tabBinding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month_game;
    }

    @Override
    public int getTitleId() {
        return 214;
    }
}
