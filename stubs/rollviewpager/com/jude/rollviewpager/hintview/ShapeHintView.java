// Stand-in for RollViewPager's ShapeHintView (com.jude.rollviewpager.hintview): a row of dots marking the current page.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ShapeHintView extends LinearLayout {
    private Drawable focusDrawable;
    private Drawable normalDrawable;
    private int current = -1;

    public ShapeHintView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    /** Dot of the current page. */
    public abstract Drawable getFocusDrawable();

    /** Dot of the other pages. */
    public abstract Drawable getNormalDrawable();

    public void setCount(int count) {
        removeAllViews();
        current = -1;
        focusDrawable = getFocusDrawable();
        normalDrawable = getNormalDrawable();
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            dot.setImageDrawable(normalDrawable);
            addView(dot, lp);
        }
    }

    public void setCurrent(int position) {
        if (position < 0 || position >= getChildCount()) return;
        if (current >= 0 && current < getChildCount()) ((ImageView) getChildAt(current)).setImageDrawable(normalDrawable);
        ((ImageView) getChildAt(position)).setImageDrawable(focusDrawable);
        current = position;
    }
}
