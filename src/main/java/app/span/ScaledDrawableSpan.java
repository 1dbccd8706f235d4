/*
 * Image span that draws its drawable as a square sized from the text size times a clamped scale,
 * centered on the text's vertical middle. getSize reserves that width and reshapes the line's font
 * metrics, and draw places the square within the line bounds. A null drawable falls back to plain
 * ImageSpan behavior.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * 缩放的DrawableSpan
 */
public class ScaledDrawableSpan extends ImageSpan {
    public final float scale;
    public final Rect bounds = new Rect();
    public Drawable drawable;

    public ScaledDrawableSpan(Drawable d) {
        this(d, 0.8f);
    }

    public ScaledDrawableSpan(Drawable d, float scale) {
        super(d, ALIGN_BASELINE);
        this.drawable = d;
        // Scale is clamped to 0.5–1.0 and is 0.8 by default, so 40px text gives a 32px icon.
        this.scale = Math.max(0.5f, Math.min(1.0f, scale));
    }

    /**
     * Setting the same text again forces the span to be measured and drawn anew, which is needed
     * after setDrawable changes the icon.
     */
    public static void refreshText(TextView tv) {
        if (tv == null || tv.getText() == null) {
            return;
        }

        tv.setText(tv.getText());
        tv.postInvalidate();
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        if (drawable == null) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        int drawableW = (int) (paint.getTextSize() * scale),
                drawableH = drawableW;
        // Y轴居中
        int offsetY = (int) x;
        drawableW = Math.max(drawableW, 1); // 限制最小大小
        drawableH = Math.max(drawableH, 1); // 限制最小大小
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // y plus half of ascent plus descent is the text's middle. The top clamp runs last, so an
        // icon taller than the line keeps its top edge on the line top.
        int tmpTop = y + (fontMetrics.descent + fontMetrics.ascent) / 2 - (drawableH / 2);
        tmpTop = Math.min(tmpTop, bottom - drawableH); // 不超出底部
        tmpTop = Math.max(tmpTop, top); // 不超出顶部
        bounds.set(offsetY, tmpTop, offsetY + drawableW, tmpTop + drawableH);
        drawable.setBounds(bounds);
        canvas.save();
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (drawable == null) {
            return super.getSize(paint, text, start, end, fm);
        }

        int scaledSize = (int) (scale * paint.getTextSize());
        drawable.setBounds(0, 0, scaledSize, scaledSize);

        if (fm != null) {
            // A 32px icon gives ascent -16 and descent 16, so the line box is centered on the
            // baseline.
            fm.ascent = -scaledSize / 2;
            fm.descent = scaledSize / 2;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return scaledSize;
    }
}
