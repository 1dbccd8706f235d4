package com.mitanor.market.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义网格 RecyclerViewItem 分隔线
 */

public class GridHorizontalItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount; // 列数
    public int spacing; // item 的间隔
    public int margin;

    /**
     * 构造方法 创建对象
     *
     * @param spanCount 列数
     * @param margin    边距
     * @param spacing   间隙
     */
    public GridHorizontalItemDecoration(int spanCount, int margin, int spacing) {
        this.spanCount = spanCount;
        this.margin = margin;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取view 在adapter中的位置。
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // This is the number of items in the final group, which may be full. For example, 10 items with
        // spanCount 3 give 1.
        int rightCount = itemCount % spanCount == 0 ? spanCount : itemCount % spanCount;

        // For example, spacing 12 with spanCount 3 gives top gaps of 0, 4 and 8 for indexes 0, 1
        // and 2.
        outRect.top = spacing * (itemPosition % spanCount) / spanCount;

        // The first spanCount items get the outer margin on the left. Items after itemCount - 1 -
        // rightCount get it on the right; with 10 items in groups of 3, that is only position 9.
        if (itemPosition < spanCount) {
            //左侧边距
            outRect.left = margin;
            // 右侧间隔
            outRect.right = spacing / 2;
        } else if (itemPosition > itemCount - 1 - rightCount) {
            outRect.left = spacing / 2;
            //右侧边距
            outRect.right = margin;

        } else {
            outRect.right = spacing / 2;
            outRect.left = spacing / 2;

        }


    }


}
