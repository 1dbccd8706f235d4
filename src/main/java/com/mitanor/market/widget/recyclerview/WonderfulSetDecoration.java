/*
 * Spaces and paints dividers between the items of a staggered grid. getItemOffsets gives every
 * item a top gap, splits the side gaps so that neighbouring columns share a full divider width,
 * and adds an extra bottom gap under items in the last row. onDraw then fills a strip below and to
 * the right of each laid-out child with the solid divider colour. Offsets are only set when the
 * RecyclerView uses a StaggeredGridLayoutManager, while drawing runs for any layout manager.
 */
package com.mitanor.market.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import annotations.NonNull2;

/**
 * 分割Item的线,用于精选合集的Item上的装饰
 */
public class WonderfulSetDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = WonderfulSetDecoration.class.getSimpleName();

    public Drawable dividerDrawable;

    public int dividerSize;

    /**
     * Solid-fill paint in dividerBackColor, used by both draw methods.
     */
    public Paint dividerPaint;

    public int itemCountHint;

    public int sideSpacing;

    public SparseIntArray spanIndexCache;

    public WonderfulSetDecoration(Drawable dividerDrawable, int dividerSize, int dividerBackColor, int sideSpacing) {
        this.dividerDrawable = dividerDrawable;
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerBackColor);
        dividerPaint.setStyle(Paint.Style.FILL);
        this.sideSpacing = sideSpacing;

        itemCountHint = 1;
        spanIndexCache = new SparseIntArray();// 按照指定的顺序为索引维护int集
    }

    @Override
    public void getItemOffsets(@NonNull2 Rect outRect, @NonNull2 View view, @NonNull2 RecyclerView parent, @NonNull2 RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // 判断是否是 StaggeredGridLayoutManager
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();// 列数
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = params.getSpanIndex();// 当前Item的跨度索引
            int right = 0;
            int left = 0;
            // Example with dividerSize 12 and two columns: the right column gets left 6 and right
            // 12, the left column left 12 and right 6, so the gap between them adds up to 12, the
            // same as the outer edges.
            if (spanIndex == spanCount - 1) {// 最右侧 []
                left = dividerSize / spanCount;
                right = dividerSize;
            } else {// 非最右侧
                left = dividerSize;
                right = dividerSize / spanCount;
            }
            // Every item gets a top gap of dividerSize. Items judged to be in the last row also
            // get three times that below them, for example 36 when dividerSize is 12.
            outRect.set(left, dividerSize, right, (isLastRow(spanCount,layoutManager.getItemCount(),params.getViewAdapterPosition()))?dividerSize * 3:0);// 设置 Item 间距
        }
    }

    /**
     * Treats positions as filling rows of spanCount in order. Example: 7 items in 3 columns leave
     * remainder 1, so only position 6 is in the last row; with 6 items the remainder is 0 and
     * positions 3 to 5 count.
     */
    public final boolean isLastRow(int spanCount, int size, int position) {
        int remainder = size % spanCount;
        int lastCount = remainder == 0 ? spanCount : remainder;
        return position >= size - lastCount;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        int childSize = parent.getChildCount();

        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            drawBottomDivider(canvas, child);
            drawRightDivider(canvas, child);
        }

        canvas.restore();
    }

    public final void drawRightDivider(Canvas canvas, View child) {
        int l = child.getRight();
        int t = child.getTop();
        int r = child.getRight() + dividerSize;
        // The strip runs dividerSize past the child's bottom, so it also fills the corner where it
        // meets the bottom strip.
        int b = child.getBottom() + dividerSize;
        canvas.drawRect(l, t, r, b, dividerPaint);
    }

    public final void drawBottomDivider(Canvas canvas, View child) {
        int l = child.getLeft();
        int t = child.getBottom();
        int r = child.getRight();
        int b = child.getBottom() + dividerSize;
        canvas.drawRect(l, t, r, b, dividerPaint);
    }
}
