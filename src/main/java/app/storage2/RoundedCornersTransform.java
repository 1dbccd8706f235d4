/*
 * A Glide bitmap transformation. It centre-crops the loaded bitmap to the aspect ratio of the
 * requested output size, keeping source resolution, then paints it through a shader into a rounded
 * rectangle, with chosen corners squared off again. The constructor takes Glide's shared bitmap
 * pool and setCorners selects the rounded corners; transform reads both on each run. The result
 * bitmap is taken from that pool and returned wrapped so Glide can recycle it.
 */
package app.storage2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransform implements Transformation<Bitmap> {


    public BitmapPool pool;

    public float radius;

    /**
     * All four flags start false, so unless setCorners is called, every corner is squared off
     * after rounding.
     */
    public boolean roundTopLeft;
    public boolean roundTopRight;
    public boolean roundBottomLeft;
    public boolean roundBottomRight;

    public RoundedCornersTransform(Context context, float radius) {
        this.pool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    public void setCorners(boolean roundTopLeft, boolean roundTopRight, boolean roundBottomLeft, boolean roundBottomRight) {
        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int targetWidth = 0;
        int targetHeight = 0;
        // Keeps the source width and cuts the height to the output aspect. For a 400x300 source
        // and a 200x100 output, the height becomes 400 * 0.5 = 200. If that exceeded the source
        // height, the height would be capped and the width recomputed instead.
        if (outWidth > outHeight) {
            targetWidth = bitmap.getWidth();
            targetHeight = (int) (bitmap.getWidth() * ((float) outHeight / outWidth));
            if (targetHeight > bitmap.getHeight()) {
                targetHeight = bitmap.getHeight();
                targetWidth = (int) (bitmap.getHeight() * ((float) outWidth / outHeight));
            }
        } else if (outWidth < outHeight) {
            targetHeight = bitmap.getHeight();
            targetWidth = (int) (bitmap.getHeight() * ((float) outWidth / outHeight));
            if (targetWidth > bitmap.getWidth()) {
                targetWidth = bitmap.getWidth();
                targetHeight = (int) (bitmap.getWidth() * ((float) outHeight / outWidth));
            }
        } else {
            // A square output takes a square of the source's shorter side.
            targetWidth = Math.min(bitmap.getWidth(), bitmap.getHeight());
            targetHeight = targetWidth;
        }
        // Converts the radius from output pixels to crop pixels. In the example above, 200 / 100
        // doubles it, so it keeps the same proportion to the crop as to the output.
        float radius = this.radius * ((float) targetHeight / (float) outHeight);
        Bitmap result = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_4444);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Shifting the shader by half the removed size centres the crop. In the example, dy = (300
        // - 200) / 2 = 50.
        int dx = (bitmap.getWidth() - targetWidth) / 2;
        int dy = (bitmap.getHeight() - targetHeight) / 2;

        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }



        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Each corner that should stay square is repainted with a radius-sized rectangle using the
        // same shader, which covers the curve drawn by drawRoundRect.
        if (!roundTopLeft) {
            canvas.drawRect(0f, 0f, radius, radius, paint);
        }
        if (!roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth(), radius, paint);
        }
        if (!roundBottomLeft) {
            canvas.drawRect(0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (!roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        // Wrapping the result with the pool lets Glide return the bitmap to the pool when it is
        // released.
        return BitmapResource.obtain(result, pool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
