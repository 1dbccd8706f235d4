/*
 * Crops a bitmap to a circle and, when the border width is positive, rings it with a solid stroke,
 * as a Glide bitmap transformation. Glide calls transform, which hands off to circleCrop; the two
 * final fields shape the ring and also feed updateDiskCacheKey, so cached results differ per width
 * and colour.
 */
package app.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation to draw a circle bitmap with a border.
 */
public class CircleBorderTransformation extends BitmapTransformation {

    public final float borderWidth;
    public final int borderColor;

    public CircleBorderTransformation(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    /**
     * The output is a square whose side is the shorter source side; a pooled bitmap is reused,
     * with a fresh one made when the pool yields null.
     */
    public final Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        int diameter = Math.min(source.getWidth(), source.getHeight());
        int radius = diameter / 2;

        Bitmap result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // diameter is that same minimum, so scale is always 1 and the clamped shader samples the
        // source's top-left diameter-by-diameter square one-to-one.
        float scale = (float) diameter / (float) Math.min(source.getWidth(), source.getHeight());
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        // The fill stops borderWidth inside the edge; with diameter 100 and width 4 its radius is
        // 46, and the stroke centred at 48 covers 46 to 50.
        canvas.drawCircle(radius, radius, radius - borderWidth, paint);

        if (borderWidth > 0) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            canvas.drawCircle(radius, radius, radius - borderWidth / 2, paint);
        }

        return result;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the output size comes only from the source.
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("circle_with_border" + borderWidth + "_" + borderColor).getBytes(StandardCharsets.UTF_8));
    }
}
