/*
 * Supplies ViewPager2 with pages taken from a fragment list owned by the caller: getItemCount
 * reports the list's size and createFragment returns the element at each position.
 */
package com.mitanor.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BaseFragmentStateAdapter <BaseFragment> extends FragmentStateAdapter {
    public final String tag;
    public List<BaseFragment> fragments;
    public List<String> titles;

    public BaseFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity, @NonNull List<BaseFragment> fragments, @NonNull List<String> titles) {
        super(fragmentActivity);
        this.tag = getClass().getSimpleName();
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Elements are cast because the type parameter is unbounded, so each one must be a
        // Fragment.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
