/*
 * Sizes a grid RecyclerView from its items instead of the parent, so the list can wrap its
 * content. onMeasure walks every adapter position and calls measureItem, which fills the shared
 * itemSize buffer. It adds one item extent per row (vertical) or per column (horizontal), and
 * takes the cross size from the first item. Exact parent specs override the computed sizes.
 */
package com.mitanor.market.ui.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Output buffer shared by every loop step: [0] is width, [1] is height, margins included. It
     * is never reset, so a step where measureItem writes nothing reuses the previous values, or
     * zeros before any write.
     */
    public final int[] itemSize = new int[2];
    /**
     * State owned by this manager; the bounds check in measureItem reads this object's item count,
     * not the State passed to onMeasure.
     */
    public final RecyclerView.State layoutState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public final void measureItem(RecyclerView.Recycler recycler,
                                  int position,
                                  int widthSpec,
                                  int heightSpec,
                                  int[] dimensions) {
        if (position >= layoutState.getItemCount()) return;
        // Any exception from fetching or measuring is printed and swallowed, which leaves
        // dimensions unchanged.
        try {
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                // The child specs subtract this manager's padding and follow the child's own
                // layout width and height.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(),
                        p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(),
                        p.height);

                view.measure(childWidthSpec, childHeightSpec);

                dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

                // The measured view is handed back to the recycler so it can be reused.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler,
                          @NonNull RecyclerView.State state,
                          int widthSpec,
                          int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        int count = getItemCount();
        int span = getSpanCount();

        for (int index = 0; index < count; index++) {
            measureItem(recycler, index,
                    View.MeasureSpec.makeMeasureSpec(index, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(index, View.MeasureSpec.UNSPECIFIED),
                    itemSize);

            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // Only the first item of each column adds width: with 7 items and span 3, indexes
                // 0, 3 and 6 add, giving three columns.
                if (index % span == 0) {
                    width += itemSize[0];
                }
                if (index == 0) {
                    height = itemSize[1];
                }
            } else {
                // Same rule for rows: with 7 items and span 3, three row heights are summed.
                if (index % span == 0) {
                    height += itemSize[1];
                }
                if (index == 0) {
                    width = itemSize[0];
                }
            }
        }

        // An EXACTLY spec wins; AT_MOST and UNSPECIFIED keep the summed size, even when it exceeds
        // an AT_MOST limit.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }
}
