// Stand-in for ViewPagerIndicator's ScrollIndicatorView (com.shizhefei.view.indicator): a horizontally scrolling row of tabs.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final LinearLayout tabs;
    private final Runnable rebuild = this::rebuildTabs;
    private IndicatorAdapter adapter;
    private ScrollBar scrollBar;
    private OnTransitionListener transitionListener;
    private OnItemSelectedListener itemSelectListener;
    private OnIndicatorItemClickListener itemClickListener;
    private boolean splitAuto = true;
    private int current;
    private int scrollPosition;
    private float scrollOffset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** True: when all tabs fit, they share the width equally. */
    public void setSplitAuto(boolean splitAuto) {
        this.splitAuto = splitAuto;
        requestLayout();
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterObserver(rebuild);
        this.adapter = adapter;
        if (adapter != null) adapter.registerObserver(rebuild);
        rebuildTabs();
    }

    private void rebuildTabs() {
        tabs.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(i, null, tabs);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (current >= count) current = Math.max(0, count - 1);
        scrollPosition = current;
        scrollOffset = 0f;
        applyTransition();
        requestLayout();
    }

    private void select(int index) {
        if (itemClickListener != null && itemClickListener.onItemClick(getItemView(index), index)) return;
        int pre = current;
        setCurrentItem(index, true);
        if (itemSelectListener != null) itemSelectListener.onItemSelected(getItemView(index), index, pre);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabs.getChildAt(i).getLayoutParams();
            lp.width = splitAuto ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = splitAuto ? 1f : 0f;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (splitAuto && tabs.getMeasuredWidth() > getMeasuredWidth()) {
            // Tabs do not fit: fall back to their own widths and scroll.
            for (int i = 0; i < tabs.getChildCount(); i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabs.getChildAt(i).getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.weight = 0f;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return adapter;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (item < 0 || item >= tabs.getChildCount()) return;
        current = item;
        scrollPosition = item;
        scrollOffset = 0f;
        applyTransition();
        View tab = tabs.getChildAt(item);
        int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
        if (anim) smoothScrollTo(x, 0);
        else scrollTo(x, 0);
        invalidate();
    }

    @Override
    public int getCurrentItem() {
        return current;
    }

    @Override
    public View getItemView(int item) {
        return item >= 0 && item < tabs.getChildCount() ? tabs.getChildAt(item) : null;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        transitionListener = listener;
        applyTransition();
    }

    @Override
    public OnTransitionListener getOnTransitionListener() {
        return transitionListener;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        itemSelectListener = listener;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (scrollBar != null) scrollBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
        applyTransition();
        invalidate();
    }

    /** Tells the transition listener how selected each tab is right now. */
    private void applyTransition() {
        if (transitionListener == null) return;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            float percent = 0f;
            if (i == scrollPosition) percent = 1f - scrollOffset;
            else if (i == scrollPosition + 1) percent = scrollOffset;
            transitionListener.onTransition(tabs.getChildAt(i), i, percent);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        boolean behind = scrollBar != null && scrollBar.getGravity() == ScrollBar.Gravity.CENTENT_BACKGROUND;
        if (behind) drawBar(canvas);
        super.dispatchDraw(canvas);
        if (!behind) drawBar(canvas);
    }

    /** Draws the bar between the current tab and the next one, by how far the pager has scrolled. */
    private void drawBar(Canvas canvas) {
        View tab = getItemView(scrollPosition);
        if (scrollBar == null || tab == null) return;
        View next = getItemView(scrollPosition + 1);
        float left = tab.getLeft();
        float tabWidth = tab.getWidth();
        if (next != null) {
            left += (next.getLeft() - tab.getLeft()) * scrollOffset;
            tabWidth += (next.getWidth() - tab.getWidth()) * scrollOffset;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int barWidth = scrollBar.getWidth((int) tabWidth);
        int barHeight = scrollBar.getHeight(height);
        View slide = scrollBar.getSlideView();
        slide.measure(MeasureSpec.makeMeasureSpec(barWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
        slide.layout(0, 0, barWidth, barHeight);
        float top = scrollBar.getGravity() == ScrollBar.Gravity.BOTTOM
                ? getHeight() - getPaddingBottom() - barHeight
                : getPaddingTop() + (height - barHeight) / 2f;
        int save = canvas.save();
        canvas.translate(getPaddingLeft() + left + (tabWidth - barWidth) / 2f, top);
        slide.draw(canvas);
        canvas.restoreToCount(save);
    }
}
