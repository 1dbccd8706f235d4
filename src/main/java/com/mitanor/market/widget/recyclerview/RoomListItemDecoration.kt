/*
 * Lays out a single-column list with spacing around each item, reserves a larger band above the
 * first item, and draws hintText centred in that band. getItemOffsets sets the insets, and onDraw
 * finds the first item's view and draws the text relative to its current top. Both use the same
 * topMargin, so the text stays inside the reserved band.
 */
package com.mitanor.market.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.mitanor.market.R

class RoomListItemDecoration(
    context: Context,
    private val hintText: CharSequence
) : RecyclerView.ItemDecoration() {

    // 使用提供的间距值
    private val spacing = SizeUtils.dp2px(10f)
    /**
     * Used both as the first item's top inset and as the band in which onDraw centres the hint.
     */
    private val topMargin = SizeUtils.dp2px(45f)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.black_9)
        textSize = context.resources.getDimension(R.dimen.text_size_13)
        textAlign = Paint.Align.CENTER
    }

    private companion object {
        const val DEFAULT_SPAN_COUNT = 1
    }

    fun getChildPosition(parent: RecyclerView, child: View): Int {
        val adapterPosition = parent.getChildAdapterPosition(child)
        return if (adapterPosition != RecyclerView.NO_POSITION) adapterPosition
        else parent.getChildLayoutPosition(child)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = getChildPosition(parent, view)

        if (itemPosition == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }

        // 固定为单列
        val spanCount = DEFAULT_SPAN_COUNT
        // Because spanCount is 1, column is always 0, so left and right both come out as spacing.
        val column = itemPosition % spanCount

        // 计算左右边距
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount

        // 第一行的item添加顶部边距
        outRect.top = if (itemPosition < spanCount) topMargin else 0

        // 添加底部间距
        outRect.bottom = spacing
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 获取第一个item的viewHolder
        val firstChild = parent.findViewHolderForAdapterPosition(0)?.itemView

        if (firstChild == null || hintText.isEmpty()) return

        // 计算文字绘制位置（在第一个item的顶部margin区域）
        val textY = firstChild.top - topMargin / 2f
        // 计算基线位置，使文字垂直居中
        val fontMetrics = textPaint.fontMetrics
        // ascent is negative and descent positive, so subtracting their average moves the baseline
        // down and centres the glyphs vertically on textY.
        val baseline = textY - (fontMetrics.ascent + fontMetrics.descent) / 2f

        // 绘制居中的文字
        canvas.drawText(hintText.toString(), parent.width / 2f, baseline, textPaint)
    }
}
