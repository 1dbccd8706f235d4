/*
 * Builds the tabbed search results screen: it reads tab titles from a string array, may add an
 * "UP资源" title, and creates one lazily wrapped child fragment per tab, each given the search
 * keyword from this fragment's arguments. The titles go to the view model and the fragments go to
 * a TablayoutViewpagerPart that renders them into clRoot, so both lists must stay in the same
 * order. The UP tab is added to both lists at position 4, under the same config check.
 */
package com.mitanor.market.ui.fragment.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentSearchResultBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.ui.fragment.community.CommunityTopicSearchPostsFragment;
import com.mitanor.market.ui.fragment.community.CommunityTopicSearchTopicFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameSearchResultFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SearchResultFragment extends BaseFragment<FragmentSearchResultBinding, BaseTabVM> {
    public TablayoutViewpagerPart<BaseTabVM> tabPart;

    @Override
    public void onViewReady() {
        super.onViewReady();

        List<Fragment> fragments = new ArrayList<>();
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list that would reject
        // the insertion below.
        List<String> strings = new ArrayList<>(Arrays.asList(MyApp.getInstance2().getResources().getStringArray(R.array.str_search)));

        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig != null && bfConfig.isUpSearchShow()) {
            // ArrayList.add at index 4 needs the array to hold at least four titles. The title
            // then sits at the same index as SearchUpResFragment, the fifth fragment added below.
            strings.add(4, "UP资源");
        }
        viewModel.setTitles(strings);
        Bundle bundle = getArguments();
        // Stays empty when there are no arguments. If arguments exist but lack the key, getString
        // yields null, and every child receives null.
        String editKey = "";
        if (Objects.nonNull(bundle)) {
            editKey = bundle.getString("search_edit_key");
        }
        // Each buildSearchBundle call makes a fresh Bundle, so the tab_index values put below do
        // not carry over between the posts and topic tabs.
        fragments.add(ProxyLazyFragment.lazy(SearchGameFragment.class, buildSearchBundle(editKey)));
        fragments.add(ProxyLazyFragment.lazy(SimulatorGameSearchResultFragment.class, buildSearchBundle(editKey)));
        Bundle orderBundle = buildSearchBundle(editKey);
        orderBundle.putInt("tab_index", 0);
        fragments.add(ProxyLazyFragment.lazy(CommunityTopicSearchPostsFragment.class, orderBundle));

        Bundle orderBundle2 = buildSearchBundle(editKey);
        orderBundle2.putInt("tab_index", 1);
        fragments.add(ProxyLazyFragment.lazy(CommunityTopicSearchTopicFragment.class, orderBundle2));

        if (bfConfig != null && bfConfig.isUpSearchShow()) {
            // This tab and the two after it reuse orderBundle, so they carry tab_index 0 alongside
            // the keyword.
            fragments.add(ProxyLazyFragment.lazy(SearchUpResFragment.class, orderBundle));
        }

        fragments.add(ProxyLazyFragment.lazy(SearchCollectionFragment.class, orderBundle));
        fragments.add(ProxyLazyFragment.lazy(SearchUserFragment.class, orderBundle));

        // With the config flag off there are six fragments; with it on there are seven.
        tabPart = new TablayoutViewpagerPart<BaseTabVM>(context, activity, hostFragment, viewModel).setFragments(fragments);
        tabPart.createView(binding.clRoot, true);

    }

    @NonNull
    public final Bundle buildSearchBundle(String editKey) {
        Bundle bundle2 = new Bundle();
        bundle2.putString("search_edit_key", editKey);
        return bundle2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public int getTitleId() {
        return 0;
    }
}
