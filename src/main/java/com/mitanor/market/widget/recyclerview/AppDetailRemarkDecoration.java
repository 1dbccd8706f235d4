/*
 * Gives each RecyclerView item a margin of dividerHeight on the left and right and one and a half
 * times that below; only the item at layout position 0 also gets dividerHeight above, so the gap
 * above the first item matches the side margins.
 */
package com.mitanor.market.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import annotation.NotNull;

public class AppDetailRemarkDecoration extends RecyclerView.ItemDecoration {
    public int dividerHeight;

    public AppDetailRemarkDecoration(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
                               @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        Objects.requireNonNull(parent.getLayoutManager()).getItemCount();
        int left = dividerHeight;
        int top = 0;
        int right = dividerHeight;
        // With dividerHeight 10 the bottom is 15.0; an odd value such as 7 gives 10.5, which the
        // cast in the set call truncates to 10.
        float bottom = 1.5f * dividerHeight;
        if (position == 0) {
            top = dividerHeight;
        }
        outRect.set(left, top, right, (int) bottom);
    }
}
