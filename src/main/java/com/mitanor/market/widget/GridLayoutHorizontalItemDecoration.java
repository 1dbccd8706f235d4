/*
 * Gives each item of a horizontally scrolling grid its left and right insets: outer sides get the
 * edge spacing and sides between neighbours get half the item spacing, so two adjacent halves make
 * one full gap. Both spacings are given in dp and stored as pixels.
 */
package com.mitanor.market.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class GridLayoutHorizontalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Held in pixels after the constructor converts them, and halved with integer division, so 9
     * px becomes 4 px on each side.
     */
    public int itemSpacing;
    public int edgeSpacing;

    public GridLayoutHorizontalItemDecoration(int itemSpacing, int edgeSpacing) {
        this.itemSpacing = SizeUtils.dp2px(itemSpacing);
        this.edgeSpacing = SizeUtils.dp2px(edgeSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 得到当前子条目显示的索引
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // 得到条目总数量
        int adapterCount = parent.getAdapter().getItemCount();

        // 前2个
        if (childAdapterPosition < 2) {
            outRect.left = edgeSpacing;
            outRect.right = itemSpacing / 2;
        }
        // 倒数第二个 可能是单列 可能是双列
        else if (childAdapterPosition == adapterCount - 2) {
            // 双列
            if (childAdapterPosition % 2 == 0) {
                outRect.left = itemSpacing / 2;
                outRect.right = edgeSpacing;
            } else { // 单列
                outRect.left = itemSpacing / 2;
                outRect.right = itemSpacing / 2;
            }
        }
        // 最后一个 不能是 双列
        else if (childAdapterPosition == adapterCount - 1) {
            outRect.left = itemSpacing / 2;
            outRect.right = edgeSpacing;
        } else {
            // 中间的条目
            outRect.left = itemSpacing / 2;
            outRect.right = itemSpacing / 2;
        }
    }
}
