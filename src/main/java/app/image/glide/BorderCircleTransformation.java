/*
 * A Glide transformation that crops a bitmap to a centred circle and strokes a coloured ring along
 * its edge. The constructor turns the dp width into pixels and builds the stroke paint once.
 * transform hands each bitmap to drawBorderedCircle. The disk cache key carries the width and the
 * colour, so bitmaps with different borders are cached apart.
 */
package app.image.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BorderCircleTransformation extends BitmapTransformation {

    public Paint borderPaint;
    public float borderWidth; // 边框宽度

    /**
     * 圆形带边框
     *
     * @param borderWidth dp
     * @param color       边框颜色
     */
    public BorderCircleTransformation(int borderWidth, int color) {
        // width需要放大比例
        this.borderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderWidth);
    }


    /**
     * outWidth and outHeight are ignored; the output size comes only from the source bitmap.
     */
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return drawBorderedCircle(pool, toTransform);
    }

    public final Bitmap drawBorderedCircle(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // The square side is the shorter edge minus half the border, truncated to an int. Example:
        // density 3 gives a 6 px border, and a 300x200 source yields size (int)(200-3)=197 with x
        // 51 and y 1, so the crop stays centred.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2f));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        // source 有可能和 size相同
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        // 进行描边
        if (borderPaint != null) {
            // A stroke is centred on its path, so pulling the radius in by half the stroke keeps
            // the whole ring inside the bitmap. With radius 98.5 and a 6 px stroke, the ring spans
            // 92.5 to 98.5.
            float borderRadius = radius - (borderWidth / 2);
            canvas.drawCircle(radius, radius, borderRadius, borderPaint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("border_circle" + borderWidth + "_" + borderPaint.getColor()).getBytes(CHARSET));
    }
}
