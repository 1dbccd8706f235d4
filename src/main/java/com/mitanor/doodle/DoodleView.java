package com.mitanor.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the bitmap being edited, fitted and centred, and draws finger strokes straight onto it,
 * so the bitmap itself is the edited result.
 */
public class DoodleView extends View {
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public final Matrix matrix = new Matrix();
    public final Matrix inverse = new Matrix();
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float[] point = new float[2];
    public float lastX;
    public float lastY;

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** The bitmap must be mutable; strokes are drawn into it. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        bitmapCanvas = new Canvas(bitmap);
        updateMatrix();
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    public void updateMatrix() {
        if (bitmap == null || getWidth() == 0) return;
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
        // 4dp on screen whatever the bitmap's own size.
        strokePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density / matrix.mapRadius(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmapCanvas == null) return false;
        point[0] = event.getX();
        point[1] = event.getY();
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                bitmapCanvas.drawPoint(point[0], point[1], strokePaint);
                break;
            case MotionEvent.ACTION_MOVE:
                bitmapCanvas.drawLine(lastX, lastY, point[0], point[1], strokePaint);
                break;
            default:
                return true;
        }
        lastX = point[0];
        lastY = point[1];
        invalidate();
        return true;
    }
}
