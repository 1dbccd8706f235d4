package com.mitanor.market.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 上传进度环：灰色底环上按进度画出彩色圆弧，中间显示百分比
 */
public class UploadRingProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float stroke;
    private int progress;

    public UploadRingProgressBar(Context context) {
        this(context, null);
    }

    public UploadRingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        stroke = 4 * dp;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * dp);
        textPaint.setColor(0xFF31BC63);
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - size / 2 + stroke, cy - size / 2 + stroke, cx + size / 2 - stroke, cy + size / 2 - stroke);
        ringPaint.setColor(0xFFE5E5E5);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFF31BC63);
        // The arc starts at twelve o'clock and runs clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(progress + "%", cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
