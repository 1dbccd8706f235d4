/*
 * Hosts a three-tab search result screen for community topics. onViewReady reads the search
 * keyword from the arguments and builds one child fragment per tab, giving each the keyword and
 * its tab index. It then hands the list to a TablayoutViewpagerPart attached to the root layout.
 * Tabs 0 and 2 are CommunityTopicSearchPostsFragment and tab 1 is
 * CommunityTopicSearchTopicFragment, and search() depends on that exact order when it pushes a new
 * keyword to each tab.
 */
package com.mitanor.market.ui.fragment.community;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCommunityTopicSearchResultBinding;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;

import java.util.ArrayList;
import java.util.List;

public class CommunityTopicSearchResultFragment extends BaseDownloadFragment<FragmentCommunityTopicSearchResultBinding, CommunityHomeVM> {

    public TablayoutViewpagerPart<CommunityHomeVM> tabViewpagerPart;

    @Override
    public void onViewReady() {
        super.onViewReady();
        List<Fragment> fragments = new ArrayList<>();
        // Tab titles come from a string array resource and are loaded before the child fragments
        // are assembled.
        viewModel.loadTitlesFromArray(R.array.str_community_topic_search);

        // Stays "" only when there are no arguments; if arguments exist but lack search_edit_key,
        // getString returns null and that null is passed to every tab.
        String key = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            key = arguments.getString("search_edit_key");
        }
        CommunityTopicSearchPostsFragment postsFragment1 = new CommunityTopicSearchPostsFragment();
        Bundle extras1 = new Bundle();
        extras1.putString("search_edit_key", key);
        extras1.putInt("tab_index", 0);
        postsFragment1.setArguments(extras1);
        fragments.add(postsFragment1);

        CommunityTopicSearchTopicFragment postsFragment2 = new CommunityTopicSearchTopicFragment();
        Bundle extras2 = new Bundle();
        extras2.putString("search_edit_key", key);
        extras2.putInt("tab_index", 1);
        postsFragment2.setArguments(extras2);
        fragments.add(postsFragment2);

        CommunityTopicSearchPostsFragment postsFragment3 = new CommunityTopicSearchPostsFragment();
        Bundle extras3 = new Bundle();
        extras3.putString("search_edit_key", key);
        extras3.putInt("tab_index", 2);
        postsFragment3.setArguments(extras3);
        fragments.add(postsFragment3);

        // The part keeps the fragment list, and search() reads the tabs back from it by index
        // instead of holding its own references.
        tabViewpagerPart = new TablayoutViewpagerPart<>(context, activity, hostFragment, viewModel).setFragments(fragments);
        tabViewpagerPart.createView(binding.rootLayout, true);
    }

    /**
     * Sends a new keyword to every tab. tabViewpagerPart is assigned only in onViewReady, so a call
     * before that throws on the null field.
     */
    public void search(String key) {
        for (int i = 0; i < tabViewpagerPart.getFragments().size(); i++) {
            Fragment fragment = tabViewpagerPart.getFragments().get(i);
            if (fragment != null) {
                // Index 1 is the topic tab and every other index is cast to the posts fragment.
                // Adding or reordering tabs in onViewReady must be mirrored here, or the cast
                // throws ClassCastException.
                if (i != 1) {
                    CommunityTopicSearchPostsFragment fmt = (CommunityTopicSearchPostsFragment) fragment;
                    fmt.reloadWithKeyword(key);
                }else {
                    CommunityTopicSearchTopicFragment fmt = (CommunityTopicSearchTopicFragment) fragment;
                    fmt.search(key);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_topic_search_result;
    }

    @Override
    public int getTitleId() {
        return 48;
    }
}
