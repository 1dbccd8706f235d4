/*
 * Feeds a fixed list of tabs to a ViewPager. The titles array sets the page count, each page's
 * title and each page's item id, and subclasses supply the fragment for each position.
 */
package tac.android.base.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class TabPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private boolean hideTitles;

    public TabPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    public TabPagerAdapter(FragmentManager fm, String[] titles, boolean hideTitles) {
        super(fm);
        this.hideTitles = hideTitles;
        this.titles = titles;
    }

    @Override
    public long getItemId(int position) {
        // The id is the title's hash, so two tabs with equal titles get the same id.
        return titles[position].hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are hidden, the tab strip gets null instead of the text.
        return hideTitles ? null : titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
