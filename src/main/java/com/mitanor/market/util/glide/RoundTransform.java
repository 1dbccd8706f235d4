package com.mitanor.market.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the corners of the bitmap; the radius is given in dp (6 by
 * default).
 */
public class RoundTransform implements Transformation {
    private final float radius;

    public RoundTransform(Context context) {
        this(context, 6);
    }

    public RoundTransform(Context context, int radiusDp) {
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        if (result != source) source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "round(" + radius + ")";
    }
}
