/*
 * Draws a vertically centred progress bar with a rounded box that spans the full view height and
 * rides on the end of the fill, and the label is centred in that box. onDraw derives one x offset
 * from progress, clamps it so the box stays inside the view, and passes it to drawBox and
 * drawLabel. Box width and radius come from attributes, and initDefaults fills in any value left
 * at -1 from viewHeight.
 */
package com.mitanor.market.widget.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.mitanor.market.R;

public class LineCentreProView extends LineBaseProView {

    public Paint boxPaint = new Paint();
    public int boxWidth;
    public int boxRadius;

    public LineCentreProView(Context context) {
        this(context, null);
    }

    public LineCentreProView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineCentreProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LineCentreProView);
        // Attributes are read by index; -1 signals an unset value for initDefaults.
        boxWidth = t.getDimensionPixelOffset(1, -1);
        boxRadius = t.getDimensionPixelOffset(0, -1);
        t.recycle();
    }

    public void drawBox(Canvas canvas, int progressLength) {
        RectF boxRect = new RectF(progressLength, 0, progressLength + boxWidth, viewHeight);
        canvas.drawRoundRect(boxRect, boxRadius, boxRadius, boxPaint);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        int progressLength = (int) ((double) (progress / max) * viewWidth);
        // Clamped so the box's right edge never passes viewWidth; with viewWidth 300, boxWidth 60
        // and a ratio of 0.9, the offset falls from 270 to 240.
        if (progressLength >= viewWidth - boxWidth) {
            progressLength = viewWidth - boxWidth;
        }

        // (viewHeight - barHeight) / 2 centres the bar vertically inside the view.
        int barTop = (viewHeight - barHeight) / 2;
        RectF backgroundRect = new RectF(
                0, barTop, viewWidth, barTop + barHeight
        );
        // Both rectangles use labelCentre as their corner radius.
        canvas.drawRoundRect(backgroundRect, labelCentre, labelCentre, backgroundPaint);
        // The fill ends at the box centre, so it stays hidden under the box and appears to flow
        // into it.
        RectF progressRect = new RectF(
                0, barTop, progressLength + boxWidth / 2, barTop + barHeight
        );
        canvas.drawRoundRect(progressRect, labelCentre, labelCentre, progressPaint);
        drawBox(canvas, progressLength);
        drawLabel(canvas, progressLength);
    }

    public void drawLabel(Canvas canvas, int progressLength) {
        String progressText = label;
        canvas.drawText(
                progressText,
                progressLength + boxWidth / 2 - textBounds(progressText).width() / 2,
                baselineY(textPaint),
                textPaint);
    }

    public int getBoxWidth() {
        return boxWidth;
    }

    public int getBoxRadius() {
        return boxRadius;
    }

    public Paint getBoxPaint() {
        return boxPaint;
    }

    public void setBoxPaint(Paint boxPaint) {
        this.boxPaint = boxPaint;
    }

    public void setBoxRadius(int boxRadius) {
        this.boxRadius = boxRadius;
        invalidate();
    }

    public void setBoxWidth(int boxWidth) {
        this.boxWidth = boxWidth;
        invalidate();
    }

    @Override
    public void initDefaults() {
        boxPaint.setAntiAlias(true);
        boxPaint.setColor(progressPaint.getColor());
        if (boxWidth == -1) {
            // With viewHeight 40 the defaults become boxWidth 60 and boxRadius 20, so the box ends
            // are fully rounded.
            boxWidth = (viewHeight * 3) / 2;
        }
        if (boxRadius == -1) {
            boxRadius = viewHeight / 2;
        }
    }

}
