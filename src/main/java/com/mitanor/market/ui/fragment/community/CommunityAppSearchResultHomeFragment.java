/*
 * Reads the keyword from its own arguments, sets fixed tab titles on the view model, and builds a
 * pager with an app result tab and a simulator result tab. Both tabs get the keyword through
 * buildArgs, and the simulator tab also gets up_classify_id 0. Tab switches go to an optional
 * callback, and the starting tab comes from tab_index in the arguments.
 */
package com.mitanor.market.ui.fragment.community;

import app.simulator.ResultCallback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSearchResultBinding;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows two result tabs, games then simulators, for one search keyword. Each tab is wrapped by
 * ProxyLazyFragment.lazy.
 */
public class CommunityAppSearchResultHomeFragment extends BaseFragment<FragmentSearchResultBinding, BaseTabVM> {

    public TablayoutViewpagerPart<CommunityHomeVM> tabViewpagerPart;
    public ResultCallback<Integer> pageChangeCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    public void setPageChangeCallback(ResultCallback<Integer> pageChangeCallback) {
        this.pageChangeCallback = pageChangeCallback;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // 传递搜索关键字
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("游戏");
        titles.add("模拟器");
        // The title order has to match the order of the fragments list below: the first title
        // labels the app tab and the second labels the simulator tab.
        viewModel.setTitles(titles);
        String keyword = "";
        Bundle baseBundle = getArguments();
        if (baseBundle != null) {
            keyword = baseBundle.getString("search_edit_key");
        }
        // The app tab's bundle carries no tab_index, so its result fragment's type falls back to 0
        // here. CommunityAppSearchHomeFragment passes 1 or 2 instead.
        fragments.add(ProxyLazyFragment.lazy(CommunityAppSearchResultFragment.class, buildArgs(keyword)));
        // A fresh bundle is built so that up_classify_id reaches only the simulator tab.
        Bundle bundle = buildArgs(keyword);
        bundle.putInt("up_classify_id", 0);
        fragments.add(ProxyLazyFragment.lazy(CommunitySimulatorSearchResultFragment.class, bundle));

        tabViewpagerPart = new TablayoutViewpagerPart<>(context, activity, hostFragment, viewModel)
                .setFragments(fragments);
        tabViewpagerPart.createView(binding.clRoot, true);
        tabViewpagerPart.getIndicatorViewPager().setOnIndicatorPageChangeListener((preItem, currentItem) -> onIndicatorPageChange(preItem, currentItem));

        // Here tab_index selects the pager position: 0 is the app tab and 1 is the simulator tab.
        // A missing key gives 0.
        int tabIndex = 0;
        if (baseBundle != null) {
            tabIndex = baseBundle.getInt("tab_index");
        }
        tabViewpagerPart.setCurrentItem(tabIndex);
    }

    @NonNull
    public final Bundle buildArgs(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("search_edit_key", keyword);
        return bundle;
    }

    /**
     * Only the new position is passed on, and only when a callback has been set.
     */
    private void onIndicatorPageChange(int preItem, int currentItem) {
        if (pageChangeCallback != null) {
            pageChangeCallback.onResult(currentItem);
        }
    }
}
