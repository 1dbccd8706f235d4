/*
 * Pads a view laid out under an AppBarLayout at the bottom by the distance the bar can still
 * collapse. It updates the padding each time the bar moves and requests layout only when the
 * padding changes.
 */
package com.mitanor.market.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
  public AppBarLayout appBarLayout;

  public final int getScrollOffset(AppBarLayout appBarLayout) {
    // Top runs from 0 down to minus the range: range 300 and top -100 give 200, full expansion
    // gives 300 and full collapse gives 0.
    return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
  }

  @Override
  public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    if (appBarLayout == null) {
      appBarLayout = (AppBarLayout) dependency;
    }

    boolean ret = super.onDependentViewChanged(parent, child, dependency);

    int offset = getScrollOffset(appBarLayout);
    boolean needLayout = offset != child.getPaddingBottom();
    if (needLayout) {
      child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(),
          offset);
      child.requestLayout();
    }

    // Reports a change when the padding moved, even if the default handling reported none.
    return needLayout || ret;
  }

  public FixScrollingFooterBehavior() {
    super();
  }

  public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
