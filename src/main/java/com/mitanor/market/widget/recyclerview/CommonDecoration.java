/*
 * Draws horizontal dividers in a vertical list. Every item reserves dividerHeight below itself in
 * getItemOffsets. onDraw fills that gap under each attached child across the full measured width,
 * skipping ad items and the last attached child.
 */
package com.mitanor.market.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

import annotation.NotNull;

public class CommonDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = "CommonDecoration";

    public Drawable divider;
    public int dividerHeight;
    public Paint dividerPaint;
    public int dividerColor;

    public CommonDecoration(Drawable divider, int dividerHeight, int dividerColor) {
        this.divider = divider;
        this.dividerHeight = dividerHeight;
        this.dividerColor = dividerColor;

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(this.dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 判断某一个item是否是广告view
     */
    public final boolean isAdView(View view) {
        // True when the item, or any view inside it, carries the ad tag string from resources.
        return view.findViewWithTag(view.getContext().getString(R.string.str_ad_in_list)) != null;
    }


    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Ad items also reserve this gap, but onDraw paints nothing in it.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int dividerTop;
        int dividerLeft = 0;
        int dividerRight = parent.getMeasuredWidth();
        int dividerBottom;

        View child;
        RecyclerView.LayoutParams params;
        int childCount = parent.getChildCount();
        //减去1，最后一item下面没必要加分割线
        for (int i = 0; i < childCount - 1; i++) {
            child = parent.getChildAt(i);
            if (isAdView(child))
                continue;

            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin and is dividerHeight tall, filling
            // the gap getItemOffsets reserved.
            dividerTop = child.getBottom() + params.bottomMargin;
            dividerBottom = dividerTop + dividerHeight;
            if (divider != null) {
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                divider.draw(c);
            }
            // The paint rectangle uses the same bounds as the drawable and is drawn after it, so
            // an opaque dividerColor covers the drawable.
            if (dividerPaint != null) {
                dividerPaint.setColor(dividerColor);
                c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
            }
        }
    }
}
