/*
 * Builds the category screen, with two child pages in a ViewPager driven by a TabLayout, a search
 * bar above them and an app bar. The pager adapter gets the titles and page fragments as parallel
 * arrays, and the search bar is filled from a cached hot-keyword list.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.R;
import com.mitanor.market.components.adapter.ListPager;
import com.mitanor.market.mvp.impl.view.fm.type.DevFm;
import com.mitanor.market.mvp.impl.view.fm.type.TypeFm;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.ui.SearchHeaderBar;
import com.mitanor.market.util.Phone;

import java.util.List;

/**
 * 分类页面
 */
public class TypeTabFm extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_type, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Titles and pages are matched by index, so both arrays must keep the same length and
        // order.
        String[] tabTitles = {"游戏分类", "顶尖开发商"};
        Fragment[] fmList = {new TypeFm(), new DevFm()};
        // The child fragment manager is used because the pages live inside this fragment, so their
        // lifecycle follows it.
        ListPager listPager = new ListPager(getChildFragmentManager(), tabTitles, fmList);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.type_tab);
        ViewPager pager = (ViewPager) view.findViewById(R.id.list_pager);

        for (String tabTitle : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        pager.setAdapter(listPager);
        tabLayout.setupWithViewPager(pager);

        SearchHeaderBar searchHeaderBar = (SearchHeaderBar) view.findViewById(R.id.search_bar);
        // The cached value is cast unchecked to a list of strings, so a value of another type
        // fails only when its elements are read.
        searchHeaderBar.setSearchKeywords((List<String>) Cache.getInstance().get(Cache.Key.HotSearchKeywords));

        AppBarLayout appBar = (AppBarLayout) view.findViewById(R.id.app_bar);
        // On API 19 and newer, the app bar is padded down by the status bar height. Older versions
        // get no extra padding.
        if (Build.VERSION.SDK_INT >= 19) {
            int height = Phone.getStatusBarHeight(getActivity());
            appBar.setPadding(0, height, 0, 0);
        }
    }
}
