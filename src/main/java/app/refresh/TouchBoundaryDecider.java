/*
 * Decides whether a view can be swiped left or right. It hands the question to delegate when one
 * is set, and otherwise asks the refresh library's load-more and refresh checks using the last
 * touch point.
 */
package app.refresh;

import android.graphics.PointF;
import android.view.View;

import app.refresh2.SwipeChecker;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 判断控件是否可以滑动。未设置delegate时根据触摸点判断。
 */
public class TouchBoundaryDecider implements SwipeChecker {

	/**
	 * 传给{@link SwipeUtils#canSwipeLeft}的开关
	 */
	public boolean checkAll = true;

	/**
	 * 上次触摸的点
	 */
	public PointF touchPoint;

	/**
	 * 如果设置则由它决定是否可以滑动。
	 */
	public SwipeChecker delegate;

	@Override
	public boolean canSwipeLeft(View target) {
		if (delegate != null) {
			return delegate.canSwipeLeft(target);
		}
		// checkAll is passed only on this left-swipe path.
		return SmartUtil.canLoadMore(target, touchPoint, checkAll);
	}

	@Override
	public boolean canSwipeRight(View target) {
		if (delegate != null) {
			return delegate.canSwipeRight(target);
		}
		return SmartUtil.canRefresh(target, touchPoint);
	}
}
