/*
 * Ties a floating action button to vertical nested scrolling in its CoordinatorLayout: scrolling
 * content down hides the button and scrolling up shows it again. onStartNestedScroll accepts every
 * vertical scroll, so the coordinator then sends onNestedScroll here, where the sign of dyConsumed
 * decides visibility.
 */
package com.mitanor.market.widget.behavior;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FatScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to build the behavior when
     * it is declared in layout XML.
     */
    public FatScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Returning true for vertical scrolls is what makes onNestedScroll get called. Other axes
        // defer to the base behavior.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child,
                directTargetChild, target, nestedScrollAxes);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               FloatingActionButton fab, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        // The base handling runs first. Hiding uses INVISIBLE, not GONE, because CoordinatorLayout
        // skips GONE children when it sends nested scrolls, and then the button could never
        // reappear. For example, dyConsumed 12 while visible hides it, dyConsumed -8 while hidden
        // calls show(), and 0 changes nothing.
        super.onNestedScroll(coordinatorLayout, fab, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed);
        // FAB在下滚动时隐藏，向上滚动时显示
        if (dyConsumed > 0 && fab.getVisibility() == View.VISIBLE) {
            // User scrolled down and the FAB is currently visible -> hide the FAB
            fab.setVisibility(View.INVISIBLE);
        } else if (dyConsumed < 0 && fab.getVisibility() != View.VISIBLE) {
            // User scrolled up and the FAB is currently not visible -> show the FAB
            fab.show();
        }
    }
}
