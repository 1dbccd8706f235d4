/*
 * Draws a horizontal progress bar along the bottom edge of the view, with a rounded box carrying
 * the label above it and a triangular pointer from the box down to the fill end. The constructor
 * reads the box size attributes, keeping -1 for any not set, and initDefaults then replaces each
 * -1 with a size derived from viewHeight. onDraw computes one x offset from progress and hands it
 * to drawBox and drawLabel, so the box, pointer and label all move with the fill.
 */
package com.mitanor.market.widget.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.mitanor.market.R;

/**
 * 底部ProgressBar
 */
public class LineBottomProView extends LineBaseProView {

    public int boxWidth;
    public int boxHeight;
    public int boxRadius;
    public Paint boxPaint = new Paint();

    public LineBottomProView(Context context) {
        this(context, null);
    }

    public LineBottomProView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBottomProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LineBottomProView);
        // Styleable attributes are read by position; -1 marks a value left unset so initDefaults
        // can fill it in.
        boxWidth = t.getDimensionPixelOffset(2, -1);
        boxHeight = t.getDimensionPixelOffset(0, -1);
        boxRadius = t.getDimensionPixelOffset(1, -1);
        t.recycle();
    }

    public void drawBox(Canvas canvas, int progressLength) {
        // The box's left edge sits at progressLength, so its centre is at progressLength +
        // boxWidth / 2, which is exactly where onDraw ends the fill.
        RectF boxRect = new RectF(progressLength, 0, progressLength + boxWidth, boxHeight);
        canvas.drawRoundRect(boxRect, boxRadius, boxRadius, boxPaint);

        Path trianglePath = new Path();
        // Base of the pointer, toPx(4) either side of the box centre along the box's bottom edge.
        trianglePath.moveTo(progressLength + boxWidth / 2 - toPx(4), boxHeight); // 此点为多边形的起点
        trianglePath.lineTo(progressLength + boxWidth / 2 + toPx(4), boxHeight);
        // Apex stops two pixels above the top of the bar, so the pointer does not overlap the
        // fill.
        trianglePath.lineTo(progressLength + boxWidth / 2, viewHeight - barHeight - 2);
        trianglePath.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(trianglePath, boxPaint);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        progressPath.reset();
        clipPath.reset();
        // The travel is viewWidth - boxWidth so the box never leaves the view; for example, a
        // ratio of 0.5 with viewWidth 300 and boxWidth 40 gives 130.
        int progressLength = (int) (progress / max * (viewWidth - boxWidth));
        int barTop = viewHeight - barHeight;

        resetPaths();
        // The track is inset by half a box width on each side, so its ends line up with the box
        // centre at zero and at full progress.
        progressPath.addRoundRect(new RectF(boxWidth / 2, barTop, viewWidth - boxWidth / 2, barTop + barHeight),
                cornerRadius, Path.Direction.CW);
        clipPath.addRoundRect(
                new RectF(boxWidth / 2, barTop, progressLength + boxWidth / 2, barTop + barHeight),
                innerRadius,
                Path.Direction.CW
        );

        // Intersecting with the track clips the fill to the track's rounded outline, so
        // innerRadius cannot make the fill stick out past it.
        clipPath.op(progressPath, Path.Op.INTERSECT);
        canvas.drawPath(progressPath, backgroundPaint);
        canvas.drawPath(clipPath, progressPaint);
        drawBox(canvas, progressLength);
        drawLabel(canvas, progressLength);
    }

    public void drawLabel(Canvas canvas, int progressLength) {
        canvas.drawText(
                label,
                progressLength + boxWidth / 2 - textBounds(label).width() / 2,
                baselineY(textPaint, boxHeight),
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

        // A bar as tall as the view would leave no room for the box, so it is cut to two fifths;
        // with viewHeight 50 this gives barHeight 20, boxHeight 20 and boxWidth 40.
        if (barHeight == viewHeight) {
            barHeight = viewHeight / 5 * 2;
        }

        if (boxHeight == -1) {
            boxHeight = viewHeight / 5 * 2;
        }

        if (boxWidth == -1) {
            boxWidth = boxHeight * 2;
        }

        if (boxRadius == -1) {
            boxRadius = dpToPx(5f);
        }
    }

}
