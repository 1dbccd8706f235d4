/*
 * A Glide transformation that cuts the centred square out of a bitmap and paints it as a circle on
 * a transparent square. transform delegates to the static cropCircle. cropCircle reuses an
 * ARGB_4444 bitmap from Glide's pool and creates a new one when the pool yields null.
 */
package app.image.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCropTransformation extends BitmapTransformation {

    /**
     * 圆形裁剪
     */
    public static Bitmap cropCircle(@NonNull BitmapPool pool, @NonNull Bitmap source) {
        if (source == null) {
            return null;
        }
        //拿到最小的宽
        int size = Math.min(source.getWidth(), source.getHeight());
        //定位裁剪位置 取到宽高居中位置
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        //用最小的宽度创建一个新的bitmap，用于生成圆形可以获取上一步生成的bitmap
        Bitmap bitmap = Bitmap.createBitmap(source, x, y, size, size);
        //使用Glide的BitmapPool对象可以更方便地获取和回收造成圆形Bitmap的载体
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
        }
        //绘制圆形
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The clamped shader maps the square crop onto the result, and drawCircle fills only a
        // circle of radius size/2 centred in it, so the corners stay transparent. Example: a
        // 300x200 source gives size 200, x 50, y 0 and r 100.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

}
