/*
 * Reserves spacing around the items of a RecyclerView that uses a LinearLayoutManager, with one
 * value for the horizontal sides and one for the vertical sides; it only sets item offsets and
 * draws nothing.
 */
package com.mitanor.market.ui.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {


    private int leftRight;
    private int topBottom;

    /**
     * Both values are pixel offsets written into each item's rect: leftRight on the left and right
     * sides, topBottom on the top and bottom.
     */
    public SpacesItemDecoration(int leftRight, int topBottom) {

        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * RecyclerView zeroes outRect before calling this, so a side left unset gets no space. The
     * cast needs the parent's layout manager to be a LinearLayoutManager or a subclass of it.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


        LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();

        int orientation = lm.getOrientation();

        // Vertical example with topBottom 8: every item gets 8 above it, and only the last item
        // also gets 8 below it, so neighbours sit 8 apart and the list has 8 at both ends.
        if (orientation == LinearLayoutManager.VERTICAL) {
            if (parent.getChildAdapterPosition(view) == lm.getItemCount() - 1) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {
            //LinearLayoutManger.HORIZONTAL

            if (parent.getChildAdapterPosition(view) == lm.getItemCount() - 1) {
                // Horizontal lists follow the same scheme on the other axis: every item gets left
                // spacing, and only the last item adds right spacing to close the row.
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;

        }


    }
}
