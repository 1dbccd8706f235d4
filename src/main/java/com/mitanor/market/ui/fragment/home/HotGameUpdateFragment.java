/*
 * Builds the hot-game update screen as tabs over a pager. Tab titles come from a string array, and
 * each title gets a child page that is wrapped for lazy creation. Each child page carries its own
 * type and ad slot in a bundle. The tab part then gets the tab colors and text sizes, an indicator
 * drawn under the text, and the list of pages.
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
import com.mitanor.market.databinding.FragmentHotGameUpdateBinding;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotGameUpdateFragment extends BaseFragment<FragmentHotGameUpdateBinding, BaseTabVM> {

    /**
     * Values written under the "type" argument: 0 for the first tab, -1 for the second.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_NONE = -1;
    public TablayoutViewpagerPart tabLayoutPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_game_update;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        String[] titles = getResources().getStringArray(R.array.home_hot_update);
        List<String> mTitles = Arrays.asList(titles);
        // Titles are appended to the view model in array order, the same order in which the loop
        // below builds the pages, so tab index i matches page i.
        viewModel.getTitles().addAll(mTitles);
        List<Fragment> fragments = new ArrayList<>();
        // 之后的标签沿用上一个标签的类型和广告位
        int type = 0;
        int adsId = 0;
        // Example: with three titles, tab 0 gets type 0 and ad slot 1007, tab 1 gets type -1 and
        // ad slot 1008, and tab 2 keeps type -1 and slot 1008 because no case sets them.
        for (int index = 0; index < mTitles.size(); index++) {
            switch (index) {
                case 0:
                    type = TYPE_ALL;
                    adsId = 1007;
                    break;
                case 1:
                    type = TYPE_NONE;
                    adsId = 1008;
                    break;
            }
            // A new Bundle for each tab keeps every child's arguments separate.
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("ad_id", adsId);
            // The child class and its bundle are handed to ProxyLazyFragment.lazy, so each child
            // is built from them lazily rather than here.
            fragments.add(ProxyLazyFragment.lazy(HotGameUpdateChildFragment.class, bundle));
        }

        // The transition listener gets two colors and two text sizes, 16 and 14, for the tab
        // titles; the scroll bar sits at the bottom of the indicator at 2sp high.
        tabLayoutPart = new TablayoutViewpagerPart<>(context, activity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(
                                ContextCompat.getColor(context, R.color.green_31BC63),
                                ContextCompat.getColor(context, R.color.black_6)
                        )
                        .setSizes(16f, 14f)
                )
                .setScrollBar(new TextWidthDrawableBar(
                        context,
                        binding.tabViewpagerBinding.scrollIndicator,
                        R.drawable.shape_bg_green_ps,
                        ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0F))
                )
                .setFragments(fragments);
        // Attached only after the fragments are set, so the binding receives the full page list.
        tabLayoutPart.attachBinding(binding.tabViewpagerBinding);
    }

    @Override
    public int getTitleId() {
        return 214;
    }
}
