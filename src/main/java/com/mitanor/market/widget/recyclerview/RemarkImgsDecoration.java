/*
 * Gives grid cells their spacing: with a GridLayoutManager it works out each cell's column and row
 * from its layout position and sets the offsets from spacing.
 */
package com.mitanor.market.widget.recyclerview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class RemarkImgsDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "RemarkImgsDecoration";

    private Drawable divider;

    private int spacing;

    private int columns;

    public RemarkImgsDecoration(Drawable divider, int spacing, int columns) {
        this.divider = divider;
        this.spacing = spacing;
        this.columns = columns;
    }

    /**
     * With this constructor, divider stays null and columns stays 0, so only spacing is set.
     */
    public RemarkImgsDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * 判断是否是最后一行
     *
     * @param spanCount 列数
     * @param childNum  总数
     * @param pos       索引值
     * @return 返回是否在最后一行
     */
    private boolean isLastRow(int spanCount, int childNum, int pos) {
        // Drops the count of items in the final row. Example: spanCount 3, childNum 7 gives 6, so
        // pos 6 is last; childNum 6 gives 3.
        childNum -= childNum % spanCount == 0 ? spanCount : childNum % spanCount;
        return pos >= childNum;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so layouts other than GridLayoutManager get no offsets.
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

            int left = 0, right = 0, bottom = 0, top = 0;

            // With spacing 30 and three columns, offsets are right 20 | left 10, right 10 | left
            // 20, so each gap between columns is 30.
            if (index % spanCount == 0) {//左边
                right = spacing * 2 / 3;
            } else if (index % spanCount == spanCount - 1) {//右边
                left = spacing * 2 / 3;
            } else {//中间
                left = spacing / 3;
                right = spacing / 3;
            }
            // Vertical spacing applies only to three-column grids.
            if (index / spanCount == 0 && spanCount == 3) {//第一行
                bottom = spacing / 2;
            } else if (spanCount == 3) {
                top = spacing / 2;
            }
            outRect.set(left, top, right, bottom);

        }

    }
}
