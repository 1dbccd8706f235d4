/*
 * Wraps a 40dp download icon in a frame that can be dragged once a FloatDragListener is set;
 * without a listener it acts as a plain FrameLayout. onInterceptTouchEvent records where the
 * finger went down and leaves the press with the icon. When a move goes past the system touch
 * slop, it takes over the gesture, and later events then reach onTouchEvent, which passes screen
 * coordinates to the listener.
 */
package com.mitanor.market.floating.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 可触达悬浮球
 */
public class DownloadSuspendIconLayout extends FrameLayout {

    @NonNull
    public final DownloadSuspendIconView iconView;
    /**
     * Scaled touch slop in pixels. A finger must move more than this on either axis before a press
     * counts as a drag.
     */
    public final int touchSlop;
    public float downX, downY;
    /**
     * True from the move that crossed the slop until the next ACTION_DOWN. While it is set, every
     * MOVE is intercepted.
     */
    public boolean dragging;
    @Nullable
    public FloatDragListener dragListener;

    public DownloadSuspendIconLayout(@NonNull Context context) {
        this(context, null);
    }

    public DownloadSuspendIconLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadSuspendIconLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        iconView = new DownloadSuspendIconView(context);
        // 文字溢出显示
        iconView.setClipChildren(false);
        // Turning off clipping lets the count badge still draw, since negative margins pull it
        // outside the icon's padding.
        iconView.setClipToPadding(false);
        int iconSize = SizeUtils.dp2px(40.0F);
        LayoutParams iconLParams = new LayoutParams(iconSize, iconSize);
        addView(iconView, iconLParams);
    }

    @NonNull
    public DownloadSuspendIconView getIconView() {
        return iconView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragListener == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下
            dragging = false;
            // 记录按下坐标
            downX = ev.getRawX();
            downY = ev.getRawY();
            return super.onInterceptTouchEvent(ev);
        } else if (!dragging || ev.getAction() != MotionEvent.ACTION_MOVE) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // Example with a slop of 24px: pressing at x=100 and moving to x=130 crosses it
                // (30 > 24), so the gesture is taken from the icon. Moving only to x=120 leaves
                // the gesture with the icon.
                if ((Math.abs(ev.getRawX() - downX) > touchSlop) || (Math.abs(ev.getRawY() - downY) > touchSlop)) {
                    // 移动超过最小滑动间距
                    dragging = true;
                    // 回调开始拖拽中
                    dragListener.onDragStart(this);
                    return true;
                } else {
                    // 未超过，继续传递事件
                    return super.onInterceptTouchEvent(ev);
                }
            } else if (dragging && ev.getAction() == MotionEvent.ACTION_UP) {
                return true;
            } else
                return super.onInterceptTouchEvent(ev);
        }
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (dragListener == null) {
            return super.onTouchEvent(event);
        }
        // Raw screen coordinates are used because they stay steady when the listener moves this
        // view, whereas view-relative ones would shift with it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This runs when no child consumed the press, so onDragStart can fire here as well
                // as from interception.
                dragListener.onDragStart(this);
                break;

            case MotionEvent.ACTION_MOVE:
                dragListener.onDragMove(this, event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
                dragListener.onDragEnd(this, event.getRawX(), event.getRawY());
                break;
            default:
                break;
        }
        // The return value comes from FrameLayout, so whether later events arrive after an
        // unconsumed DOWN depends on whether the view is clickable.
        return super.onTouchEvent(event);
    }

    public void setOnFloatDragListener(FloatDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public interface FloatDragListener {

        void onDragStart(View v);

        void onDragEnd(View v, float x, float y);

        void onDragMove(View v, float x, float y);
    }
}
