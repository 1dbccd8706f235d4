/*
 * Builds the open-server table as tabs over a view pager, with one OpenServerTableChildFragment
 * for each label in the welfare_open_server_lable_name array. onLazyLoad appends the labels to the
 * view model's titles and creates a lazily loaded child for each label, with its table type in a
 * bundle. The fragment list and tab styling then go to TablayoutViewpagerPart, which is attached
 * to tabBinding. Titles and fragments are built in array order, so title i pairs with fragment i.
 */
package com.mitanor.market.ui.fragment.welfare;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOpenServerTableParentBinding;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description 开服表 父界面
 */
public class OpenServerTableParentFragment extends BaseFragment<FragmentOpenServerTableParentBinding, BaseTabVM> {

    /**
     * The child reads this key back with the literal "type", so the two values must stay equal.
     */
    public static final String TYPE_KEY = "type";
    /**
     * Written inside the loop just before each bundle is filled. Once three labels are processed,
     * it holds 3, the type of the last child built.
     */
    public int currentType;
    /**
     * Assigned only in onLazyLoad, and kept in a field so the tab part lives beyond that call.
     */
    public TablayoutViewpagerPart tabPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_server_table_parent;
    }

    @Override
    public int getTitleId() {
        return 214;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        List<String> lableNames = Arrays.asList(getResources().getStringArray(R.array.welfare_open_server_lable_name));
        // addAll appends the labels in array order, which the fragment loop below follows index by
        // index.
        viewModel.getTitles().addAll(lableNames);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < lableNames.size(); i++) {
            // Maps the tab index to a table type: 0 becomes 1, 1 becomes 2 and 2 becomes 3.
            switch (i) {
                case 0:
                    currentType = 1;
                    break;
                case 1:
                    currentType = 2;
                    break;
                case 2:
                    currentType = 3;
                    break;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(TYPE_KEY, currentType);
            // The child is passed to ProxyLazyFragment.lazy as a class plus bundle instead of
            // being constructed here.
            Fragment fragment = ProxyLazyFragment.lazy(OpenServerTableChildFragment.class, bundle);
            fragments.add(fragment);
        }

        tabPart = new TablayoutViewpagerPart<>(context, activity, viewModel);
        // Colors and sizes are given as pairs: green_31BC63 with 16.0 and black_6 with 14.0. The
        // scroll bar draws shape_bg_green_ps at the bottom of scrollIndicator, with a height of
        // 2sp converted to pixels. The fragments are set and the binding attached only after the
        // titles are already in the view model.
        tabPart.setTransitionListener(new TransitionTabListener().setColors(ContextCompat.getColor(context, R.color.green_31BC63), ContextCompat.getColor(context, R.color.black_6))
                .setSizes(16.0f, 14.0f))
                .setScrollBar(new TextWidthDrawableBar(context, binding.tabBinding.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f)))
                .setFragments(fragments)
                .attachBinding(binding.tabBinding);
    }
}
