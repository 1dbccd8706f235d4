/*
 * A Glide bitmap transformation that center-crops the source to the target aspect ratio and rounds
 * only the chosen corners. The constructor sets the radius and takes the bitmap pool from Glide.
 * setRoundedCorners must be called before use, otherwise all four flags stay false and every
 * corner is drawn square. transform computes the crop size, scales the radius to it, draws a
 * rounded rectangle through a shader, then paints square patches over the corners that should stay
 * sharp.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * Glide图片圆角转换
 * 需显式调用setRoundedCorners(boolean,boolean,boolean,boolean)设置参数（默认不设置全部false，即全不圆角）
 */
public class RoundedCornerTransform implements Transformation<Bitmap> {
    public boolean roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight;
    public BitmapPool bitmapPool;
    /**
     * Given in target-view pixels, then scaled in transform to the size of the cropped bitmap.
     */
    public float radius;

    public RoundedCornerTransform(Context context, float radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    /**
     * 指定圆角位置（此位置用于Glide转换）
     */
    public void setRoundedCorners(boolean roundTopLeft, boolean roundTopRight,
                                  boolean roundBottomLeft, boolean roundBottomRight) {
        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
    }


    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int finalWidth, finalHeight;
        // Wide target: keep the full source width and cut the height to match. For a 200x100
        // target and a 400x150 source, the height would be 200, which exceeds 150, so the crop
        // falls back to 300x150.
        if (outWidth > outHeight) {
            // 宽图：按目标宽高比计算裁剪尺寸
            float ratio = (float) outHeight / (float) outWidth;
            finalWidth = source.getWidth();
            finalHeight = (int) (source.getWidth() * ratio);
            if (finalHeight > source.getHeight()) {
                finalHeight = source.getHeight();
                finalWidth = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            // 高图：按目标宽高比计算裁剪尺寸
            float ratio = (float) outWidth / (float) outHeight;
            // Tall target: keep the full source height and derive the width, falling back to the
            // full width when the derived width would be wider than the source.
            finalWidth = (int) (source.getHeight() * ratio);
            finalHeight = source.getHeight();
            if (finalWidth > source.getWidth()) {
                finalWidth = source.getWidth();
                finalHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // 同尺寸，以较短边为基准
            finalHeight = Math.min(source.getWidth(), source.getHeight());
            finalWidth = finalHeight;
        }

        // 根据缩放比例，调整圆角的弧度
        float radius = this.radius * ((float) finalHeight / (float) outHeight);

        // A pooled bitmap of matching size and config is reused when available. ARGB_4444 keeps
        // alpha, which the rounded corners need.
        Bitmap bitmap = bitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_4444);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_4444);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // The crop is centered: a 400-wide source cropped to 300 shifts the shader left by 50, so
        // the middle 300 columns are drawn.
        int translateX = (source.getWidth() - finalWidth) / 2;
        int translateY = (source.getHeight() - finalHeight) / 2;
        boolean isNeedTranslate = translateX != 0 || translateY != 0;
        if (isNeedTranslate) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-translateX, -translateY);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        //绘制圆角矩形
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        //左上角
        if (!roundTopLeft) {
            // Sharp corners are made by repainting a radius-sized square with the same shader, so
            // the image fills the area the rounded rectangle left empty.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        //右上角
        if (!roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        //左下角
        if (!roundBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        //右下角
        if (!roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        // The result is wrapped so that Glide can return the bitmap to the pool when the resource
        // is released.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

}
