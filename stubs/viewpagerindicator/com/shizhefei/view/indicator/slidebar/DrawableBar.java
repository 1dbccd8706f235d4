// Stand-in for ViewPagerIndicator's DrawableBar (com.shizhefei.view.indicator.slidebar): a scroll bar painted with a drawable.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public class DrawableBar implements ScrollBar {
    protected final View view;
    protected final Drawable drawable;
    protected final Gravity gravity;

    public DrawableBar(Context context, int drawableRes, Gravity gravity) {
        this(context, ContextCompat.getDrawable(context, drawableRes), gravity);
    }

    public DrawableBar(Context context, Drawable drawable, Gravity gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
        view = new View(context);
        view.setBackground(drawable);
    }

    /** The drawable's own height, or the whole tab when it has none. */
    @Override
    public int getHeight(int tabHeight) {
        int h = drawable == null ? -1 : drawable.getIntrinsicHeight();
        return h > 0 ? h : tabHeight;
    }

    /** The drawable's own width, or the whole tab when it has none. */
    @Override
    public int getWidth(int tabWidth) {
        int w = drawable == null ? -1 : drawable.getIntrinsicWidth();
        return w > 0 ? w : tabWidth;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
