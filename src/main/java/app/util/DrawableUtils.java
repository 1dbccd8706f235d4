/*
 * Builds GradientDrawable backgrounds in code from a corner radius given in dp and fill and border
 * colors given as color strings. Each of the three methods parses its colors, converts any dp
 * sizes to pixels, and returns a new drawable, so callers never share drawable state.
 */
package app.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 动态drawable工具类
 * 可用于代码生成符合要求的drawable
 */
public class DrawableUtils {
    /**
     * 创建圆角的Drawable
     *
     * @param radius 圆角
     * @param color  填充颜色
     * @return drawable
     */
    public static Drawable createRoundedDrawable(int radius, String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // color fails here before any drawable is built.
        int fillColor = Color.parseColor(color);
        // The radius argument is taken as dp and converted to pixels for the current screen
        // density.
        int dp = SizeUtils.dp2px(radius);
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFF, 0xFFFFFF, 0xFFFFFF});
        // setColor gives a solid fill, which replaces the gradient colors passed to the
        // constructor, so only fillColor is drawn.
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setCornerRadius(dp);
        return gradientDrawable;
    }

    /**
     * 创建圆角带边框的Drawable
     *
     * @param radius      圆角
     * @param strokeColor 边框颜色
     * @param fillColor   填充颜色
     * @return drawable
     */
    public static Drawable createStrokedRoundedDrawable(int radius, String strokeColor, String fillColor) {
        int dp = SizeUtils.dp2px(radius);
        int storkeColorIn = Color.parseColor(strokeColor);
        int fillColorIn = Color.parseColor(fillColor);
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFF, 0xFFFFFF, 0xFFFFFF});
        gradientDrawable.setColor(fillColorIn);
        gradientDrawable.setCornerRadius(dp);
        // The border width is fixed at 1dp.
        gradientDrawable.setStroke(SizeUtils.dp2px(1), storkeColorIn);
        return gradientDrawable;
    }

    /**
     * 创建带边框的Drawable
     *
     * @param storkeColor 边框颜色
     * @param fillColor   填充颜色
     * @return drawable
     */
    public static Drawable createStrokedDrawable(String storkeColor, String fillColor) {
        int storkeColorIn = Color.parseColor(storkeColor);
        int fillColorIn = Color.parseColor(fillColor);
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFF, 0xFFFFFF, 0xFFFFFF});
        gradientDrawable.setColor(fillColorIn);
        // No corner radius is set here, so the corners stay square.
        gradientDrawable.setStroke(SizeUtils.dp2px(1), storkeColorIn);
        return gradientDrawable;
    }
}
