/*
 * Draws a progress bar that is vertically centred in the view, with an optional outline behind it
 * and an optional inset shape on top. A label sits near the start of the bar and, once the fill is
 * long enough, follows the fill end. onDraw first calls the parent's onDraw, then resets and
 * rebuilds its four paths on every frame. It clips the fill to the rounded track, then draws the
 * layers in order: outline, track, fill, inset, and finally the text.
 */
package com.mitanor.market.widget.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

public class LineProView extends LineBaseProView {
    public Path outlinePath = new Path();
    public Path insetPath = new Path();

    /**
     * Gap in pixels between the label's right edge and the end of the fill once the label follows
     * it.
     */
    public int offTextX;

    public LineProView(Context context) {
        this(context, null);
    }

    public LineProView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void drawProgressText(Canvas canvas, double progressLength) {
        if (showOffText) {
            int centrePro = padStart + dpToPx(10);
            //显示定制的label
            if (centrePro + textBounds(label).width() + offTextX < progressLength) {
                centrePro = (int) progressLength - textBounds(label).width() - offTextX;
            }
            canvas.drawText(
                    label,
                    centrePro,
                    baselineY(textPaint),
                    textPaint);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        progressPath.reset();
        clipPath.reset();
        outlinePath.reset();
        insetPath.reset();

        // The result is used as an absolute right edge in progressRect, not as a width added to
        // padStart.
        double progressLength = progress / max * (viewWidth - padStart);

        int barTop = (viewHeight - barHeight) / 2;
        RectF backgroundRect = new RectF(padStart, barTop, viewWidth - padStart,
                barTop + barHeight);
        RectF progressRect = new RectF(
                padStart,
                barTop,
                (int) progressLength,
                barTop + barHeight
        );
        // The inset rectangle is shrunk by half of retroView on every side of the track.
        RectF insetRect = new RectF(
                padStart + retroView / 2,
                barTop + retroView / 2,
                viewWidth - padStart - retroView / 2,
                (barTop + barHeight - retroView / 2)
        );

        resetPaths();
        progressPath.addRoundRect(backgroundRect, cornerRadius, Path.Direction.CW);
        clipPath.addRoundRect(progressRect, innerRadius, Path.Direction.CW);
        outlinePath.addRoundRect(backgroundRect, cornerRadius, Path.Direction.CW);
        insetPath.addRoundRect(insetRect, cornerRadius, Path.Direction.CW);

        // Clipping the fill to the track keeps the fill's corners inside the track's rounded ends.
        clipPath.op(progressPath, Path.Op.INTERSECT);

        if (showOutline) {
            // The outline is drawn first, so the track paint covers the part of it that overlaps
            // the track.
            canvas.drawPath(outlinePath, outlinePaint);
        }

        canvas.drawPath(progressPath, backgroundPaint);
        canvas.drawPath(clipPath, progressPaint);

        if (showInset) {
            canvas.drawPath(insetPath, thumbPaint);
        }

        drawProgressText(canvas, progressLength);
    }

    public int getOffTextX() {
        return offTextX;
    }

    public void setOffTextX(int offTextX) {
        this.offTextX = offTextX;
    }

    @Override
    public void initDefaults() {
        // The gap is reset to 10 dp each time initDefaults runs; labelCentre at -1 means unset and
        // becomes half the bar height only when centerLabel is true.
        offTextX = dpToPx(10f);
        if (centerLabel && labelCentre == -1) {
            labelCentre = barHeight / 2;
        }
    }
}
