/*
 * Builds a tab strip with one ClassifyChildFragment page per classification entry. The entries
 * arrive as a JSON array in the "titleList" argument and are parsed with Gson into ClassifyInfo
 * objects. Their names become tab titles on the BaseTabVM and their ids become each child's
 * "subType", while every child receives the parent's own "type". The TablayoutViewpagerPart is
 * then given the tab style, indicator bar and fragments, attached to the tab layout binding, and
 * the pager is moved to the entry whose id equals the incoming "subType".
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;
import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.databinding.FragmentClassifyParentBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class ClassifyParentFragment extends BaseFragment<FragmentClassifyParentBinding, BaseTabVM> {
    /**
     * Holds the configured tab and pager part after initView. It is assigned only when arguments
     * are present.
     */
    public TablayoutViewpagerPart tabPart;

    @Override
    public int getLayoutId() {
        return 2131492996;
    }

    @Override
    public int getTitleId() {
        return 84;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Without arguments nothing is built: there are no titles, no pages and no part.
        if (bundle == null) {
            return;
        }

        List<ClassifyInfo> titleList = new Gson().fromJson(bundle.getString("titleList"), new TypeToken<List<ClassifyInfo>>() {
        }.getType());
        // Index of the page to open first. It stays 0 when no entry's id matches subType.
        int defaultType = 0;

        int subType = bundle.getInt("subType");
        List<String> titles = new ArrayList<>();
        // Each id equal to subType overwrites defaultType, so the last match wins. For example,
        // with ids 5, 8, 12 and subType 8, defaultType becomes 1.
        for (int i = 0; i < titleList.size(); i++) {
            titles.add(titleList.get(i).getName());
            if (titleList.get(i).getId() == subType) {
                defaultType = i;
            }
        }
        // Titles here and fragments below are both filled in list order, so tab i and page i
        // always describe the same entry.
        viewModel.getTitles().addAll(titles);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            Bundle bundleChild = new Bundle();
            bundleChild.putInt("type", bundle.getInt("type"));
            bundleChild.putInt("subType", titleList.get(i).getId());
            Fragment relationFragment = new ClassifyChildFragment();
            relationFragment.setArguments(bundleChild);
            fragments.add(relationFragment);
        }
        TablayoutViewpagerPart part = new TablayoutViewpagerPart<>(context, activity, viewModel);
        TransitionTabListener tabStyle = new TransitionTabListener();
        tabStyle.setColors(ContextCompat.getColor(context, R.color.green_31BC63), ContextCompat.getColor(context, R.color.black_6));
        tabStyle.setSizes(16.0F, 14.0F);
        tabPart = part.setTransitionListener(tabStyle).setScrollBar(new TextWidthDrawableBar(context, binding.tabLayoutBinding.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM,
                SizeUtils.dp2px(2.0F), 0.5F)).setFragments(fragments);
        tabPart.attachBinding(binding.tabLayoutBinding);

        // Opens the page found in the loop above. This runs after the part has been attached to
        // the tab layout binding.
        binding.tabLayoutBinding.contentPager.setCurrentItem(defaultType);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }
}
