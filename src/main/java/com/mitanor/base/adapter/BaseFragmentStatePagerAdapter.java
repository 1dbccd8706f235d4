/*
 * Feeds a fragment list and a parallel title list to a ViewPager through
 * FragmentStatePagerAdapter, which removes fragments for out-of-range pages and keeps only their
 * saved state; getItemPosition lets notifyDataSetChanged keep, move or drop pages.
 */
package com.mitanor.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class BaseFragmentStatePagerAdapter<BaseFragment> extends FragmentStatePagerAdapter {
    public final String tag;
    public List<BaseFragment> fragments;
    public List<String> titles;

    public BaseFragmentStatePagerAdapter(@NonNull FragmentManager fragmentManager, int behavior, @NonNull List<BaseFragment> fragments, @NonNull List<String> titles) {
        super(fragmentManager, behavior);
        this.tag = getClass().getSimpleName();
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment no longer in the list reports POSITION_NONE, so the pager destroys its page;
        // a fragment still present reports its new index.
        int index = fragments.indexOf(object);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, every page gets a null title and an error is logged; a non-empty list
        // shorter than fragments makes titles.get throw.
        if (titles == null || titles.size() == 0) {
            LogUtils.eTag(tag, "确认是否绑定TabLayout, 如果绑定了，选项卡的标题不能为空...");
            return null;
        }
        return titles.get(position);
    }

}
