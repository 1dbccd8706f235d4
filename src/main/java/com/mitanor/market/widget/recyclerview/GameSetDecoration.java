/*
 * Computes grid offsets so items in a GridLayoutManager get a full spacing at the outer edges and
 * half a spacing on each side of an inner gap, with three spacings under the last row, and paints
 * bands of the paint colour under and to the right of each attached child. One column per row gets
 * mirrored offsets; which one is tracked in spanColumn and cached per layout position in
 * spanColumns, so getItemOffsets carries state between calls and its result depends on the order
 * items are measured.
 */
package com.mitanor.market.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

/**
 * 网格列表的分隔线与间距
 */
public class GameSetDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "GameDownloadDecoration";
    private Drawable divider;
    private Paint paint;
    //占用的空间高度
    private int spacing;
    // 横向排列或者纵向排列
    private int orientation;
    /**
     * Maps a layout position to the column value it was given on first measurement, so later
     * layout passes reuse the same choice.
     */
    private SparseIntArray spanColumns;
    /**
     * Column whose items get the mirrored offsets. It starts at 1 and is reset by each newly seen
     * full-width item to that item's position modulo spanCount.
     */
    private int spanColumn;

    public GameSetDecoration(Drawable divider, int dividerHeight, int dividerColor,int orientation) {
        this.divider = divider;
        this.spacing = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
        this.orientation =  orientation;
        spanColumn = 1;
        spanColumns = new SparseIntArray();
    }

    /**
     * 底部分割线
     */
    private void drawBottomDivider(Canvas canvas, View view) {
        final int left = view.getLeft();
        final int right = view.getRight();
        canvas.drawRect(left, view.getBottom(), right, view.getBottom() + spacing, paint);
    }

    /**
     * 右侧分隔符
     */
    private void drawRightDivider(Canvas canvas, View view) {
        // The band runs spacing past the child's bottom so it also fills the corner where it meets
        // the bottom band.
        final int left = view.getRight();
        final int right = view.getRight() + spacing;
        canvas.drawRect(left, view.getTop(), right, view.getBottom() + spacing, paint);
    }

    /**
     * 判断是不是每行的最后一个;
     */
    private boolean isLastInLine(GridLayoutManager layoutManager, int childCount, int position) {
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int spanCount = layoutManager.getSpanCount();
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int spanSize = lookup.getSpanSize(position);
        if (orientation == GridLayoutManager.VERTICAL) {
            if (spanIndex + spanSize == spanCount) {
                return true;
            }
        } else {
            boolean b = (float) (childCount - position)/(spanCount * 1F) <= 1;
            if(b){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是最后一行;
     *
     * @param spanCount  跨度大小;
     * @param childCount 子view的数量
     */
    private boolean isInLastRow(int spanCount, int childCount, int position) {
        int lastLineItemCount = childCount % spanCount == 0 ? spanCount : childCount % spanCount;
        return position >= childCount - lastLineItemCount;
    }

    /**
     * 设置每个rect所占的范围
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Other layout managers leave outRect as the superclass call set it.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            //RecyclerView的item总数
            int itemCount = parent.getAdapter().getItemCount();
            //获取跨度数
            int spanCount = layoutManager.getSpanCount();
            int position = parent.getChildAdapterPosition(view);
            int viewPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

            GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
            int left = spacing, right = spacing / 2, top = spacing, bottom = 0;
            int spanSize = lookup.getSpanSize(viewPosition);

            int curSpanColumn = spanColumn;

            // Worked case with spanCount 2 after a full-width header at position 0: spanColumn
            // becomes 0; position 1 gives 1 % 2 = 1, no match, so it keeps left spacing and right
            // spacing / 2; position 2 gives 0, a match, so it gets left spacing / 2 and right
            // spacing. Inner gaps are then spacing / 2 + spacing / 2 and outer edges a full
            // spacing.
            if (spanColumns.indexOfKey(viewPosition) < 0) {
               if(spanSize == spanCount){
                   spanColumn = viewPosition % spanCount;
                   curSpanColumn = spanColumn;
               }
               spanColumns.put(viewPosition,curSpanColumn);
            }else{
               curSpanColumn = spanColumns.get(viewPosition);
            }

            if ((viewPosition % spanCount == curSpanColumn) && spanCount > spanSize) {
                left = spacing / 2;
                right = spacing;
            }
            // A full-width item gets spacing on both sides, since left already defaults to
            // spacing.
            if (spanSize == spanCount) {
                right = spacing;
            }
            // The extra bottom space is 3 × spacing. A multi-column row gives it to every item in
            // the last row.
            if (itemCount > 0) {
                // A full-width item qualifies only when it is the last adapter item.
                if (spanCount == spanSize && viewPosition == itemCount - 1) {
                    bottom = spacing * 3;
                } else if (spanCount > spanSize) {
                    // Rows are matched by span group index, which follows span sizes rather than
                    // position / spanCount.
                    if (lookup.getSpanGroupIndex(viewPosition, spanCount) == lookup.getSpanGroupIndex(itemCount - 1, spanCount)) {
                        bottom = spacing * 3;
                    }
                }
            }
            //间隙大小
            outRect.set(left, top, right, bottom);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the children are drawn, so these bands sit underneath item content.
        c.save();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            drawBottomDivider(c, child);
            drawRightDivider(c, child);
        }
        c.restore();
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
