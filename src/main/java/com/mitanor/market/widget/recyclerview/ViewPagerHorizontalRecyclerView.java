/*
 * A horizontal RecyclerView that decides, gesture by gesture, whether the containers above it may
 * take its touch events. On each press it stops every ancestor below the nearest ViewPager from
 * intercepting. On a move it hands the gesture back if the drag is mostly vertical or pushes past
 * the first or last item, and it hands it back on release or cancel. The layout manager is built
 * in every constructor and must exist before any touch arrives, since dispatchTouchEvent reads its
 * orientation and visible positions.
 */
package com.mitanor.market.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

/**
 * 横向滑动选择ViewPager
 *
 */
public class ViewPagerHorizontalRecyclerView extends RecyclerView {
    public static final String TAG = ViewPagerHorizontalRecyclerView.class.getSimpleName();

    /**
     * Created in initView by every constructor; setOrientation changes it in place, and with a
     * vertical orientation dispatchTouchEvent skips all interception handling.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Coordinates of the last ACTION_DOWN; every move is compared with these, not with the
     * previous move.
     */
    public float startX;
    public float startY;

    public ViewPagerHorizontalRecyclerView(Context context) {
        super(context);
        initView();
    }

    public ViewPagerHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewPagerHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * 设置 ViewPager 以下的各级父容器是否禁止拦截滑动事件
     *
     * @param b true 为禁止拦截滑动事件
     */
    private void setParentIntercept(boolean b) {
        // 逐级向上，直到 ViewPager 为止
        ViewParent viewParent = this;
        // Walks upward from the direct parent and stops at the first ViewPager or when there is no
        // parent, so the ViewPager itself is never called here.
        for (; ; ) {
            viewParent = viewParent.getParent();
            if (!(viewParent instanceof ViewPager) && viewParent != null) {
                viewParent.requestDisallowInterceptTouchEvent(b);
            } else {
                break;
            }
        }
    }

    public final void initView() {
        // 取消 item change 闪烁动画
        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        // Horizontal and not reversed, so position 0 is at the start end that the touch code
        // checks.
        layoutManager = new LinearLayoutManager(getContext(), HORIZONTAL, false);
        setLayoutManager(layoutManager);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (layoutManager.getOrientation() == HORIZONTAL) {// 处理左右滑动
            float x = ev.getX();
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:// 记录首次按下的坐标，并且请求父 viewPager 不要拦截该viewPager对应的页面的滑动事件,就是滑动该recyclerView就不切换 viewPager中对应的页面，否则会切换
                    setParentIntercept(true);
                    startX = x;
                    startY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A positive offsetX means the finger moved left. Once the parents are
                    // released during a move they stay released, because no move sets the flag
                    // back to true; only the next ACTION_DOWN does.
                    float offsetX = startX - x;
                    float offsetY = startY - y;
                    if (Math.abs(offsetY) > Math.abs(offsetX)) {// 上下滑动，处理外部滚动，不处理内部recyclerView滚动
                        setParentIntercept(false);
                    } else {// 左右滑动，处理内部recyclerView滚动
                        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        // Example: 10 items, item 9 fully visible, startX 100, x 60; the finger
                        // moves left past the end, so the ViewPager may take over and turn the
                        // page.
                        if (lastCompletelyVisibleItemPosition == getAdapter().getItemCount() - 1) {// 滑到末尾
                            if (x < startX) {
                                setParentIntercept(false);
                            }
                        }
                        // Mirror case: item 0 is fully visible and the finger moves right, toward
                        // the start.
                        if (firstCompletelyVisibleItemPosition == 0) {//滑倒开始
                            if (x > startX) {
                                setParentIntercept(false);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    try {
                        setParentIntercept(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return super.onInterceptHoverEvent(event);
    }

    /**
     * @param orientation HORIZONTAL VERTICAL 两种对应具体对象 LinearLayout.HORIZONTAL LinearLayout.VERTICAL
     */
    public void setOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
    }
}
