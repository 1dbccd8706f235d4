/*
 * Sets item offsets in a RecyclerView according to each item's view type, using a spacing of 10 dp
 * converted to pixels. getItemOffsets resolves the adapter position and view type, and
 * applyOffsets fills a fresh rect that is then copied into outRect.
 */
package com.mitanor.market.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class MultiTypeItemDecoration : RecyclerView.ItemDecoration() {
    @JvmField
    var spacing = SizeUtils.dp2px(10f)

    @JvmField
    val tag = "MultiTypeItemDecoration"

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views that have no adapter position get no offset from this decoration.
        if (position == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter ?: return
        // The total comes from the layout state, not from the adapter.
        val total = state.itemCount

        val type = adapter.getItemViewType(position)

        val rect = Rect()
        applyOffsets(rect, type, position, total)
        outRect.set(rect)
    }

    /** 根据不同类型来拓展间隔 */
    fun applyOffsets(
        rect: Rect,
        type: Int,
        position: Int,
        total: Int
    ) {
        when (type) {
            // Type 2 gets only left and right spacing; type 3 is drawn flush with no offset.
            2 -> rect.set(spacing, 0, spacing, 0)

            3 -> {
                rect.set(0, 0, 0, 0)
            }

            else -> {
                // Items of other types get side spacing, plus top spacing for every item after the
                // first, so each gap sits between rows.
                when {
                    // 第一个
                    position == 0 -> rect.set(spacing, 0, spacing, 0)
                    // 总数只有一项
                    total == 1 -> rect.set(spacing, 0, spacing, spacing)

                    // 其余项
                    else -> rect.set(spacing, spacing, spacing, 0)
                }
            }
        }
    }
}
