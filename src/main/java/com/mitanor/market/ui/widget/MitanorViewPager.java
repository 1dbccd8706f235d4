/*
 * ViewPager whose swiping can be switched off: while scanScroll is false it neither intercepts nor
 * handles touches, so touches never turn pages.
 */
package com.mitanor.market.ui.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MitanorViewPager extends ViewPager {

    private boolean scanScroll = true;

    public MitanorViewPager(Context context) {
        super(context);
    }

    public MitanorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isScan) {
        scanScroll = isScan;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // An IllegalArgumentException or ArrayIndexOutOfBoundsException from the superclass is
            // printed, and the touch is then not intercepted.
            return scanScroll && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return false;
    }
}
