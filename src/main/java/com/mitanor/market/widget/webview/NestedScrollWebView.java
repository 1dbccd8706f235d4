/*
 * A WebView acting as a nested-scrolling child: every NestedScrollingChild method delegates to a
 * NestedScrollingChildHelper that each constructor creates and enables through initHelper.
 * onTouchEvent starts a nested scroll on down, offers each move's vertical delta to the parent
 * before and after computing its own scroll, and stops on up, cancel or a second pointer. lastY
 * and nestedOffsetY carry state between the events of one gesture.
 */
package com.mitanor.market.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * 功能：支持NestedScroll的WebView
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    public static final String TAG = NestedScrollWebView.class.getSimpleName();

    public NestedScrollingChildHelper childHelper;

    /**
     * lastY is the last touch Y corrected for how far the view has moved in the window;
     * nestedOffsetY sums those window shifts since the last down.
     */
    public int lastY;
    public int nestedOffsetY;
    /**
     * Reused output arrays filled by the helper; index 1 holds the vertical value.
     */
    public final int[] offsetInWindow = new int[2];
    public final int[] consumed = new int[2];

    public NestedScrollWebView(Context context) {
        super(context);
        initHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHelper();
    }

    public final void initHelper() {
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue = false;
        // The copy gets the window offsets and goes to the WebView on move.
        // Recycled before returning.
        MotionEvent retMotionEvent = MotionEvent.obtain(event);

        final int action = MotionEventCompat.getActionMasked(event);

        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }

        int y = (int) event.getY();
        event.offsetLocation(0, nestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_HORIZONTAL | ViewCompat.SCROLL_AXIS_VERTICAL);
                returnValue = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, e.g. lastY 500 and y 480 give deltaY 20.
                int deltaY = lastY - y;

                if (dispatchNestedPreScroll(0, deltaY, consumed, offsetInWindow)) {
                    // If the parent consumed 15 of those 20, 5 remain for this view.
                    deltaY -= consumed[1];
                    retMotionEvent.offsetLocation(0, offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];
                }

                final int oldY = getScrollY();
                // The view itself moved by offsetInWindow[1], so subtracting it keeps the next
                // delta relative to the content rather than the screen.
                lastY = y - offsetInWindow[1];

                // Scroll is clamped at the top: with oldY 0 and deltaY -30, newScollY is 0, so
                // nothing is reported consumed and all -30 goes to the parent as unconsumed.
                final int newScollY = Math.max(0, oldY + deltaY);

                deltaY -= newScollY - oldY;

                if (dispatchNestedScroll(0, newScollY - oldY, 0, deltaY, offsetInWindow)) {
                    lastY = lastY - offsetInWindow[1];
                    retMotionEvent.offsetLocation(0, offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];
                }

                // The WebView gets the move only when the array values show the parent took
                // nothing and the view did not shift.
                if (consumed[1] == 0 && offsetInWindow[1] == 0) {
                    returnValue = super.onTouchEvent(retMotionEvent);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Ending the nested scroll on up, cancel or a second pointer going down releases
                // the parent before the WebView handles the event.
                stopNestedScroll();
                returnValue = super.onTouchEvent(event);
                break;
        }
        retMotionEvent.recycle();
        return returnValue;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
