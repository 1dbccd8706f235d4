/*
 * Draws a circular progress indicator as a thin full ring, a thicker arc, and a centred percentage
 * label. The arc starts at the top and sweeps clockwise in proportion to progress over
 * totalProgress. The colour and the arc stroke width come from styled attributes at construction
 * and are stored in three Paint objects that onDraw reuses. Callers set the total first and then
 * the progress, because only setProgress schedules a redraw.
 */
package com.mitanor.market.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.mitanor.market.R;

import java.math.BigDecimal;

import unnamed.DensityUtils;

public class WheelProgress extends View {

    private Paint textPaint;
    private Paint circlePaint;
    private Paint arcPaint;
    private int color;
    private float strokeWidth;
    private float extraSpacing;
    /**
     * With these defaults the view shows 100 of 360. That is 27.777…, which rounds half-up to the
     * label "27.8%".
     */
    private long progress = 100;
    private long totalProgress = 360;

    public WheelProgress(Context context) {
        super(context);
        init(null);
    }

    public WheelProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WheelProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WheelProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Attributes are read by index within the WheelProgress styleable. Without attrs, the colour
     * stays 0, which is fully transparent, and the stroke width stays 0.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WheelProgress);
            color = typedArray.getInt(0, 0);
            strokeWidth = typedArray.getDimension(1, 0);
            extraSpacing = typedArray.getDimension(2, 0);
            typedArray.recycle();
        }
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(color);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setStyle(Paint.Style.STROKE);
        // The ring always uses a fixed 1.5 px stroke; the stroke width attribute applies only to
        // the arc.
        circlePaint.setStrokeWidth(1.5f);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(color);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextSize(DensityUtils.spToPx(6));

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(color);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        arcPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Returns the largest of the four paddings and uses it as a uniform inset, so the circle
     * clears whichever side is padded most.
     */
    public int getMaxPadding() {
        int paddingBottom = getPaddingBottom();
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        if (paddingBottom < paddingTop) {
            paddingBottom = paddingTop;
        }
        if (paddingBottom < paddingLeft) {
            paddingBottom = paddingLeft;
        }
        if (paddingBottom < paddingRight) {
            paddingBottom = paddingRight;
        }
        return paddingBottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int maxPadding = getMaxPadding();
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // The radius comes from the width alone. For example, a width of 100, a maximum padding of
        // 5 and a stroke of 6 give a radius of 45 and an arcRadius of 42. The 6 px arc stroke then
        // spans 39 to 45, so its outer edge meets the ring.
        int radius = getWidth() / 2 - maxPadding;
        int arcRadius = radius - (int) (strokeWidth / 2);

        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        // The sweep starts at -90 degrees, which is 12 o'clock, and runs clockwise. For example,
        // 50 of 200 sweeps 90 degrees.
        if (progress > 0) {
            RectF rectF = new RectF();
            rectF.left = centerX - arcRadius;
            rectF.top = centerY - arcRadius;
            rectF.right = centerX + arcRadius;
            rectF.bottom = centerY + arcRadius;
            canvas.drawArc(rectF, -90, (float) progress / totalProgress * 360, false, arcPaint);
        }

        // progress * 100 is computed in long before the division. For example, 1 of 3 gives
        // 33.333…, which becomes "33.3%".
        double pro = progress * 100 * 1.0 / totalProgress;
        String text = new BigDecimal(pro).setScale(1, BigDecimal.ROUND_HALF_UP) + "%";
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // The x value centres the text horizontally. The baseline sits half the text height below
        // the middle, which roughly centres the glyphs vertically.
        canvas.drawText(text, getMeasuredWidth() / 2 - rect.width() / 2, getMeasuredHeight() / 2 + rect.height() / 2, textPaint);
    }

    /**
     * postInvalidate queues the redraw through the view's message queue, so this may be called
     * from a background thread.
     */
    public void setProgress(long progress) {
        this.progress = progress;
        postInvalidate();
    }

    /**
     * A zero total is ignored to keep the division in onDraw defined. No redraw is requested here,
     * so a new total appears at the next draw.
     */
    public void setmTotalProgress(long progress) {
        if (progress != 0)
            this.totalProgress = progress;
    }

}
