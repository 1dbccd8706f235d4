/*
 * Spaces out the cells of a GridLayoutManager list and paints the gaps between them.
 * getItemOffsets gives every item a top gap of dividerHeight and splits the side gaps into a full
 * share and a half share, based on a column it works out per position. It also adds a triple
 * bottom gap on the last row. onDraw then fills a strip under and to the right of each attached
 * child with dividerPaint. lastColumn and columnCache carry state between getItemOffsets calls, so
 * the column a position gets depends on which full-span position was measured before it.
 */
package com.mitanor.market.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import annotation.NotNull;

public class CollectionDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "GameDownloadDecoration";

    public Drawable divider;
    public int dividerHeight;
    public Paint dividerPaint;
    public int orientation;

    /**
     * Column recorded by the latest uncached full-span item; narrower items measured after it take
     * this column over.
     */
    public int lastColumn;
    /**
     * Maps a layout position to the column it was first given. No entry is removed anywhere here,
     * so a position keeps that column for the life of the decoration.
     */
    public SparseIntArray columnCache;

    public CollectionDecoration(Drawable divider, int dividerHeight, int dividerColor, int orientation) {
        this.divider = divider;
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);

        this.orientation = orientation;
        lastColumn = 1;
        columnCache = new SparseIntArray();
    }

    /**
     * Vertical grids: true when the item's span reaches the last column, e.g. span index 2 plus
     * size 2 in a 4-span grid gives 4. Otherwise true when the item is one of the last spanCount
     * positions: 10 items, 3 spans and pos 7 give 3/3 = 1, true; pos 6 gives 4/3, false.
     */
    public final boolean isLastInLine(GridLayoutManager layoutManager, int itemCount, int pos) {
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int spanCount = layoutManager.getSpanCount();
        int columnIndex = lookup.getSpanIndex(pos, spanCount);
        int span = lookup.getSpanSize(pos);
        if (orientation == LinearLayoutManager.VERTICAL) {
            return columnIndex + span == spanCount;
        } else {
            return (itemCount - pos) / ((float) spanCount * 1) <= 1f;
        }
    }

    /**
     * 是否是最后一行
     */
    public final boolean isInLastRow(int spanCount, int childCount, int pos) {
        //最后一行itemView的数量
        int lastRowCount = childCount % spanCount;
        //最后一行的起始位置
        int lastRowFirstItemIndex;
        // Example: 10 items in 3 columns leave 1 in the last row, so that row starts at 9; 9 items
        // leave 0 and the row starts at 6. spanCount must be positive, since zero throws
        // ArithmeticException from the remainder.
        if (lastRowCount != 0) {
            lastRowFirstItemIndex = childCount - lastRowCount;
        } else {
            //如果mod出来是0，说明排满了，那么则需要减去spanCount
            lastRowFirstItemIndex = childCount - spanCount;
        }
        return pos >= lastRowFirstItemIndex;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Other layout managers keep the offsets the base call set.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The adapter must be set, because its item count is read without a null check.
        int itemCount = adapter.getItemCount();
        int spanCount = layoutManager.getSpanCount();
        int viewPosition = parent.getChildAdapterPosition(view);
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        // Defaults: a full gap on the left, half a gap on the right and no bottom gap.
        int l = dividerHeight, r = dividerHeight / 2, b = 0;
        int span = lookup.getSpanSize(pos);
        int currentColumn;
        // The column is computed once per layout position, on its first measurement, and is read
        // back from the cache after that.
        if (columnCache.indexOfKey(pos) < 0) {
            if (span == spanCount) {
                //可能发生换行
                currentColumn = pos % spanCount;
                this.lastColumn = currentColumn;
            } else {
                //重用上个行的计算
                currentColumn = lastColumn;
            }
            columnCache.put(pos, currentColumn);
        } else {
            //从缓存中取出
            currentColumn = columnCache.get(pos);
        }
        // Example with spanCount 2 and dividerHeight 20: full-span pos 0 records column 0. pos 1
        // reuses column 0, and since 1 % 2 is 1 it keeps left 20, right 10. pos 2 also reuses
        // column 0, and 2 % 2 is 0, so it swaps to left 10, right 20.
        if (pos % spanCount == currentColumn && spanCount > span) {
            l = dividerHeight / 2;
            r = dividerHeight;
        }
        // A full-span item gets the full gap on both sides.
        if (span == spanCount) {
            r = dividerHeight;
        }

        // The last item gets a triple bottom gap when it is full span. When the items are
        // narrower, every item in the last row gets it.
        if (itemCount > 0) {
            if (spanCount == span && pos == itemCount - 1) {
                b = dividerHeight * 3;
            } else if (spanCount > span && lookup.getSpanGroupIndex(pos, spanCount) == lookup.getSpanGroupIndex(itemCount - 1, spanCount)) {
                b = dividerHeight * 3;
            }
        }
        outRect.set(l, dividerHeight, r, b);
    }

    //onDraw onDrawOver 是在getItemOffsets方法之后执行的

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Brackets the loop with save and restore so the canvas state after drawing matches the
        // state before it.
        c.save();
        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            //循环执行绘制
            View child = parent.getChildAt(index);
            drawBottomDivider(c, child);
            drawRightDivider(c, child);
        }
        c.restore();
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }


    /**
     * Fills a dividerHeight-wide strip against the child's right edge. It runs from the child's
     * top to dividerHeight below its bottom, so it meets the bottom strip at the corner.
     */
    public final void drawRightDivider(Canvas c, View view) {
        int top = view.getTop();
        int left = view.getRight();
        int right = left + dividerHeight;
        int bottom = view.getBottom() + dividerHeight;

        c.drawRect(left, top, right, bottom, dividerPaint);
    }

    /**
     * Fills a strip dividerHeight tall directly under the child, exactly as wide as the child.
     */
    public final void drawBottomDivider(Canvas c, View view) {
        int left = view.getLeft();
        int right = view.getRight();
        int top = view.getBottom();
        int bottom = top + dividerHeight;
        c.drawRect(left, top, right, bottom, dividerPaint);
    }
}
