/*
 * A TextView that switches its text color and background between a normal and a change color while
 * pressed or selected. initAttributes reads five XML attributes, then applies them through
 * updateTextColor and updateBackground. setRadius rebuilds the background at once. Text colors
 * fall back to defaults, but the background is replaced only when both background colors are
 * given.
 */
package com.mitanor.market.ui.state;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mitanor.market.R;

import unnamed.ResourceUtil;

public class StateText extends TextView {

    @ColorRes
    private int normalTextColor;
    @ColorRes
    private int changeTextColor;
    /**
     * When this is nonzero, updateTextColor uses this literal color instead of the matching
     * resource id.
     */
    @ColorInt
    private int normalTextColorValue;
    @ColorInt
    private int changeTextColorValue;
    @ColorRes
    private int normalBgColor;
    @ColorRes
    private int changeBgColor;
    private float cornerRadius;


    public StateText(Context context) {
        super(context);
    }

    public StateText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs);
    }

    public StateText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StateText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, new int[] {
                R.attr.normal_text_color,
                R.attr.change_text_color,
                R.attr.normal_bg_color,
                R.attr.change_bg_color,
                R.attr.bg_raidus
        });

        normalTextColor = attributes.getResourceId(0, R.color.text_color);

        changeTextColor = attributes.getResourceId(1, R.color.colorAccent);

        // A value of 0 means no resource was given, and updateBackground then leaves the
        // background alone.
        normalBgColor = attributes.getResourceId(2, 0);

        changeBgColor = attributes.getResourceId(3, 0);

        cornerRadius = attributes.getDimension(4, 0f);

        attributes.recycle();
        updateTextColor();
        updateBackground();
    }

    public void setRadius(float radius) {
        this.cornerRadius = radius;
        updateBackground();
    }

    public void updateTextColor() {
        // Both values are resolved to color ints, so two different resources with the same value
        // count as equal below.
        int normalTextColor = this.normalTextColorValue != 0 ? this.normalTextColorValue : ResourceUtil.getColor(this.normalTextColor);
        int changeTextColor = this.changeTextColorValue != 0 ? this.changeTextColorValue : ResourceUtil.getColor(this.changeTextColor);

        // Equal colors need no state list, so a single plain color is set.
        if (normalTextColor == changeTextColor) {
            setTextColor(normalTextColor);
        } else {
            // The rows pair with the colors below: selected and pressed both get the change color.
            // The empty set matches everything, so it must stay last as the default.
            int[][] states = new int[][] {
                    // Selected state
                    new int[] {android.R.attr.state_selected},
                    // Pressed state
                    new int[] {android.R.attr.state_pressed},
                    // Default state
                    new int[] {}
            };

            int[] colors = new int[] {
                    changeTextColor,
                    changeTextColor,
                    normalTextColor
            };

            ColorStateList colorStateList = new ColorStateList(states, colors);
            setTextColor(colorStateList);
        }
    }

    public void updateBackground() {
        // Both ids must be nonzero. If only one is given, the view keeps whatever background it
        // already had, for example from android:background.
        if (normalBgColor != 0 && changeBgColor != 0) {
            StateListDrawable bgDrawable = new StateListDrawable();

            GradientDrawable defaultDrawable = new GradientDrawable();
            defaultDrawable.setColor(ResourceUtil.getColor(normalBgColor));

            GradientDrawable pressDrawable = new GradientDrawable();
            pressDrawable.setColor(ResourceUtil.getColor(changeBgColor));

            // The radius is applied to both shapes so the corners stay the same when the state
            // changes.
            if (cornerRadius > 0f) {
                defaultDrawable.setCornerRadius(cornerRadius);
                pressDrawable.setCornerRadius(cornerRadius);
            }

            // The first matching entry wins, so the catch-all empty state goes last.
            bgDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
            bgDrawable.addState(new int[]{android.R.attr.state_selected}, pressDrawable);
            bgDrawable.addState(new int[]{}, defaultDrawable);

            setBackground(bgDrawable);
        }
    }
}
