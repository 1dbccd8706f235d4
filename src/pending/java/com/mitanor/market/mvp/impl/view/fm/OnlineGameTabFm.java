/*
 * Shows three app-list pages in a ViewPager, with a TabLayout whose tabs are linked to the pager.
 * onCreateView inflates the layout and binds the view fields. onViewCreated then builds the pager
 * adapter, links the tabs and moves to the remembered page index. selectPage may be called before
 * the view exists or while it is shown; it stores the index and moves the pager only when it is
 * bound. onDestroyView unbinds, which nulls the view fields again.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.conf.Define;
import com.mitanor.market.ui.SearchHeaderBar;

import unnamed.AppListFragment;
import com.mitanor.market.util.Phone;
import unnamed.PageSelectable;
import unnamed.TitledPagerAdapter;

/**
 * 联网游戏页面
 */

public class OnlineGameTabFm extends Fragment implements PageSelectable {

    @Bind(R.id.search_bar)
    SearchHeaderBar searchBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.type_tab)
    TabLayout typeTab;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.app_list_pager)
    ViewPager appListPager;

    /**
     * Last page index passed to selectPage, 0 by default. Keeping it lets a selection made before
     * the view exists take effect when onViewCreated calls setCurrentItem.
     */
    private int currentPage = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_online_game, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Titles and fragments are handed to the adapter as parallel arrays, so titles[i] labels
        // fragments[i].
        String[] titles = Define.getOnlineGameTitles();
        Fragment[] fragments = new Fragment[]{
                new AppListFragment(10).toFragment(),
                new AppListFragment(11).toFragment(),
                new AppListFragment(12).toFragment()
        };

        // The child fragment manager makes the three page fragments children of this fragment, so
        // they live and die with it.
        TitledPagerAdapter adapter = new TitledPagerAdapter(getChildFragmentManager(), titles, fragments);
        appListPager.setAdapter(adapter);
        // setupWithViewPager takes its tabs from the adapter's page titles, so it has to run after
        // setAdapter.
        typeTab.setupWithViewPager(appListPager);
        appListPager.setCurrentItem(currentPage);
        // On API 19 and above, the status bar height is added as top padding, so the app bar's
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            int h = Phone.getStatusBarHeight(getActivity());
            appBar.setPadding(0, h, 0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void selectPage(int pos) {
        currentPage = pos;
        // The pager is null before onCreateView and after unbind; in that case the index is only
        // stored, for onViewCreated to apply.
        if (appListPager != null) {
            appListPager.setCurrentItem(pos);
        }
    }
}
