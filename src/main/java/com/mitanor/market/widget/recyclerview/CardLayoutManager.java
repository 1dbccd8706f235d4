/*
 * Lays out the last maxCount adapter items as a stack of cards. Each card is horizontally centred
 * at the top of the RecyclerView and then offset by view translation rather than by layout bounds.
 * Cards are added from older to newer, so the newest item is drawn last, on top, with no shift,
 * and each older card moves a further transX right and transY down.
 */
package com.mitanor.market.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    public static final String TAG = "CardLayoutManager";
    public static final int defaultMaxCount = 4;
    /**
     * Converted from dp once, when the class loads, and used as the default for both transX and
     * transY.
     */
    public static final float defaultOffset = SizeUtils.dp2px(10.0F);
    // 缩放比率
    public static final float defaultScale = 0.05f;
    public int maxCount;
    public float transX;
    public float transY;
    public float scale;


    public CardLayoutManager() {
        this(defaultMaxCount);
    }

    public CardLayoutManager(int maxCount) {
        this(maxCount, defaultOffset);
    }

    public CardLayoutManager(int maxCount, float transX) {
        this(maxCount, transX, defaultOffset);
    }

    public CardLayoutManager(int maxCount, float transX, float transY) {
        this(maxCount, transX, transY, defaultScale);
    }

    public CardLayoutManager(int maxCount, float transX, float transY, float scale) {
        this.maxCount = maxCount;
        this.transX = transX;
        this.transY = transY;
        this.scale = scale;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Every pass removes all current children into the scrap so the stack is rebuilt from
        // scratch.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // Starts at the first item of the visible stack: 10 items with maxCount 4 lays out
        // positions 6 to 9, and 2 items lays out 0 to 1.
        for (int i = itemCount - maxCount < 0 ? 0 : itemCount - maxCount; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int l = (int) ((getWidth() - width) / 2f);
            getHeight();
            int position = itemCount - 1 - i;
            // the bottom-most card takes the same offset as the one above it
            if (position == maxCount - 1) {
                position = position - 1;
            }
            // All cards share one layout rectangle; the translations that follow move only their
            // drawing.
            layoutDecoratedWithMargins(view, l, 0, l + width, height);
            view.setTranslationX(transX * position);
            view.setTranslationY(transY * position);
        }
    }

    public float getTransX() {
        return transX;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public float getScale() {
        return scale;
    }

    public float getTransY() {
        return transY;
    }
}
