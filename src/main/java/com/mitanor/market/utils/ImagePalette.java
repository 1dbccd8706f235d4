/*
 * Picks one representative colour from an image with AndroidX Palette, taking the image from a
 * view's rendered content, a drawable resource or a bitmap. All three methods try the same swatch
 * order: dark muted, muted, light muted, dark vibrant, vibrant, light vibrant. They return the RGB
 * of the first swatch present. When no swatch is found, the view and resource versions return the
 * white colour resource. The bitmap version instead falls back to the colour of the default icon
 * drawable, whose own search ends in white.
 */
package com.mitanor.market.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;

// 从ImageView获取主题色值
public class ImagePalette {

    /**
     * Reads the view's drawing cache; when that cache bitmap is null, the white colour resource is
     * returned straight away.
     */
    public static int extractViewColor(ImageView view) {
        int mDefaultColor = ContextCompat.getColor(view.getContext(), R.color.white);
        // The cache is enabled only for this read and is disabled again on every return path
        // below.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        if (null == bitmap) {
            view.setDrawingCacheEnabled(false);
            return mDefaultColor;
        }
        // generate() runs synchronously, so the palette work happens on the calling thread.
        Palette palette = Palette.from(Bitmap.createBitmap(bitmap)).generate();
        if (palette == null) {
            view.setDrawingCacheEnabled(false);
            return mDefaultColor;
        }
        // Muted swatches win over vibrant ones, and within each group dark comes before normal,
        // which comes before light.
        if (palette.getDarkMutedSwatch() != null)
            mDefaultColor = palette.getDarkMutedSwatch().getRgb();
        else if (palette.getMutedSwatch() != null)
            mDefaultColor = palette.getMutedSwatch().getRgb();
        else if (palette.getLightMutedSwatch() != null)
            mDefaultColor = palette.getLightMutedSwatch().getRgb();
        else if (palette.getDarkVibrantSwatch() != null)
            mDefaultColor = palette.getDarkVibrantSwatch().getRgb();
        else if (palette.getVibrantSwatch() != null)
            mDefaultColor = palette.getVibrantSwatch().getRgb();
        else if (palette.getLightVibrantSwatch() != null)
            mDefaultColor = palette.getLightVibrantSwatch().getRgb();
        else
            mDefaultColor = ContextCompat.getColor(view.getContext(), R.color.white);
        view.setDrawingCacheEnabled(false);
        return mDefaultColor;
    }

    public static int extractResourceColor(int resourceId) {
        // The drawable is decoded through the application's resources, so this method needs no
        // view or activity context.
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getInstance2().getResources(), resourceId);
        int mDefaultColor = ContextCompat.getColor(MyApp.getInstance2(), R.color.white);
        Palette palette = Palette.from(bitmap).generate();
        if (palette == null)
            return mDefaultColor;
        if (palette.getDarkMutedSwatch() != null)
            mDefaultColor = palette.getDarkMutedSwatch().getRgb();
        else if (palette.getMutedSwatch() != null)
            mDefaultColor = palette.getMutedSwatch().getRgb();
        else if (palette.getLightMutedSwatch() != null)
            mDefaultColor = palette.getLightMutedSwatch().getRgb();
        else if (palette.getDarkVibrantSwatch() != null)
            mDefaultColor = palette.getDarkVibrantSwatch().getRgb();
        else if (palette.getVibrantSwatch() != null)
            mDefaultColor = palette.getVibrantSwatch().getRgb();
        else if (palette.getLightVibrantSwatch() != null)
            mDefaultColor = palette.getLightVibrantSwatch().getRgb();
        else
            mDefaultColor = ContextCompat.getColor(MyApp.getInstance2(), R.color.white);
        return mDefaultColor;
    }

    /**
     * Unlike the other two methods, a bitmap with no swatches does not get white directly; it gets
     * the colour extracted from the default icon drawable.
     */
    public static int extractBitmapColor(Bitmap bitmap) {
        int mDefaultColor = ContextCompat.getColor(MyApp.getInstance2(), R.color.white);
        Palette palette = Palette.from(bitmap).generate();
        if (palette == null)
            return mDefaultColor;
        if (palette.getDarkMutedSwatch() != null)
            mDefaultColor = palette.getDarkMutedSwatch().getRgb();
        else if (palette.getMutedSwatch() != null)
            mDefaultColor = palette.getMutedSwatch().getRgb();
        else if (palette.getLightMutedSwatch() != null)
            mDefaultColor = palette.getLightMutedSwatch().getRgb();
        else if (palette.getDarkVibrantSwatch() != null)
            mDefaultColor = palette.getDarkVibrantSwatch().getRgb();
        else if (palette.getVibrantSwatch() != null)
            mDefaultColor = palette.getVibrantSwatch().getRgb();
        else if (palette.getLightVibrantSwatch() != null)
            mDefaultColor = palette.getLightVibrantSwatch().getRgb();
        else
            mDefaultColor = extractResourceColor(R.drawable.icon_default);

        return mDefaultColor;
    }
}
