/*
 * Sets only the left and right offsets of grid items by adapter position: the first spanCount
 * positions get the edge margin on the left, positions in the last row get it on the right, and
 * all others get half the gap on each side.
 */
package com.mitanor.market.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{

    private int spanCount;//跨度
    private int edgeSpacing;//边距
    private int spacing;//间距

    public GridSpacingItemDecoration(int spanCount , int edgeSpacing , int spacing ){
        this.spanCount = spanCount;
        this.edgeSpacing = edgeSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        /**
         * 获取当前的position
         */
        int position = parent.getChildAdapterPosition(view);
        //RecyclerView的item总数
        int itemCount = parent.getAdapter().getItemCount();
        int column = position % spanCount;

        //最后一行的item数
        int endRowMod = itemCount % spanCount;
        // A full last row leaves a remainder of zero, so it becomes spanCount. With 10 items and
        // spanCount 4 the last row is positions 8 and 9; with 8 items it is 4 to 7.
        if (endRowMod == 0) {
            endRowMod = spanCount;
        }

        // Tested before the last-row case, so when every item fits in one row all of them take
        // this branch.
        if (position < spanCount) {//第一行
            outRect.left = edgeSpacing;
            outRect.right = spacing/2;
        } else if (position>itemCount-endRowMod-1){//最后一行
            outRect.left = spacing/2;
            outRect.right = edgeSpacing;
        }else{//中间行
            outRect.left = spacing/2;
            outRect.right = spacing/2;
        }
    }
}
