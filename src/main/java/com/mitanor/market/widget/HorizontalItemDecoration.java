/*
 * Spaces the items of a horizontal list: the first item gets the end margin on its left, the last
 * gets it on its right, and each gap between neighbours is split in half across the two items.
 */
package com.mitanor.market.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 横向排列
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 首尾两端边距
     */
    private int edgeSpacing;

    /**
     * 水平方向边距
     */
    private int spacing;

    private boolean enabled;

    /**
     * The gap comes first and the end margin second. For example, (25, 20) gives spacing 25 and
     * edgeSpacing 20, both converted from dp to pixels.
     */
    public HorizontalItemDecoration(int spacing, int edgeSpacing) {
        this.spacing = SizeUtils.dp2px(spacing);
        this.edgeSpacing = SizeUtils.dp2px(edgeSpacing);
    }

    /**
     * 设置每个rect所占的范围
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // A single item matches position 0 first, so its right side gets half the gap instead of
        // the end margin. Halving truncates: a 69 px spacing leaves 34 px per side, a 68 px gap.
        if (position == 0) {
            outRect.left = edgeSpacing;
            outRect.right = spacing / 2;
        } else if (position == (itemCount - 1)) {
            outRect.left = spacing / 2;
            outRect.right = edgeSpacing;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}
