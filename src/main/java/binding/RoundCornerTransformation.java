/*
 * Glide bitmap transformation that draws the source into a same-size bitmap clipped to a rounded
 * rectangle, with each of the four corner radii set separately. The constructor builds a cache key
 * from the radii once. equals, hashCode and updateDiskCacheKey all rest on that key or on the
 * radii, so Glide treats two instances with equal radii as the same transformation in its memory
 * and disk caches.
 */
package binding;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 各角半径可分别设置的圆角变换
 */
public class RoundCornerTransformation extends BitmapTransformation {
    private static final String ID = "com.example.common.adapter.binding.RoundCorner";
    /**
     * All four must be non-null, because transform unboxes them and equals calls methods on them.
     */
    public Float topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
    public byte[] keyBytes;
    /**
     * Built once in the constructor; for example, radius 8f gives ID followed by 8.08.08.08.0.
     * Later changes to the public radius fields update neither this nor keyBytes.
     */
    public String cacheKey;

    public RoundCornerTransformation(Float topLeftRadius, Float topRightRadius, Float bottomRightRadius, Float bottomLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;

        cacheKey = ID + this.topLeftRadius + this.topRightRadius + this.bottomRightRadius + this.bottomLeftRadius;
        keyBytes = cacheKey.getBytes(Key.CHARSET);
    }

    /**
     * Uses the same radius for every corner.
     */
    public RoundCornerTransformation(Float radius) {
        this(radius, radius, radius, radius);
    }


    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the source bitmap's size.
        int width, height;
        width = toTransform.getWidth();
        height = toTransform.getHeight();
        // The bitmap is ARGB_4444 from the pool with alpha enabled, so the area outside the
        // rounded path stays transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_4444);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        //抗锯齿
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f, width, height);
        // addRoundRect takes x and y radius pairs clockwise from top-left, so each corner's value
        // appears twice.
        float[] radius = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};

        //绘制圆角矩形
        Path path = new Path();
        path.addRoundRect(rectF, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RoundCornerTransformation that = (RoundCornerTransformation) o;
        return topLeftRadius.equals(that.topLeftRadius) &&
                topRightRadius.equals(that.topRightRadius) &&
                bottomRightRadius.equals(that.bottomRightRadius) &&
                bottomLeftRadius.equals(that.bottomLeftRadius);
    }

    @Override
    public int hashCode() {
        // Equal radii give the same key, so adding the radius hashes to the key hash keeps
        // hashCode consistent with equals.
        int hashCode = cacheKey.hashCode();
        hashCode += topLeftRadius.hashCode() + topRightRadius.hashCode() + bottomRightRadius.hashCode() + bottomLeftRadius.hashCode();
        return hashCode;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writes the key bytes, so results with different rounding get separate disk cache
        // entries.
        messageDigest.update(keyBytes);
    }
}
