/*
 * Draws inset horizontal dividers in a vertical list and gives ad items a padded frame instead.
 * getItemOffsets reserves dividerHeight below normal items and a dp-based margin around ad items.
 * onDraw paints a strip under each attached non-ad child except the last attached one, kept
 * between the list's horizontal padding.
 */
package com.mitanor.market.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;

import annotation.NotNull;

public class GameDownloadDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "GameDownloadDecoration";
    public Drawable divider;
    public int dividerHeight;
    public Paint dividerPaint;
    public int dividerColor;

    public GameDownloadDecoration(Drawable divider, int dividerHeight, int dividerColor) {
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
        // A normal item reserves only dividerHeight below itself. An ad item gets side padding
        // equal to the value of SizeUtils.dp2px(10.0F) and half of that above and below. For example, 30
        // gives 30 at the sides and 15 above and below. An odd 31 gives 15 after integer division.
        int dp10 = 0, top = 0, bottom = dividerHeight;
        //如果是广告view就需要outRect添加一定的padding
        if (isAdView(view)) {
            dp10 = SizeUtils.dp2px(10.0F);
            bottom = dp10 / 2;
            top = bottom;
        }
        outRect.set(dp10, top, dp10, bottom);
    }

    @Override
    public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The strip stays inside the list's left and right padding.
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getMeasuredWidth() - parent.getPaddingRight();

        View child;
        RecyclerView.LayoutParams params;
        int childCount = parent.getChildCount();
        // The last attached child is skipped whether or not it is the last adapter item.
        for (int i = 0; i < childCount - 1; i++) {
            child = parent.getChildAt(i);
            // Ad items get no strip; their margins come from getItemOffsets.
            if (isAdView(child))
                continue;

            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin, filling the dividerHeight gap
            // reserved for normal items.
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + dividerHeight;

            if (null != divider) {
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                divider.draw(c);
            }
            if (null != dividerPaint) {
                // The colour is set again from dividerColor on each pass, so a new value in that
                // field shows on the next draw.
                dividerPaint.setColor(dividerColor);
                // The rectangle is inset by the value of SizeUtils.dp2px(16.0F) on each side, but the
                // drawable is not inset.
                int padding = SizeUtils.dp2px(16.0F);
                c.drawRect(dividerLeft + padding, dividerTop, dividerRight - padding, dividerBottom, dividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // Adds nothing beyond the base implementation.
        super.onDrawOver(c, parent, state);
    }
}
