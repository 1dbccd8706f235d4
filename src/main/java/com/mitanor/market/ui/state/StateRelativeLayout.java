/*
 * A RelativeLayout that draws its own background: one fill color at rest and another while pressed
 * or selected, with an optional stroke, rounded corners and per-side border hiding. The three
 * constructors that take attributes read the XML in initAttributes and then build the background.
 * The setters only record values, and nothing changes on screen until updateBackground is called.
 * The one-argument constructor skips attribute reading and leaves the background untouched.
 */
package com.mitanor.market.ui.state;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import androidx.annotation.ColorRes;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mitanor.market.R;

import unnamed.ResourceUtil;
import com.mitanor.market.util.Phone;

public class StateRelativeLayout extends RelativeLayout {

    /**
     * This field has no initializer, so it stays zero with the one-argument constructor. In that
     * case call setStateColors and setStroke before updateBackground.
     */
    @ColorRes
    private int normalColor;
    @ColorRes
    private int changeColor;
    // stroke
    private float strokeWidth;
    /**
     * This negative offset is moved past the view edge on each side whose border is hidden, which
     * keeps that side's stroke outside the visible area.
     */
    private static final int borderInset = Phone.dip2px(-2f);//边框inset
    private boolean showLeftBorder;//显示左边框
    private boolean showTopBorder;//显示上边框
    private boolean showRightBorder;//显示右边框
    private boolean showBottomBorder;//显示下边框
    @ColorRes
    private int strokeColor;
    // round corner
    private float cornerRadius;

    public StateRelativeLayout(Context context) {
        super(context);
    }

    public StateRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public StateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, new int[]{
                R.attr.relativelayout_bg_normal_color,
                R.attr.relativelayout_bg_change_color,
                R.attr.relativelayout_border_width,
                R.attr.relativelayout_border_color,
                R.attr.relativelayout_raidus,
                R.attr.relativelayout_is_show_left_border,
                R.attr.relativelayout_is_show_top_border,
                R.attr.relativelayout_is_show_right_border,
                R.attr.relativelayout_is_show_bottom_border
        });

        // A color given as a literal rather than a resource reference is not a resource id, so the
        // white fallback is used instead.
        normalColor = attributes.getResourceId(0, android.R.color.white);

        changeColor = attributes.getResourceId(1, R.color.layout_change_color);

        strokeWidth = attributes.getDimension(2, 0f);

        strokeColor = attributes.getResourceId(3, R.color.border_color);

        cornerRadius = attributes.getDimension(4, 0f);

        showLeftBorder = attributes.getBoolean(5, false);

        showTopBorder = attributes.getBoolean(6, false);

        showRightBorder = attributes.getBoolean(7, false);

        showBottomBorder = attributes.getBoolean(8, false);

        attributes.recycle();
        updateBackground();
    }

    /**
     * The int width is stored as a float in pixels, and the change is not drawn until
     * updateBackground runs.
     */
    public void setStroke(@ColorRes int strokeColor, int strokeWidth) {
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    /**
     * 设置边框显示
     */
    public void setShowBorders(boolean left, boolean top, boolean right, boolean bottom) {
        this.showLeftBorder = left;
        this.showTopBorder = top;
        this.showRightBorder = right;
        this.showBottomBorder = bottom;
    }

    public void setStateColors(@ColorRes int normalColor, @ColorRes int changeColor) {
        this.normalColor = normalColor;
        this.changeColor = changeColor;
    }

    public void setRadius(int radius) {
        this.cornerRadius = radius;
    }

    public void updateBackground() {
        // Two state layers are built from the same stroke, radius and inset settings. Only the
        // fill differs: normalColor at rest and changeColor for pressed or selected.
        StateListDrawable layerDrawable = new StateListDrawable();

        //normal
        GradientDrawable selectDrawable = new GradientDrawable();
        selectDrawable.setColor(ResourceUtil.getColor(normalColor));
        // Without a positive width no stroke is set, and casting to int truncates, so 2.7px draws
        // as 2px.
        if (strokeWidth > 0f) {
            selectDrawable.setStroke((int) strokeWidth, (ResourceUtil.getColor(strokeColor)));
        }
        if (cornerRadius > 0f) {
            selectDrawable.setCornerRadius(cornerRadius);
        }

        LayerDrawable selectLayerDrawable = new LayerDrawable(new Drawable[]{selectDrawable});
        // Each hidden side takes borderInset and each shown side takes 0. For example, with only
        // left and bottom shown the insets are (0, -2dp, -2dp, 0).
        selectLayerDrawable.setLayerInset(0,
                showLeftBorder ? 0 : borderInset,
                showTopBorder ? 0 : borderInset,
                showRightBorder ? 0 : borderInset,
                showBottomBorder ? 0 : borderInset);

        //press||select
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(ResourceUtil.getColor(changeColor));
        if (strokeWidth > 0f) {
            pressedDrawable.setStroke((int) strokeWidth, (ResourceUtil.getColor(strokeColor)));
        }
        if (cornerRadius > 0f) {
            pressedDrawable.setCornerRadius(cornerRadius);
        }

        LayerDrawable pressedLayerDrawable = new LayerDrawable(new Drawable[]{pressedDrawable});
        pressedLayerDrawable.setLayerInset(0,
                showLeftBorder ? 0 : borderInset,
                showTopBorder ? 0 : borderInset,
                showRightBorder ? 0 : borderInset,
                showBottomBorder ? 0 : borderInset);

        // Entries are checked in order and the first match wins, so the specific pressed and
        // selected states precede the empty catch-all.
        layerDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedLayerDrawable);
        layerDrawable.addState(new int[]{android.R.attr.state_selected}, pressedLayerDrawable);

        // The empty array matches any state and acts as the default, so it must stay last.
        layerDrawable.addState(new int[]{}, selectLayerDrawable);

        setBackground(layerDrawable);
    }
}
