/*
 * Builds a two-tab pager of app search results for one keyword. Tab titles come from a string
 * array loaded into the view model. Both tabs are CommunityAppSearchResultFragment instances that
 * get the same keyword and a tab_index of 1 or 2. Once the view is created, tab switches go to an
 * optional callback, and the starting tab is read from this fragment's own arguments.
 */
package com.mitanor.market.ui.fragment.community;

import app.simulator.ResultCallback;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCommunityTopicSearchResultBinding;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;

import app.indicator.TransitionTabListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityAppSearchHomeFragment extends BaseDownloadFragment<FragmentCommunityTopicSearchResultBinding, CommunityHomeVM> {
    /**
     * Optional listener that gets the new page position on each tab switch. It may stay null, and
     * it is set through setPageChangeCallback.
     */
    public ResultCallback<Integer> pageChangeCallback;
    public TablayoutViewpagerPart<CommunityHomeVM> tabViewpagerPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_topic_search_result;
    }

    @Override
    public int getTitleId() {
        return 48;
    }

    public void setPageChangeCallback(ResultCallback<Integer> callback) {
        this.pageChangeCallback = callback;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // 传递搜索关键字
        List<Fragment> fragments = new ArrayList<>();
        viewModel.loadTitlesFromArray(R.array.str_community_app_search);
        // The keyword starts as an empty string. If arguments exist but lack the key,
        // Bundle.getString returns null, and the children then receive null.
        String keyword = "";
        Bundle baseBundle = getArguments();
        if (baseBundle != null) {
            keyword = baseBundle.getString("search_edit_key");
        }
        Fragment fragment = new CommunityAppSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_edit_key", keyword);
        // The tab_index values passed here are 1 and 2, not the pager positions 0 and 1. The
        // result fragment copies them into its view model type.
        bundle.putInt("tab_index", 1);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        fragment = new CommunityAppSearchResultFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("search_edit_key", keyword);
        bundle2.putInt("tab_index", 2);
        fragment.setArguments(bundle2);
        fragments.add(fragment);

        // The transition listener gets two colors and the text sizes 16 and 14 for the tab states.
        // The fragments must be set before createView builds the pager.
        tabViewpagerPart = new TablayoutViewpagerPart<>(context, activity, hostFragment, viewModel)
            .setTransitionListener(new TransitionTabListener().setColors(ContextCompat.getColor(context, R.color.green_31BC63), ContextCompat.getColor(context, R.color.black_6)).setSizes(16.0F, 14.0F))
            .setFragments(fragments);
        // createView has to run first, because the indicator pager the listener is attached to
        // only exists after it.
        tabViewpagerPart.createView(binding.rootLayout, true);
        tabViewpagerPart.getIndicatorViewPager().setOnIndicatorPageChangeListener((preItem, currentItem) -> onIndicatorPageChange(preItem, currentItem));

        // This is a zero-based pager position. Bundle.getInt returns 0 when the key is absent, so
        // the first tab is the default, and a caller value of 1 opens the second tab.
        int tabIndex = 0;
        if (baseBundle != null) {
            tabIndex = baseBundle.getInt("tab_index");
        }
        tabViewpagerPart.setCurrentItem(tabIndex);
    }

    /**
     * Only currentItem is forwarded; preItem is ignored.
     */
    private void onIndicatorPageChange(int preItem, int currentItem) {
        if (pageChangeCallback != null) {
            pageChangeCallback.onResult(currentItem);
        }
    }

}
