/*
 * Replacement span that draws text taken from a comma-separated string in its own color and sp
 * size, in place of the spanned characters. getSize and draw both set size, antialias and center
 * alignment on the paint they receive, so width is measured and drawn with the same settings.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.mitanor.base.R;

/**
 * 定制富文本，根据常规的对齐方式实现
 */
public class SizedTextSpan extends ReplacementSpan {
    public float textSize;
    public int color;
    public String text = "";
    public Context context;
    public int gap = 0;

    public SizedTextSpan(Context context, String originText) {
        // Defaults to the green_31BC63 color and 13sp.
        this(context, R.color.green_31BC63, originText, 13);
    }

    public SizedTextSpan(Context context, int colorRes, String originText, float textSize) {
        // Empty input, or input without a comma, leaves text empty and textSize zero, so the span
        // measures to gap only.
        if (TextUtils.isEmpty(originText)) {
            return;
        }
        String[] attr = originText.split(",");
        if (attr.length < 2) {
            return;
        }
        // Takes the second field and drops its last character, so "a,abc)" becomes "abc".
        String text = attr[1].substring(0, Math.max(0, attr[1].length() - 1));
        this.text = text;
        this.context = context;
        this.color = ContextCompat.getColor(context, colorRes);
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, this.context.getResources().getDisplayMetrics());
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        paint.setTextSize(this.textSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        float right = paint.measureText(this.text) + gap;

        paint.setColor(color);
        // With center alignment, x plus half the width is the span's middle, and the baseline is
        // raised by gap.
        canvas.drawText(this.text, x + right / 2, y - gap, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.setTextSize(this.textSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        return (int) paint.measureText(this.text, 0, this.text.length()) + gap;
    }
}
