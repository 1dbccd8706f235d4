/*
 * ImageView that shows a drawable resource tinted with one color while pressed or selected and
 * another color otherwise. The constructors that take attributes read two color ids and a drawable
 * id from XML, using defaults for any that are missing, then call updateTint to build the state
 * list and set the tinted drawable. setSvgDrawable only stores a new id, so updateTint must run
 * after it before the image changes.
 */
package com.mitanor.market.ui.svg;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mitanor.market.R;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.ResourceUtil;

public class SvgImage extends ImageView {
    /**
     * These are direct color overrides. A value of 0 counts as unset, so updateTint falls back to
     * the matching resource id.
     */
    @ColorInt
    private int changeColor;
    @ColorRes
    private int changeColorRes;
    @ColorInt
    private int normalColor;
    @ColorRes
    private int normalColorRes;
    @DrawableRes
    private int drawableRes;

    /**
     * Reads no attributes and never calls updateTint, so this constructor sets no drawable.
     */
    public SvgImage(Context context) {
        super(context);
    }

    public SvgImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public SvgImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @TargetApi(21)
    public SvgImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        int[] ints = {R.attr.svg_normal_color, R.attr.svg_change_color, R.attr.svg_drawable};
        TypedArray array = getContext().obtainStyledAttributes(attrs, ints);

        // Indexes follow the order of the ints array: 0 is the normal color, 1 the change color
        // and 2 the drawable.
        normalColorRes = array.getResourceId(0, R.color.text_color);
        changeColorRes = array.getResourceId(1, R.color.colorAccent);
        drawableRes = array.getResourceId(2, R.drawable.vector_drawable_tabbar_user);

        // The ids are already copied into fields, so the array can be returned before updateTint
        // runs.
        array.recycle();

        updateTint();
    }

    public void setSvgDrawable(@DrawableRes int drawableRes) {
        this.drawableRes = drawableRes;
    }


    public void updateTint() {
        int normal = normalColor != 0 ? normalColor : ResourceUtil.getColor(normalColorRes);
        int change = changeColor != 0 ? changeColor : ResourceUtil.getColor(changeColorRes);

        // ColorStateList uses the first row whose states all match, so the empty last row is the
        // default. For example, a view that is selected but not pressed fails row one, matches row
        // two and gets the change color.
        int[][] states = new int[][]{
                new int[]{
                        android.R.attr.state_pressed
                },
                new int[]{
                        android.R.attr.state_selected
                },
                new int[]{}
        };
        int[] colors = new int[]{
                change,
                change,
                normal,
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);

        // 兼容代码: API 23 及以上直接设置着色, 以下先包装 Drawable 再着色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setImageDrawable(getResources().getDrawable(drawableRes, getContext().getTheme()));
            setImageTintList(colorStateList);
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), drawableRes, getContext().getTheme());
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawable, colorStateList);
            setImageDrawable(drawable);
        }
    }

}
