/*
 * Builds GradientDrawable backgrounds from colour strings: a fill with a 1 dp border, a rounded
 * fill, or a rounded fill with a 1 dp border. Each call returns a new drawable. Color.parseColor
 * throws IllegalArgumentException on a string it cannot parse.
 */
package app.storage2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.SizeUtils;

public class ShapeDrawables {
    /**
     * 边框彩色背景
     * 例如：createColorDrawable("#FCE3E1","#FFFEFE")
     */
    public static Drawable createColorDrawable(String strokeColorStr, String bgColorStr) {
        GradientDrawable drawable = null;
        int strokeColor = Color.parseColor(strokeColorStr);//边框颜色
        int fillColor = Color.parseColor(bgColorStr);//内部填充颜色
        // setColor below switches the drawable to a single solid fill, so these three transparent
        // gradient colours do not show.
        drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                0x00FFFFFF,
                0x00FFFFFF,
                0x00FFFFFF});
        drawable.setColor(fillColor);
        // The border is 1 dp converted to pixels, so it keeps the same visual width across screen
        // densities.
        drawable.setStroke(SizeUtils.dp2px(1), strokeColor);
        return drawable;
    }

    public static Drawable createRoundedDrawable(int cornerRadius,String bgColorStr){
        GradientDrawable drawable = null;
        int fillColor = Color.parseColor(bgColorStr);//内部填充颜色
        // The radius goes through SizeUtils.dp2px before use, so callers pass the raw
        // value.
        int  corner = SizeUtils.dp2px(cornerRadius);
        drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                0x00FFFFFF,
                0x00FFFFFF,
                0x00FFFFFF});
        drawable.setColor(fillColor);
        drawable.setCornerRadius(corner);
        return drawable;
    }

    public static Drawable createRoundedStrokeDrawable(int cornerRadius,String strokeColorStr, String bgColorStr) {
        GradientDrawable drawable = null;
        // cornerRadius is in dp: a value of 8 on a screen with density 2 becomes 16 px.
        int  corner = SizeUtils.dp2px(cornerRadius);
        int strokeColor = Color.parseColor(strokeColorStr);//边框颜色
        int fillColor = Color.parseColor(bgColorStr);//内部填充颜色
        drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                0x00FFFFFF,
                0x00FFFFFF,
                0x00FFFFFF});
        drawable.setColor(fillColor);
        drawable.setCornerRadius(corner);
        // The border follows the corner radius set above, so the stroke is rounded along with the
        // fill.
        drawable.setStroke(SizeUtils.dp2px(1), strokeColor);
        return drawable;
    }
}
