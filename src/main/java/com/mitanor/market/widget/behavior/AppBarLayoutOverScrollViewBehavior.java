/*
 * Lets an AppBarLayout be stretched past its laid-out height by a nested scroll. When the scroll
 * target drags down with the bar fully expanded, or up while the bar is still stretched,
 * onNestedPreScroll sends the step to applyOverScroll. That method scales the cover view and moves
 * the bar's bottom and the tagged content view together. onLayoutChild finds the content and cover
 * views and records their heights through initSizes; until the cover view is found, every step
 * goes to the default handling. When the nested scroll stops, restoreOverScroll returns everything
 * to rest: animated over 200 ms, or at once if a fast fling cleared scrollStarted.
 */
package com.mitanor.market.widget.behavior;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mitanor.market.R;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {
  public static final String DETAIL_TAG = "detail";
  /**
   * Pull distance in pixels at which the cover's scale reaches its cap of 2, since scale is 1 plus
   * the distance divided by this value.
   */
  public static final float MAX_OVER_SCROLL = 500;
  /**
   * Set while the restore animation runs; until onAnimationEnd clears it, restoreOverScroll
   * returns early and onNestedPreScroll passes every step to the default handling.
   */
  public boolean animating = false;
  /**
   * Set at each nested scroll start and cleared by a fast fling; it decides whether
   * restoreOverScroll animates or snaps back.
   */
  public boolean scrollStarted;
  public int coverHeight;
  public int appBarHeight;
  public int contentHeight;
  /**
   * Bar bottom reached by the last over-scroll step; the restore animation interpolates from here
   * down to appBarHeight.
   */
  public int currentBottom;
  public float scale, overScrollDistance;
  public View coverView;
  public ViewGroup contentView;

  public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void applyAnimationFrame(AppBarLayout abl,
      ValueAnimator animation) {
    float val = (float) animation.getAnimatedValue();
    coverView.setScaleX(val);
    coverView.setScaleY(val);
    // Bar bottom and content view follow the animated fraction linearly, while the cover scale
    // follows the animated value; for example, currentBottom 700, appBarHeight 600 and fraction
    // 0.5 give a bottom of 650 and a content top of 650 minus contentHeight.
    abl.setBottom((int) (currentBottom - (currentBottom - appBarHeight) * animation.getAnimatedFraction()));
    contentView.setTop((int) (currentBottom - (currentBottom - appBarHeight) * animation.getAnimatedFraction() - contentHeight));
    contentView.setBottom((int) (currentBottom - (currentBottom - appBarHeight) * animation.getAnimatedFraction()));
  }

  public final void restoreOverScroll(final AppBarLayout abl) {
    if (animating) {
      return;
    }

    if (this.overScrollDistance > 0) {
      this.animating = true;
      // Reset at once so the next pull accumulates from zero.
      this.overScrollDistance = 0;
      if (this.scrollStarted) {
        ValueAnimator va = ValueAnimator.ofFloat(scale, 1).setDuration(200);
        va.addUpdateListener(animation -> applyAnimationFrame(abl, animation));

        va.addListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {

          }

          @Override
          public void onAnimationEnd(Animator animator) {
            coverView.setScaleX(1);
            coverView.setScaleY(1);
            abl.setBottom(appBarHeight);
            contentView.setTop(appBarHeight - contentHeight);
            animating = false;
          }

          @Override
          public void onAnimationCancel(Animator animation) {

          }

          @Override
          public void onAnimationRepeat(Animator animation) {

          }
        });
        va.start();
      } else {
        coverView.setScaleX(1);
        coverView.setScaleY(1);
        abl.setBottom(appBarHeight);
        contentView.setTop(appBarHeight - contentHeight);
        contentView.setBottom(appBarHeight);
        animating = false;
      }
    }
  }

  public final void applyOverScroll(AppBarLayout abl, View target, int dy) {
    // dy < 0 when pulling down, so the distance grows. It is kept between 0 and MAX_OVER_SCROLL;
    // max(1f, ...) keeps the cover from shrinking below 1.
    overScrollDistance += -dy;
    overScrollDistance = Math.max(0, Math.min(overScrollDistance, MAX_OVER_SCROLL));
    scale = Math.max(1f, 1 + overScrollDistance / MAX_OVER_SCROLL);

    coverView.setScaleX(scale);
    coverView.setScaleY(scale);
    // The bar grows by half the cover height times the extra scale: coverHeight 400 and
    // overScrollDistance 250 give scale 1.5 and a currentBottom of appBarHeight plus 100.
    currentBottom = appBarHeight + (int) ((coverHeight / 2) * (scale - 1));
    abl.setBottom(currentBottom);
    // Holds the scrolling target at its top while the bar stretches.
    target.setScrollY(0);

    // 保证覆盖layout的同步
    contentView.setTop(currentBottom - contentHeight);
    contentView.setBottom(currentBottom);
  }

  @Override
  public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout,
      AppBarLayout child, View target, float velocityX, float velocityY) {
    //快速滑动时，停止后直接复位，不做回弹动画
    if (velocityY > 100) {
      scrollStarted = false;
    }
    return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
  }

  public final void initSizes(AppBarLayout abl) {
    // Lets the scaled cover draw beyond the bar's bounds; the heights read here must come from a
    // completed layout, which is why onLayoutChild calls this after the default layout.
    abl.setClipChildren(false);
    appBarHeight = abl.getHeight();
    coverHeight = coverView.getHeight();
    contentHeight = contentView.getHeight();
  }

  @Override
  public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppBarLayout child,
      @NonNull View directTargetChild,
      @NonNull View target, int axes, int type) {
    super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type);
  }

  @Override
  public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl,
      int layoutDirection) {
    boolean ret = super.onLayoutChild(parent, abl, layoutDirection);
    // Both lookups repeat on each layout until the views exist; initSizes runs once, when the
    // cover view is first found.
    if (contentView == null) {
      contentView = parent.findViewWithTag(DETAIL_TAG);
    }

    if (coverView == null) {
      coverView = parent.findViewById(R.id.idIvCover);
      if (coverView != null) {
        initSizes(abl);
      }
    }
    return ret;
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
      View target, int dx, int dy,
      int[] consumed, int type) {
    //当向下滚动时如果头部已经完全展开则执行缩放的效果
    //当向上滚动时头部缩小到原有大小时进行正常滚动

    //当手指向下滑动:dy< 0，
    //当手指向上滑动:dy> 0，
    if (!animating && this.coverView != null &&
        //判断是上滑还是下划
        (//如果dy < 0，则是头部下拉：头部底部不低于appBarHeight时执行缩放
           (dy < 0 && child.getBottom() >= appBarHeight)
               //如果dy > 0，则是头部上移：头部仍大于原有高度时先缩小，缩小到原有大小后再正常滚动
               || (dy > 0 && child.getBottom() > appBarHeight))) {
      applyOverScroll(child, target, dy);
    } else {
      super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout,
      @NonNull AppBarLayout child,
      View target, int dxConsumed, int dyConsumed,
      int dxUnconsumed, int dyUnconsumed,
      int type,
      @NonNull int[] consumed) {
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
        dyUnconsumed, type, consumed);
  }

  @Override
  public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
      @NonNull View directTargetChild,
      View target, int nestedScrollAxes, int type) {
    this.scrollStarted = true;
    // Nested scrolls from InterceptNestedScrollView are accepted on any axis, and other targets
    // get the default decision; scrollStarted is set either way.
    if (target instanceof InterceptNestedScrollView) {
      return true;
    }
    return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes,
        type);
  }

  @Override
  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target,
      int type) {
    // Runs on every stop; restoreOverScroll does nothing when no over-scroll distance is left.
    restoreOverScroll(abl);
    super.onStopNestedScroll(coordinatorLayout, abl, target, type);
  }
}
