package com.mitanor.market.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.mitanor.market.R;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Phone;

/**
 * Same badge as LvSmallSpan, but with 10dp text, a 4dp corner radius and the baseline raised by
 * 2.5dp.
 */
public class LvSpan extends ReplacementSpan {

    private Paint paint = new Paint();

    public LvSpan(){
        paint.setTextSize(Phone.dip2px(10.0f));
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The reserved width comes from the span's 10dp paint, not the host paint.
        return Math.round(measureText(this.paint, text, start, end));
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return this.paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        RectF rect = new RectF(x, top + Phone.dip2px(5.5f), x + measureText(paint, text, start, end), bottom - Phone.dip2px(4.0f));
        // The host paint fills the badge and the span's paint draws the text.
        paint.setColor(ResourceUtil.getColor(R.color.app_item_tag_color));
        canvas.drawRoundRect(rect, Phone.dip2px(4.0f), Phone.dip2px(4.0f), paint);

        this.paint.setColor(ResourceUtil.getColor(R.color.dialog_white_bg));
        canvas.drawText(text, start, end, x, y - Phone.dip2px(2.5f), this.paint);
    }

}
