/*
 * Gives every item spacing on its left, top and right and nothing below, and paints bands of the
 * paint colour under and to the right of each attached child.
 */
package com.mitanor.market.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

/**
 * 列表项的分隔线与间距
 */
public class OfficialSetDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "OfficialSetDecoration";
    private Paint paint;
    //占用的空间高度
    private int spacing;

    public OfficialSetDecoration( int dividerHeight, int dividerColor) {
        this.spacing = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }


    /**
     * 底部分割线
     */
    private void drawBottomDivider(Canvas canvas, View view) {
        final int left = view.getLeft();
        final int right = view.getRight();
        // The band occupies the next item's top offset, which is the same spacing.
        canvas.drawRect(left, view.getBottom(), right, view.getBottom() + spacing, paint);
    }

    /**
     * 右侧分隔符
     */
    private void drawRightDivider(Canvas canvas, View view) {
        final int left = view.getRight();
        final int right = view.getRight() + spacing;
        // Running spacing past the bottom fills the corner square shared with the bottom band.
        canvas.drawRect(left, view.getTop(), right, view.getBottom() + spacing, paint);
    }


    /**
     * 设置每个rect所占的范围
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(spacing, spacing, spacing, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // save and restore return the canvas state unchanged; onDraw runs before children, so the
        // bands sit under item content.
        c.save();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            drawBottomDivider(c, child);
            drawRightDivider(c, child);
        }
        c.restore();
    }
}
