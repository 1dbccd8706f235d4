/*
 * Crops a source bitmap around its center to the output's aspect ratio. It then draws the crop
 * into a pooled bitmap through a path whose four corners can have different radii. transform picks
 * the crop size, scales the stored radii to that size, and paints the source through a shader that
 * is offset so the crop stays centered. The returned bitmap has the crop's size, not outWidth by
 * outHeight.
 */
package app.imagetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation2 implements Transformation<Bitmap> {

    public BitmapPool bitmapPool;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public boolean hasTopLeftRadius;
    public boolean hasTopRightRadius;
    public boolean hasBottomLeftRadius;
    public boolean hasBottomRightRadius;

    /**
     * Arguments arrive in the order top-left, bottom-left, top-right, bottom-right, which differs
     * from the clockwise order used for drawing. Each has flag is set only when its radius is
     * non-zero.
     */
    public RoundedCornersTransformation2(Context context, float topLeftRadius, float bottomLeftRadius, float topRightRadius, float bottomRightRadius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.topLeftRadius = topLeftRadius;
        if (topLeftRadius != 0) hasTopLeftRadius = true;
        this.bottomLeftRadius = bottomLeftRadius;
        if (bottomLeftRadius != 0) hasBottomLeftRadius = true;
        this.topRightRadius = topRightRadius;
        if (topRightRadius != 0) hasTopRightRadius = true;
        this.bottomRightRadius = bottomRightRadius;
        if (bottomRightRadius != 0) hasBottomRightRadius = true;
    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context,
                                      @NonNull Resource<Bitmap> resource,
                                      int outWidth,
                                      int outHeight) {
        Bitmap source = resource.get();
        int width = 0;
        int height = 0;
        // 判断由宽度还是高度进行缩放
        if (outWidth > outHeight) {
            float scale = (float) outHeight / (float) outWidth;
            width = source.getWidth();
            height = (int) ((float) width * scale);
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) ((float) source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            float scale = (float) outWidth / (float) outHeight;
            height = source.getHeight();
            width = (int) ((float) height * scale);
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) ((float) source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // A square output takes the shorter source side, so a 1000x800 source gives an 800x800
            // crop.
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }
        // Radii are given in output pixels. Multiplying by crop height over outHeight converts
        // them to crop pixels: 500/200=2.5 turns a radius of 10 into 25.
        float outputHeight = outHeight;
        // 计算新的圆角半径=当前半径*当前缩放比例(新的高度/原来的高度)
        float tlRadius = topLeftRadius * (height / outputHeight);
        float blRadius = bottomLeftRadius * (height / outputHeight);
        float trRadius = topRightRadius * (height / outputHeight);
        float brRadius = bottomRightRadius * (height / outputHeight);

        // 从缓存池获取一个指定宽高的bitmap
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        // 在该bitmap上创建画布
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader bitmapShader = new BitmapShader(
                source,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        // Integer halves of the leftover space center the crop. With a 1000x800 source and a
        // 1000x500 crop, cutLeft is 0 and cutTop is 150, so the shader shifts the source up by
        // 150.
        int cutLeft = (source.getWidth() - width) / 2;
        int cutTop = (source.getHeight() - height) / 2;
        if (cutLeft != 0 || cutTop != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-cutLeft, -cutTop);
            bitmapShader.setLocalMatrix(matrix);
        }
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);  // 设置抗锯齿
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // addRoundRect reads x/y pairs clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left.
        float radii[] = {tlRadius, tlRadius, trRadius, trRadius, brRadius, brRadius, blRadius, blRadius};

        Path path = new Path();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // Passing the pool lets the bitmap return to it when the resource is recycled.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
