/*
 * Draws horizontal dividers between rows of a vertical LinearLayoutManager list and reserves their
 * space below each row. getItemOffsets adds dividerHeight under each item, and onDraw paints a
 * rectangle in the paint's colour in that gap for every visible child but the last. The
 * builder-style setters convert dp to px and return this so calls can chain after create.
 */
package com.mitanor.market.widget.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;

public class SettingsItemDecoration extends RecyclerView.ItemDecoration {

    //设置里分隔条高度
    public int dividerHeight = 2;

    //绘制分隔条的画笔
    public Paint dividerPaint;

    public Context context;

    //绘制的分隔条左边距
    public int paddingLeft = -1;

    //绘制的分隔条右边距
    public int paddingRight = -1;

    public SettingsItemDecoration(Context context) {
        this.context = context;
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.white_dd));
    }

    public static SettingsItemDecoration create(Context context) {
        return new SettingsItemDecoration(context);
    }

    public SettingsItemDecoration setDividerColor(@ColorRes int color) {
        dividerPaint.setColor(context.getResources().getColor(color));
        return this;
    }

    /**
     * {@link #onDraw(Canvas, RecyclerView, RecyclerView.State)}
     * 只在纵向列表时绘制分隔条
     */
    public boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager gets neither offsets nor dividers; GridLayoutManager extends
        // LinearLayoutManager and so passes.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }

        int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        return (orientation == LinearLayoutManager.VERTICAL);
    }

    public SettingsItemDecoration setPaddingLeft(int paddingLeft) {
        this.paddingLeft = SizeUtils.dp2px(paddingLeft);
        return this;
    }

    public SettingsItemDecoration setPaddingRight(int paddingRight) {
        this.paddingRight = SizeUtils.dp2px(paddingRight);
        return this;
    }

    /**
     * Converts dp to px; the field's default of 2 is already in pixels.
     */
    public SettingsItemDecoration setDividerHeight(float dividerHeightDp) {
        this.dividerHeight = SizeUtils.dp2px(dividerHeightDp);
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (!isVertical(parent)) {
            return;
        }
        // The last item also gets this bottom gap, though no divider is drawn in it.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (!isVertical(parent)) {
            return;
        }

        int childCount = parent.getChildCount();

        // -1 means no padding was set, so the RecyclerView's own padding is used; the resolved
        // value is stored back, so later draws reuse what the first draw read.
        paddingLeft = paddingLeft == -1 ? parent.getPaddingLeft() : paddingLeft;
        paddingRight = paddingRight == -1 ? parent.getPaddingRight() : paddingRight;

        // Stopping at childCount - 1 leaves the last visible child without a divider; with 0 or 1
        // children nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            float top = child.getBottom();
            float bottom = child.getBottom() + dividerHeight;
            c.drawRect(paddingLeft, top, parent.getWidth() - paddingRight, bottom, dividerPaint);
        }
    }
}
