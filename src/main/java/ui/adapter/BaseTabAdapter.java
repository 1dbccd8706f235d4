/*
 * Base pager adapter for a tab indicator that keeps one fragment and one title per page and pairs
 * them by index. Subclasses supply the tab views.
 */
package ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * 说明:tablayout 标题适配器
 */

public abstract class BaseTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;
    public final String tag = getClass().getSimpleName();

    /**
     * Leaves both lists null, so they must be assigned before the pager asks for a count.
     */
    public BaseTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public BaseTabAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments, @NonNull List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        // Lists of different lengths are rejected, since getCount uses the fragment count while
        // subclasses read titles at the same positions.
        if (titles.size() != this.fragments.size()) {
            throw new IllegalArgumentException("传入的参数不合法");
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
