// Stand-in for RollViewPager's RollPagerView (com.jude.rollviewpager): a pager with page dots that can flip pages by itself.
package com.jude.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ShapeHintView;

public class RollPagerView extends FrameLayout {
    private final ViewPager viewPager;
    private ShapeHintView hintView;
    private int playDelay;
    private final Runnable playStep = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            schedulePlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) hintView.setCurrent(realPosition(position));
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) {
            viewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
        }
        updateHint();
        schedulePlay();
    }

    public void setHintView(ShapeHintView view) {
        if (hintView != null) removeView(hintView);
        hintView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            updateHint();
        }
    }

    /** Milliseconds between automatic page flips; 0 stops them. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        schedulePlay();
    }

    /** Re-reads the page count, e.g. after the adapter's data changed. */
    public void updateHint() {
        if (hintView == null) return;
        hintView.setCount(realCount());
        hintView.setCurrent(realPosition(viewPager.getCurrentItem()));
    }

    private int realCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) return 0;
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getPageCount() : adapter.getCount();
    }

    private int realPosition(int position) {
        int count = realCount();
        return count == 0 ? 0 : position % count;
    }

    private void schedulePlay() {
        removeCallbacks(playStep);
        if (playDelay > 0 && isAttachedToWindow()) postDelayed(playStep, playDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playStep);
        super.onDetachedFromWindow();
    }
}
