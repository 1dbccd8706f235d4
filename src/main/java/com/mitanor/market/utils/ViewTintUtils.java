/*
 * Applies colors to views and drawables. It fills or outlines a view's GradientDrawable
 * background, recolors one layer of a progress bar, builds pressed/selected color lists, tints
 * drawable resources and derives a two-color gradient from a bitmap. Resources are resolved
 * through the application context from MyApp.getInstance2(), so no Activity is needed, but they
 * resolve against the application's theme and configuration.
 */
package com.mitanor.market.utils;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.palette.graphics.Palette;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.app.MyApp;

/**
 * Description 为不同版本的view设置背景的Utils
 */
public class ViewTintUtils {
    //设置背景色
    public static void setBackgroundColor(TextView tv, long color) {
        // The background must be a GradientDrawable or this cast throws ClassCastException. The
        // long is narrowed to its low 32 bits, so 0xFF336699L becomes the ARGB int 0xFF336699.
        GradientDrawable gradient = (GradientDrawable) tv.getBackground();
        gradient.setColor((int) color);
    }

    //设置边框颜色
    public static void setStrokeColor(TextView tv, @ColorRes int backgroundRes) {
        // The background must be a GradientDrawable here as well. Only the stroke color changes,
        // and the width is always SizeUtils.dp2px(1).
        GradientDrawable gradient = (GradientDrawable) tv.getBackground();
        gradient.setStroke(SizeUtils.dp2px(1), getColor(backgroundRes));
    }

    public static void setProgressColor(ProgressBar progressBar, int color, int index) {
        // The progress drawable must be a LayerDrawable, and index picks a layer by position. The
        // SRC mode paints the color over that layer in place of its own pixels.
        LayerDrawable drawable = (LayerDrawable) progressBar.getProgressDrawable();
        drawable.getDrawable(index).setColorFilter(color, PorterDuff.Mode.SRC);
    }

    //创建一个颜色列表，用于作为tintList
    public static ColorStateList createTextColorList(@ColorRes int normal, @ColorRes int selected) {
        int normalColor = ContextCompat.getColor(MyApp.getInstance2().getApplicationContext(), normal);
        int pressColor = ContextCompat.getColor(MyApp.getInstance2().getApplicationContext(), selected);
        // The order matches the states below: pressed and selected both use the selected color,
        // and everything else uses the normal one.
        int[] colors = new int[]{
                pressColor,
                pressColor,
                normalColor
        };
        int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{android.R.attr.state_selected};
        // The empty state set matches any view, so it must come last, because ColorStateList uses
        // the first entry that matches.
        states[2] = new int[]{};
        return new ColorStateList(states, colors);
    }

    //创建一个改变颜色的不规则图形，支持不同版本
    public static Drawable getTintedDrawableList(@DrawableRes int resId, @ColorRes int normal, @ColorRes int selected) {
        // From API 23 the drawable is tinted as loaded; older versions wrap it first so that
        // DrawableCompat can apply the tint list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Drawable drawable = ContextCompat.getDrawable(MyApp.getInstance2().getApplicationContext(), resId);
            DrawableCompat.setTintList(drawable, createTextColorList(normal, selected));
            return drawable;
        }
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(MyApp.getInstance2().getApplicationContext(), resId));
        DrawableCompat.setTintList(drawable, createTextColorList(normal, selected));
        return drawable;
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(MyApp.getInstance2().getApplicationContext(), resId);
    }

    public static GradientDrawable createPaletteGradient(Bitmap parseBitmap) {
        // generate() runs synchronously on the calling thread. When a swatch is not found, opaque
        // black is used instead.
        Palette palette = Palette.from(parseBitmap).generate();
        int dark_vibrant = palette.getDarkVibrantColor(0xff000000);
        int dark_muted = palette.getDarkMutedColor(0xff000000);
        int colors[] = new int[2];
        colors[0] = dark_vibrant;
        colors[1] = dark_muted;

        // BR_TL places the dark vibrant color at the bottom-right and fades to the dark muted
        // color at the top-left.
        return new GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                colors);
    }

    public static Drawable getTintedDrawable(@DrawableRes int resId, @ColorRes int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Drawable drawable = ContextCompat.getDrawable(MyApp.getInstance2().getApplicationContext(), resId);
            DrawableCompat.setTint(drawable, ContextCompat.getColor(MyApp.getInstance2().getApplicationContext(), color));
            return drawable;
        }
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(MyApp.getInstance2().getApplicationContext(), resId));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(MyApp.getInstance2().getApplicationContext(), color));
        return drawable;
    }

    /**
     * Tints the given instance without wrapping it and returns that same object, unlike
     * getTintedDrawable, which loads a new drawable and wraps it below API 23.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DrawableCompat.setTint(drawable, color);
            return drawable;
        }
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }
}
