/*
 * Draws the current image as a center-cropped circle, with an optional stroked ring around it.
 * Every image setter turns its input into a Bitmap and calls setup, which builds a clamped
 * BitmapShader, configures both paints, works out the two radii and sets the shader matrix.
 * onSizeChanged and setBorderWidth run setup again because the radii depend on view size and
 * border width. onDraw only paints with this prepared state, so setup must run after any change to
 * the image, size or border width.
 */
package com.mitanor.market.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mitanor.market.R;

/**
 * 圆形图片
 */

public class CircleImageView extends AppCompatImageView {

    private final RectF contentRect = new RectF();
    private final RectF borderRect = new RectF();

    private final Matrix mShaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private int borderColor = Color.BLACK;
    private int mBorderWidth = 0;

    private Bitmap mBitmap;
    private BitmapShader mBitmapShader;
    private int mBitmapWidth;
    private int mBitmapHeight;

    private float bodyRadius;
    private float borderRadius;

    /**
     * Stays false until init runs, so setup does nothing if an image setter is called inside the
     * superclass constructor, before the final rect, matrix and paint fields have been assigned.
     */
    private boolean setupReady;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The values at indices 5 and 4 of the styleable become the border width in pixels and the
        // border color; without them the width is 0 and the color black.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        mBorderWidth = a.getDimensionPixelSize(5, 0);
        borderColor = a.getColor(4, Color.BLACK);
        a.recycle();
        init();
    }

    private void init() {
        super.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setupReady = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a bitmap nothing is drawn, and super.onDraw is never called, so the drawable
        // appears only through the circular shader.
        if (mBitmap == null) {
            return;
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, bodyRadius, imagePaint);
        if (mBorderWidth != 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, borderRadius, mBorderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setup();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        mBorderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.mBorderWidth = borderWidth;
        // The border width changes both radii and the content inset, so everything is recomputed.
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mBitmap = bm;
        setup();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mBitmap = toBitmap(drawable);
        setup();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        mBitmap = toBitmap(getDrawable());
        setup();
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A ColorDrawable has no intrinsic size, so it is rendered into a 2 by 2 bitmap,
                // which the shader matrix then scales up to fill the circle.
                bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
            } else {
                // Other drawables render at their intrinsic size; a non-positive size makes
                // createBitmap throw, which the catch turns into null, leaving the view blank.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setup() {
        if (!setupReady) {
            return;
        }
        // Before the first layout both sizes are 0; onSizeChanged calls setup again once the view
        // has a size.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }
        if (mBitmap == null) {
            invalidate();
            return;
        }
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(mBitmapShader);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);

        mBitmapHeight = mBitmap.getHeight();
        mBitmapWidth = mBitmap.getWidth();

        borderRect.set(0, 0, getWidth(), getHeight());
        // The stroke is centered on its circle, so half the border width comes off each side. For
        // a 100 by 100 view with a border of 4, borderRadius is 48 and the ring covers radii 46 to
        // 50.
        borderRadius = Math.min((borderRect.height() - mBorderWidth) / 2, (borderRect.width() - mBorderWidth) / 2);
        contentRect.set(borderRect);
        contentRect.inset(mBorderWidth, mBorderWidth);

        // In the same example the content rect is inset by the full border to 92 by 92, so
        // bodyRadius is 46 and the image meets the inner edge of the ring.
        bodyRadius = Math.min(contentRect.height() / 2, contentRect.width() / 2);
        updateShaderMatrix();
        invalidate();
    }

    private void updateShaderMatrix() {
        mShaderMatrix.set(null);
        float scale;
        float dx = 0;
        float dy = 0;
        // Cross-multiplied aspect test: true when the bitmap is relatively wider than the content
        // rect, so its height decides the scale. A 200 by 100 bitmap in a 92 by 92 rect scales by
        // 0.92 to 184 wide, giving a dx of -46, which trims 46 pixels from each side.
        if (mBitmapWidth * contentRect.height() > contentRect.width() * mBitmapHeight) {
            scale = contentRect.height() / (float) mBitmapHeight;
            dx = (contentRect.width() - mBitmapWidth * scale) * 0.5f;
        } else {
            scale = contentRect.width() / (float) mBitmapWidth;
            dy = (contentRect.height() - mBitmapHeight * scale) * 0.5f;
        }
        mShaderMatrix.setScale(scale, scale);
        // The centering offsets are cut to whole pixels after adding 0.5, then moved by the
        // content rect's top-left corner so the image starts inside the border.
        mShaderMatrix.postTranslate((int) (dx + 0.5f) + contentRect.left, (int) (dy + 0.5f) + contentRect.top);
        mBitmapShader.setLocalMatrix(mShaderMatrix);
    }
}
