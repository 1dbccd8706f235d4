/*
 * Glide bitmap transformation that turns images a quarter turn. With autoRotation set, only
 * bitmaps wider than tall are turned 90 degrees and others pass through. Without it the angle
 * stays 0, so the bitmap is copied without turning. Any new bitmap replaces the input, which is
 * then recycled. The disk cache key includes the flag, so results of the two modes are cached
 * apart.
 */
package com.mitanor.market.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.orhanobut.logger.Logger;

import java.security.MessageDigest;

public class RotateTransformation extends BitmapTransformation {
    /**
     * Set only by the constructor: 90 when autoRotation is true, otherwise left at 0.
     */
    private float rotateRotationAngle = 0f;
    private boolean autoRotation;

    public RotateTransformation(Context context, boolean autoRotation) {
        super();
        this.autoRotation = autoRotation;
        if(autoRotation){
            this.rotateRotationAngle = 90f;
        }
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Logger.d("transform " + outWidth + "  " + outHeight);
        Bitmap resultImage = toTransform;
        if (autoRotation) {
            // Rotation applies only to landscape bitmaps: 400x300 becomes 300x400, while 300x400
            // or a square is returned as is.
            if (toTransform != null && (toTransform.getWidth() > toTransform.getHeight())) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotateRotationAngle);
                // The matrix makes createBitmap return a rotated copy, with filtering on, so the
                // input is recycled next because only the copy is returned.
                resultImage = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
                toTransform.recycle();
            }
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotateRotationAngle);
            resultImage = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
            toTransform.recycle();
        }

        return resultImage;
    }

    public String getId() {
        return "rotate";
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key combines "rotate" with the flag, giving "rotatetrue" or "rotatefalse".
        messageDigest.update((getId() + autoRotation).getBytes(CHARSET));
    }
}
