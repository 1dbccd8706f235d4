package com.mitanor.market.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.Utils;

/**
 * A drawable resource tinted with a colour resource (a mutated copy, so other users keep the
 * original colour).
 */
public final class DrawableTintUtils {
    private DrawableTintUtils() {
    }

    public static Drawable tintDrawable(@DrawableRes int drawableRes, @ColorRes int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), drawableRes);
        if (drawable == null) return null;
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(Utils.getApp(), colorRes));
        return wrapped;
    }
}
