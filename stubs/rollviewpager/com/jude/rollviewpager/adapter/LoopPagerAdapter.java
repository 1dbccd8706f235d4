// Stand-in for RollViewPager's LoopPagerAdapter (com.jude.rollviewpager.adapter): pages that repeat endlessly.
package com.jude.rollviewpager.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {
    private static final int ROUNDS = 1000;

    public LoopPagerAdapter(RollPagerView viewPager) {
        registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                viewPager.updateHint();
            }
        });
    }

    /** The view of real page position (0 until getRealCount()). */
    public abstract View getView(ViewGroup container, int position);

    protected abstract int getRealCount();

    /** Number of real pages. */
    public final int getPageCount() {
        return getRealCount();
    }

    /** A position in the middle of the rounds, so paging works both ways. */
    public int getStartPosition() {
        int real = getRealCount();
        return real <= 1 ? 0 : real * (ROUNDS / 2);
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * ROUNDS;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
