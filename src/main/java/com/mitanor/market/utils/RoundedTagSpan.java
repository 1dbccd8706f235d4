/*
 * Draws a run of text as a tag: a rounded rectangle in backgroundColor with the text drawn over it
 * in textColor. getSize reserves the measured width plus 60 pixels. draw paints a box 40 pixels
 * wider than the text and insets the text by 20, which leaves 20 pixels of space after the box.
 */
package com.mitanor.market.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedTagSpan extends ReplacementSpan {

    public int backgroundColor;

    public int textColor;

    public RoundedTagSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The caller's Paint is shared, so its color is restored at the end to keep later text
        // unchanged.
        int oldColor = paint.getColor();

        paint.setColor(backgroundColor);
        int measure = (int) paint.measureText(text, start, end);

        int margin = 10;
        // For text measuring 50, the box spans x to x+90 and is shifted down one pixel, with a
        // corner radius of 10.
        RectF rectF = new RectF(x, top + 1, x + measure + margin * 4, bottom + 1);
        canvas.drawRoundRect(rectF, margin, margin, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + margin * 2, y, paint);
        paint.setColor(oldColor);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end) + 60;
    }
}
