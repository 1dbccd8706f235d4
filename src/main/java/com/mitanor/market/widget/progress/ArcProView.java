/*
 * Draws progress as an arc. onDraw first draws a track arc over the full span with
 * backgroundPaint, then a progress arc with progressPaint whose sweep is progress scaled from max
 * to drawAngle, then the superclass label. setupPaints turns both paints into round-capped
 * strokes. applyGradientColors replaces the progress shader with a sweep gradient centred in the
 * view. Angles are in degrees from the three o'clock position, clockwise, as used by
 * Canvas.drawArc.
 */
package com.mitanor.market.widget.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.mitanor.market.R;

public class ArcProView extends SquareProView {

    public int startAngle = 0;
    public int drawAngle = 360;
    public int currentAngle = 0;                            //前进度对应的弧度
    /**
     * Extra pixel inset on every side of the arc bounds; setupPaints sets it to 4 dp.
     */
    public int arcInset = 0;

    public ArcProView(Context context) {
        this(context, null);
    }

    public ArcProView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcProView);

        // Styleable index 1 supplies startAngle, with a default of 0, and index 0 supplies
        // drawAngle, with a default of 360.
        startAngle = typedArray.getInteger(1, 0);
        drawAngle = typedArray.getInteger(0, 360);
        typedArray.recycle();
    }

    public int getDefaultWidth() {
        return preferredSize;
    }

    @Override
    public void setupPaints() {
        // A stroke width equal to the view height is replaced by 10 dp before the paints are
        // configured.
        if (strokeWidth == viewHeight) {
            strokeWidth = dpToPx(10.0F);
        }
        arcInset = dpToPx(4.0F);

        // The stroke settings below run after the superclass setup, so they are the last ones
        // applied to both paints.
        super.setupPaints();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);

        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void applyGradientColors(final boolean isProDirection, @ColorInt final int... colors) {

        // Posting defers the work to the UI thread, and viewWidth and viewHeight are read for the
        // gradient centre only when the runnable runs.
        post(new Runnable() {
            @Override
            public void run() {
                int[] clrs = new int[colors.length];
                for (int i = 0; i < colors.length; i++) {
                    clrs[i] = colors[i];
                }
                // A null positions array spreads the colors evenly around the full circle.
                SweepGradient sweepGradient = new SweepGradient(viewWidth / 2, viewHeight / 2, clrs, null);
                progressPaint.setShader(sweepGradient);
            }
        });
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        // Example: progress 50, max 100 and drawAngle 360 give a 180-degree sweep.
        currentAngle = (int) (progress * drawAngle / max);

        // Half the stroke is inset because the stroke straddles the path. For example, width 200
        // px, stroke 20 px and arcInset 8 px give bounds from 18 to 182.
        int inset = strokeWidth / 2;

        RectF rectF = new RectF(
                inset + arcInset,
                inset + arcInset,
                viewWidth - inset - arcInset,
                viewHeight - inset - arcInset
        );

        drawTrackArc(canvas, rectF);

        drawProgressArc(canvas, rectF);

        drawLabel(canvas);
    }

    public final void drawOutlineArc(Canvas canvas, RectF rectF) {
        canvas.drawArc(rectF, startAngle, drawAngle, false, outlinePaint);
    }

    public void drawProgressArc(Canvas canvas, RectF rectF) {
        // Clamps an overshoot to the span: progress 120 of max 100 with drawAngle 360 gives 432,
        // which is drawn as 360. The field keeps the clamped value.
        if (currentAngle > drawAngle) {
            currentAngle = drawAngle;
        }
        canvas.drawArc(rectF, startAngle, currentAngle, false, progressPaint);
    }

    public void drawTrackArc(Canvas canvas, RectF rectF) {
        canvas.drawArc(rectF, startAngle, drawAngle, false, backgroundPaint);
    }

    //region Getter && Setter

    public void setDefaultWidth(int defaultWidth) {
        this.preferredSize = defaultWidth;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getDrawAngle() {
        return drawAngle;
    }

    public int getCurrentAngle() {
        return currentAngle;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    /**
     * onDraw recomputes currentAngle from progress, so a value set here is replaced on the next
     * draw. Unlike setDrawAngle, this setter does not invalidate.
     */
    public void setCurrentAngle(int currentAngle) {
        this.currentAngle = currentAngle;
    }

    public void setDrawAngle(int drawAngle) {
        this.drawAngle = drawAngle;
        invalidate();
    }
    //endregion
}
