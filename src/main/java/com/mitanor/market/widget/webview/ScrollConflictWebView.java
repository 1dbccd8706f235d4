/*
 * A WebView that lets its grandparent scroll only once the page can scroll no further vertically.
 * onOverScrolled records whether the last vertical scroll hit an edge. onTouchEvent reads that
 * flag on each move to decide whether the grandparent may intercept, and every new press clears
 * it.
 */
package com.mitanor.market.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 处理外层滑动容器与 WebView 内部滑动之间的滑动冲突
 * 可在webview内控制
 */
public class ScrollConflictWebView extends WebView {
    public boolean clampedY = false;//标识webView内部的是否滑到头了

    public ScrollConflictWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollConflictWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollConflictWebView(Context context) {
        super(context);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.clampedY = clampedY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // With two or more pointers, such as a pinch, the grandparent is blocked so the WebView
        // keeps the gesture.
        if (ev.getPointerCount() != 1) {
            this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    clampedY = false;
                    this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Blocked while the page can still scroll; released once a scroll has hit the
                    // top or bottom edge.
                    this.getParent().getParent().requestDisallowInterceptTouchEvent(clampedY ? false : true);
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                default:
                    // Release, cancel and every other action give interception back to the
                    // grandparent.
                    this.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
