/*
 * Spaces items of a RecyclerView so that a dividerHeight gap sits between neighbours and after the
 * last item, with none before the first item and none above or below any item. The item count is
 * read from the layout manager on every offset query.
 */
package com.mitanor.market.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import annotation.NotNull;

public class AppTypeDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = "AppTypeDecoration";
    public int dividerHeight;

    public AppTypeDecoration(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
                               @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int itemCount = Objects.requireNonNull(parent.getLayoutManager()).getItemCount();
        int top = 0;
        int bottom = 0;
        // With three items and dividerHeight 8, positions 0, 1 and 2 get left offsets 0, 8 and 8,
        // and only position 2 gets a right offset of 8.
        int left = (position == 0 ? 0 : dividerHeight);
        int right = (position == itemCount - 1 ? dividerHeight : 0);
        outRect.set(left, top, right, bottom);
    }
}
