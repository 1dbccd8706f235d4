/*
 * Replacement span that draws a tag: the spanned text with its first and last characters removed,
 * inside a 1dp outlined rounded box 16dp high, vertically centered on the surrounding line. The
 * constructor sets sizes, then measures the box width, then builds paints, and that order is
 * required because measureText reads the fields initFields sets. getSize reports the box width
 * plus a right margin, which leaves a gap after the tag.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.R;

/**
 * 标签标识
 */
public class TagSpan extends ReplacementSpan {
    public float height;
    public float textSize;
    public float rightMargin;
    public float radius;
    public float textWidth;
    public int bgColorRes;
    public int textColorRes;
    public String text;
    public Paint textPaint;
    public Paint bgPaint;
    public Context context;

    public TagSpan(Context context, int bgColorRes, String originText) {
        // Empty input returns before initFields, leaving context null, so draw paints nothing and
        // getSize returns 0.
        if (TextUtils.isEmpty(originText)) {
            return;
        }
        // "[Hot]" becomes "Hot"; non-empty input needs at least two characters or substring
        // throws.
        String text = originText.substring(1, originText.length() - 1);
        initFields(context, bgColorRes, text);
        textWidth = measureText(text);
        initPaints();
    }

    public final void initPaints() {
        bgPaint = new Paint();
        bgPaint.setColor(ContextCompat.getColor(context, bgColorRes));
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(ContextCompat.getColor(context, textColorRes));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final float measureText(String text) {
        // Longer text gets its pixel bounds plus 3dp padding on each side; one character or none
        // gets a square box as wide as height.
        if (text.length() > 1) {
            Rect textRect = new Rect();
            Paint textPaint = new Paint();
            textPaint.setTextSize(textSize);
            textPaint.getTextBounds(text, 0, text.length(), textRect);
            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
            return textRect.width() + padding * 2;
        } else {
            return height;
        }
    }

    public final void initFields(Context context, int bgColorRes, String text) {
        // Only the application context is kept, not the one passed in.
        this.context = context.getApplicationContext();
        this.bgColorRes = bgColorRes;
        this.text = text;
        this.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, this.context.getResources().getDisplayMetrics());
        this.rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.context.getResources().getDisplayMetrics());
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.context.getResources().getDisplayMetrics());
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, this.context.getResources().getDisplayMetrics());
        this.textColorRes = R.color.colorPrimary;
    }

    public void setRightMargin(int rightMargin) {
        // Takes dp and converts it to pixels with the stored context, so it must follow
        // construction with non-empty text.
        this.rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin, context.getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        if (context == null) {
            return;
        }
        Paint bgPaint = new Paint();
        bgPaint.setColor(ContextCompat.getColor(context, bgColorRes));
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(SizeUtils.dp2px(1.0F));
        bgPaint.setAntiAlias(true);

        Paint.FontMetrics fm = paint.getFontMetrics();
        // baseline holds the box's top edge: y plus fm.ascent is the line top, and adding half the
        // spare line height centers the box. With ascent -30, descent 8 and a 32px box, the top is
        // y - 27.
        float baseline = y + (fm.descent - fm.ascent - height) / 2 + fm.ascent;
        RectF rect = new RectF(x + 1, baseline, x + textWidth, baseline + height);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);

        TextPaint textPaint1 = new TextPaint();
        textPaint1.setColor(ContextCompat.getColor(context, textColorRes));
        textPaint1.setTextSize(textSize);
        textPaint1.setAntiAlias(true);
        textPaint1.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fontMetrics = textPaint1.getFontMetrics();
        float textLineHeight = fontMetrics.bottom - fontMetrics.top;
        // Centers the text's top-to-bottom height inside the box; subtracting fontMetrics.top then
        // turns that top edge into a baseline.
        float textY = baseline + (height - textLineHeight) / 2 - fontMetrics.top;
        canvas.drawText(this.text, x + textWidth / 2, textY, textPaint1);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (textWidth + rightMargin);
    }
}
