/*
 * Hosts the mod-game tabs: one lazily created ModGameChildFragment per title in the home_mod_title
 * string array, each told its tab type through a "type" argument. onLazyLoad fills the view
 * model's title list and builds the child fragments in title order. It then configures a tab bar
 * with colour and size transitions and a text-width scroll indicator, and attaches it to the
 * partTablayoutViewpager include. The three TYPE_ constants are the values ModGameChildFragment
 * compares against to choose its ad id.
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
import com.mitanor.market.databinding.FragmentModGameParentBinding;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModGameParentFtagment extends BaseFragment<FragmentModGameParentBinding, BaseTabVM> {
    public static final String TYPE_CN = "cn";
    public static final String TYPE_BIG = "big";
    public static final String TYPE_NEW = "new";
    /**
     * Kept as a field so the configured part stays reachable after onLazyLoad; it is null until
     * then.
     */
    public TablayoutViewpagerPart tablayoutViewpagerPart;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.home_mod_title));
        // Titles are appended rather than replaced, so the list gains another copy of them on each
        // onLazyLoad call.
        viewModel.getTitles().addAll(titles);

        List<Fragment> fragments = new ArrayList<>();

        String type = "";
        // Tab index 0, 1 and 2 map to new, cn and big. Because type is declared outside the loop,
        // a fourth or later title reuses the last value, big.
        for (int i = 0; i < titles.size(); i++) {
            switch (i) {
                case 0:
                    type = TYPE_NEW;
                    break;
                case 1:
                    type = TYPE_CN;
                    break;
                case 2:
                    type = TYPE_BIG;
                    break;
            }

            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            // Each child class is wrapped by ProxyLazyFragment.lazy together with its own fresh
            // bundle.
            Fragment fragment = ProxyLazyFragment.lazy(ModGameChildFragment.class, bundle);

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
                                binding.partTablayoutViewpager.scrollIndicator,
                                R.drawable.shape_bg_green_ps,
                                ScrollBar.Gravity.BOTTOM,
                                SizeUtils.sp2px(2f)
                        )
                )
                .setFragments(fragments);
        // Attaching comes after setFragments, so the part already holds the full fragment list.
        tablayoutViewpagerPart.attachBinding(binding.partTablayoutViewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mod_game_parent;
    }

    @Override
    public int getTitleId() {
        return 214;
    }
}
