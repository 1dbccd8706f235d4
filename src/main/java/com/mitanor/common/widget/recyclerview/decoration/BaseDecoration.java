package com.mitanor.common.widget.recyclerview.decoration;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import app.ui.list.IndexedCallback;

/**
 * Base of the sticky group decorations. Items are grouped by getGroupName; the first line of a
 * group gets groupHeight above it for the bar, other items get a divider of height pixels.
 * Positions count from the first item after headerCount list headers.
 */
public abstract class BaseDecoration extends RecyclerView.ItemDecoration {
    @ColorInt
    public int backgroundColor = Color.parseColor("#48BDFF");
    public int groupHeight = 120;
    /** Divider between items of one group: height, colour and paint. */
    public int height = 0;
    @ColorInt
    public int headerColor = Color.parseColor("#CCCCCC");
    public Paint headerPaint = new Paint();
    public int headerCount;
    /** Told (position, -1) when a drawn group bar is tapped. */
    public IndexedCallback onGroupClickListener;
    /** Bars drawn in the last pass, by real position; subclasses fill it in onDrawOver. */
    public Map<Integer, ClickInfo> clickInfos = new HashMap<>();
    public GridLayoutManager gridLayoutManager;
    public GestureDetector gestureDetector;

    public BaseDecoration() {
        headerPaint.setColor(headerColor);
    }

    public abstract String getGroupName(int position);

    public void setOnGroupClickListener(IndexedCallback listener) {
        onGroupClickListener = listener;
    }

    public void bindGridLayoutManager(RecyclerView recyclerView, GridLayoutManager manager) {
        gridLayoutManager = manager;
        recyclerView.invalidateItemDecorations();
    }

    public int getRealPosition(int position) {
        return position - headerCount;
    }

    public boolean isFirstInGroup(int realPosition) {
        if (realPosition < 0) return false;
        if (realPosition == 0) return true;
        return !TextUtils.equals(getGroupName(realPosition - 1), getGroupName(realPosition));
    }

    public boolean isFirstInRecyclerView(int realPosition, int index) {
        return realPosition >= 0 && index == 0;
    }

    /** Index of realPosition within its group. */
    public int indexInGroup(int realPosition) {
        int start = realPosition;
        while (start > 0 && !isFirstInGroup(start)) start--;
        return realPosition - start;
    }

    public boolean isFirstLineInGroup(int realPosition) {
        if (gridLayoutManager == null) return isFirstInGroup(realPosition);
        return realPosition >= 0 && indexInGroup(realPosition) < gridLayoutManager.getSpanCount();
    }

    public boolean isLastLineInGroup(RecyclerView parent, int realPosition) {
        if (realPosition < 0) return true;
        int step = 1;
        if (gridLayoutManager != null) {
            int span = gridLayoutManager.getSpanCount();
            step = span - indexInGroup(realPosition) % span;
        }
        String next = getGroupName(realPosition + step);
        return next == null || !TextUtils.equals(getGroupName(realPosition), next);
    }

    public void drawDivider(Canvas c, RecyclerView parent, View child, int realPosition, int left, int right) {
        if (height <= 0 || isFirstLineInGroup(realPosition)) return;
        c.drawRect(left, child.getTop() - height, right, child.getTop(), headerPaint);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int realPosition = getRealPosition(parent.getChildAdapterPosition(view));
        if (realPosition < 0) return;
        outRect.top = isFirstLineInGroup(realPosition) ? groupHeight : height;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        clickInfos.clear();
        if (gestureDetector == null && onGroupClickListener != null) {
            gestureDetector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return onGroupTap((int) e.getY());
                }
            });
            parent.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        }
    }

    public boolean onGroupTap(int y) {
        for (Map.Entry<Integer, ClickInfo> entry : clickInfos.entrySet()) {
            int bottom = entry.getValue().bottom;
            if (y <= bottom && y >= bottom - groupHeight) {
                onGroupClickListener.onRangeChanged(entry.getKey(), -1);
                return true;
            }
        }
        return false;
    }
}
