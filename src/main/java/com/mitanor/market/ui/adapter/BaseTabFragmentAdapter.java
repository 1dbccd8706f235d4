/*
 * Supplies fragments to an indicator-backed view pager from two parallel lists, one fragment and
 * one title per page, and leaves tab views to subclasses. Page count and page lookup both read
 * only the fragment list, so titles must line up with fragments index for index.
 */
package com.mitanor.market.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public abstract class BaseTabFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;
    public final String simpleName;

    public BaseTabFragmentAdapter(FragmentManager fm) {
        super(fm);
        // This constructor leaves both lists unassigned, so a subclass using it must set fragments
        // before the pager asks for a count or a page.
        simpleName = getClass().getSimpleName();
    }

    public BaseTabFragmentAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments, @NonNull List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        simpleName = getClass().getSimpleName();
        // The check runs after assignment, so three fragments with two titles throws here.
        if (titles.size() != this.fragments.size()) {
            throw new IllegalArgumentException("传入的参数不合法");
        }
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
