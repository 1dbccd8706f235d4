/*
 * Adds a fixed top gap of spacing above every grid item and splits spacing horizontally between
 * adjacent columns, so neighbouring items end up spacing apart while the outer edges stay flush.
 * getItemOffsets resolves the child's position and then asks the companion functions for the left,
 * top and right insets; the bottom inset is always 0.
 */
package com.mitanor.market.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class GridTopSpacingItemDecoration(
    private val spanCount: Int,
    @param:Px @field:Px private val spacing: Int
) : RecyclerView.ItemDecoration() {
    init {
        require(spanCount > 0) { "spanCount must be greater than zero" }
        require(spacing >= 0) { "spacing must not be negative" }
    }

    /**
     * The adapter position is -1 when the child is not bound to a current adapter position, so the
     * layout position is used instead; the result may still be -1.
     */
    fun getChildPosition(parent: RecyclerView, child: View): Int {
        val adapterPosition = parent.getChildAdapterPosition(child)
        if (adapterPosition != -1) {
            return adapterPosition
        }
        return parent.getChildLayoutPosition(child)
    }


    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = getChildPosition(parent, view)

        if (itemPosition == -1) {
            outRect[0, 0, 0] = 0
        } else {
            outRect.set(/*left = */getLeftOffset(itemPosition, spanCount, spacing),
                /*top = */getTopOffset(spacing),
                /*right = */getRightOffset(itemPosition, spanCount, spacing),
                /*bottom = */0)
        }
    }


    companion object {
        fun getLeftOffset(position: Int, spanCount: Int, @Px spacing: Int): Int {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 0, 10, 20 and right 20,
            // 10, 0, so each gap between neighbours sums to 30.
            return position % spanCount * spacing / spanCount
        }

        fun getRightOffset(position: Int, spanCount: Int, @Px spacing: Int): Int {
            return spacing - (position % spanCount + 1) * spacing / spanCount
        }

        fun getTopOffset(@Px spacing: Int): Int {
            return spacing
        }
    }
}
