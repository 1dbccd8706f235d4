// Stand-in for RollViewPager's ColorPointHintView (com.jude.rollviewpager.hintview): round dots in two colours.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ColorPointHintView extends ShapeHintView {
    private final int focusColor;
    private final int normalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    private Drawable dot(int color) {
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        d.setSize(size, size);
        return d;
    }

    @Override
    public Drawable getFocusDrawable() {
        return dot(focusColor);
    }

    @Override
    public Drawable getNormalDrawable() {
        return dot(normalColor);
    }
}
