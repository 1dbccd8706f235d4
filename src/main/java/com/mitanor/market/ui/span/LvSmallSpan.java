package com.mitanor.market.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.mitanor.market.R;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Phone;

/**
 * Draws the text it covers in white on a rounded, tag-coloured badge. It uses its own 9dp paint
 * instead of the line's paint.
 */
public class LvSmallSpan extends ReplacementSpan {

    private Paint paint = new Paint();

    public LvSmallSpan(){
        paint.setTextSize(Phone.dip2px(9.0f));
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is measured with the span's own smaller paint. fm is left as is, so the line
        // height does not change.
        return Math.round(measureText(this.paint, text, start, end));
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return this.paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The badge covers the reserved width and is inset 5.5dp from the top and 4dp from the
        // bottom.
        RectF rect = new RectF(x, top + Phone.dip2px(5.5f), x + measureText(paint, text, start, end), bottom - Phone.dip2px(4.0f));
        paint.setColor(ResourceUtil.getColor(R.color.app_item_tag_color));
        canvas.drawRoundRect(rect, Phone.dip2px(3.0f), Phone.dip2px(3.0f), paint);

        this.paint.setColor(ResourceUtil.getColor(R.color.dialog_white_bg));
        // The baseline is raised 2dp to sit the small text inside the inset badge.
        canvas.drawText(text, start, end, x, y - Phone.dip2px(2.0f), this.paint);
    }

}
