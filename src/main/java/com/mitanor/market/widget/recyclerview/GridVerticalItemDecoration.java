/*
 * Sets equal gaps between the cells of a vertical grid by splitting spacing between neighbouring
 * columns, with outer gaps as well when includeEdge is set.
 */
package com.mitanor.market.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义网格 RecyclerViewItem 分隔线
 */

public class GridVerticalItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount; // 列数
    public int spacing; // item 的间隔
    public boolean includeEdge; // item是否包含边缘

    /**
     * 构造方法 创建对象
     *
     * @param spanCount   列数
     * @param spacing     间隙
     * @param includeEdge 是否包含边缘
     */
    public GridVerticalItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取view 在adapter中的位置。
        int itemPosition = parent.getChildAdapterPosition(view);
        // 所在列
        int leftCount = itemPosition % spanCount;

        if (includeEdge) {
            // With spacing 30 and 3 columns, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
            // 20, 30. Each inner gap is then 30, and the edges are 30.
            outRect.left = spacing - spacing * leftCount / spanCount;
            outRect.right = spacing * (leftCount + 1) / spanCount;

            if (itemPosition < spanCount) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;


        } else {
            // The same numbers without edges give left 0, 10, 20 and right 20, 10, 0, so inner
            // gaps are 30 and the outer edges 0.
            outRect.left = spacing * leftCount / spanCount;
            outRect.right = spacing - spacing * (leftCount + 1) / spanCount;
            // Every row except the first gets spacing above it.
            if (itemPosition > spanCount - 1) {
                outRect.top = spacing;
            }

        }


    }
}
