/*
 * Builds a tabbed pager from a JSON list of categories passed in the fragment arguments. Each
 * category's name becomes a tab title in the shared view model and also a ClassifyHotLableFragment
 * page that receives that name as "labelName". initView decodes the list and fills the titles and
 * pages. It then configures tab colors, text sizes and a bottom indicator on a
 * TablayoutViewpagerPart, attaches the part to the included tab/pager binding, and jumps to the
 * page given by "typeIndex". Titles and pages come from the same list in the same order, so tab i
 * always matches page i.
 */
package com.mitanor.market.ui.fragment.welfare;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import com.blankj.utilcode.util.SizeUtils;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.databinding.FragmentWelfareTableBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.fragment.home.ClassifyHotLableFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WelfareTableFragment extends BaseFragment<FragmentWelfareTableBinding, BaseTabVM> {

    /**
     * Holds the configured part after initView returns, so it stays reachable once it has been
     * attached to the binding.
     */
    public TablayoutViewpagerPart tablayoutPart;

    @Override
    public int getLayoutId() {
        return 2131493056;
    }

    @Override
    public int getTitleId() {
        return 84;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Without arguments the method returns before any title or page is added, so the view
        // shows no tabs.
        if (bundle == null) {
            return;
        }
        String titleList = bundle.getString("titleList");
        Type type = new TypeToken<List<ClassifyInfo>>() {
        }.getType();
        // The TypeToken keeps the generic element type, so Gson builds ClassifyInfo objects rather
        // than untyped maps.
        List<ClassifyInfo> classifyInfos = new Gson().fromJson(titleList, type);
        // getInt yields 0 when "typeIndex" is absent, so the first tab is selected by default.
        int pos = bundle.getInt("typeIndex");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < classifyInfos.size(); i++) {
            titles.add(classifyInfos.get(i).getName());
        }
        // Titles go into the view model before the part is created with that same view model.
        viewModel.getTitles().addAll(titles);
        List<Fragment> fragmentsList = new ArrayList<>();
        for (int i = 0; i < classifyInfos.size(); i++) {
            Bundle argument = new Bundle();
            argument.putString("labelName", classifyInfos.get(i).getName());
            Fragment fragment = new ClassifyHotLableFragment();
            fragment.setArguments(argument);
            fragmentsList.add(fragment);
        }

        TablayoutViewpagerPart part = new TablayoutViewpagerPart<>(context, activity, this, viewModel);
        TransitionTabListener tabStyle = new TransitionTabListener();
        tabStyle.setColors(ContextCompat.getColor(context, 2131099689), ContextCompat.getColor(context, 2131099691));
        // Text size is 16 for the selected tab and 14 for the others.
        tabStyle.setSizes(16.0f, 14.0f);

        // The indicator sits at the bottom of the tab strip and is 2dp tall, converted to pixels
        // by SizeUtils.
        tablayoutPart = part.setTransitionListener(tabStyle)
                .setScrollBar(new TextWidthDrawableBar(context, binding.partTablayoutViewpager.scrollIndicator,
                        2131231586,
                        ScrollBar.Gravity.BOTTOM, SizeUtils.dp2px(2.0f), 0.5f))
                .setFragments(fragmentsList);
        tablayoutPart.attachBinding(binding.partTablayoutViewpager);

        // Runs after attachBinding, once the pager has been bound to the part holding the new
        // pages, so the index refers to those pages.
        binding.partTablayoutViewpager.contentPager.setCurrentItem(pos);

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }
}
