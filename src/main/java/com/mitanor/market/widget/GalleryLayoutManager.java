package com.mitanor.market.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager that snaps the item nearest the centre into the centre and reports it
 * as the selected item. The first and last items get enough space around them to reach the
 * centre.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    public OnItemSelectedListener onItemSelectedListener;
    public int currentPosition;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /**
     * Sets this manager on recyclerView and starts on selectedPosition.
     */
    public void attachToRecyclerView(RecyclerView recyclerView, int selectedPosition) {
        currentPosition = selectedPosition;
        recyclerView.setLayoutManager(this);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position != 0 && position != state.getItemCount() - 1) {
                    return;
                }
                boolean horizontal = getOrientation() == HORIZONTAL;
                int parentSize = horizontal ? parent.getWidth() : parent.getHeight();
                int childSize = horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
                if (childSize <= 0 && view.getLayoutParams() != null) {
                    childSize = Math.max(0, horizontal ? view.getLayoutParams().width : view.getLayoutParams().height);
                }
                int edge = Math.max(0, (parentSize - childSize) / 2);
                if (position == 0) {
                    if (horizontal) outRect.left = edge; else outRect.top = edge;
                }
                if (position == state.getItemCount() - 1) {
                    if (horizontal) outRect.right = edge; else outRect.bottom = edge;
                }
            }
        });
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(GalleryLayoutManager.this);
                    if (snapView == null) {
                        return;
                    }
                    int position = getPosition(snapView);
                    if (position != currentPosition) {
                        currentPosition = position;
                        if (onItemSelectedListener != null) {
                            onItemSelectedListener.onItemSelected(rv, snapView, position);
                        }
                    }
                }
            }
        });
        scrollToPosition(selectedPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
