/*
 * Glide bitmap transformation that redraws an image with separately rounded corners onto a
 * translucent bitmap taken from Glide's pool. The constructor folds the four radii into a cache
 * key string and its bytes. equals, hashCode and updateDiskCacheKey all derive from the radii, so
 * Glide reuses a cached result only for identical corner settings.
 */
package app.binding;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundCornerTransformation extends BitmapTransformation {

    /**
     * Prefix for the per-instance key; the constructor appends the four radii, so instances with
     * different corners get different keys.
     */
    public String cacheKey = "com.mitanor.common.adapter.binding.RoundCorner";

    public Float topLeft;

    public Float topRight;

    public Float bottomRight;

    public Float bottomLeft;

    public byte[] keyBytes;

    /**
     * Uses one radius for all four corners; for example, 8f appends "8.08.08.08.0" to the key.
     */
    public RoundCornerTransformation(Float radius) {
        this(radius, radius, radius, radius);
    }

    public RoundCornerTransformation(Float topLeft, Float topRight, Float bottomRight, Float bottomLeft) {
        cacheKey += String.valueOf(topLeft) + topRight + bottomRight + bottomLeft;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;

        // CHARSET is the charset constant inherited from Glide's Key interface, which keeps the
        // disk key bytes consistent.
        keyBytes = (cacheKey).getBytes(CHARSET);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        RoundCornerTransformation that = (RoundCornerTransformation) o;
        return topLeft.equals(that.topLeft) && topRight.equals(that.topRight) && bottomRight.equals(that.bottomRight) && bottomLeft.equals(that.bottomLeft);
    }

    @Override
    public int hashCode() {
        return cacheKey.hashCode() + topLeft.hashCode() + topRight.hashCode() + bottomRight.hashCode() + bottomLeft.hashCode();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // ARGB_4444：每个像素 2 字节
        Bitmap bitmap = pool.get(width, height,Bitmap.Config.ARGB_4444);
        // 设置 bitmap 支持透明
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP would stretch edge pixels past the bitmap, but the path exactly covers the source
        // rectangle, so only source pixels are painted.
        BitmapShader shader =
                new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP,
                        BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        RectF rectF = new RectF(0f, 0f, width, height);
        // 圆角顺序，左上、右上、右下、左下  圆角半径 x  圆角半径 y
        float[] radius = {topLeft, topLeft, topRight, topRight, bottomRight,
                bottomRight, bottomLeft, bottomLeft}; // 每个角各一个圆角半径 x y
        Path path = new Path();
        // pool.get hands back a cleared bitmap, so pixels outside the rounded path stay
        // transparent.
        path.addRoundRect(rectF, radius, Path.Direction.CW); // 顺时针绘制路径
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds the radius-bearing key into the digest, so differently rounded results are stored
        // under separate disk entries.
        messageDigest.update(keyBytes);
    }
}
