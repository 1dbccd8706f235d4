/*
 * A horizontal scroll view that reports every change in scroll position to one optional listener,
 * after the base class has handled the change.
 */
package com.mitanor.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableScrollView extends HorizontalScrollView {

    public interface OnScrollListener {
        public void onScrolled(ObservableScrollView view, int x, int y, int oldX, int oldY);
    }

    /**
     * Passes the new offsets and then the old ones, in the order left, top, old left, old top.
     * Nothing is reported while no listener is set.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnScrollListener scrollListener = null;

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setScrollViewListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
