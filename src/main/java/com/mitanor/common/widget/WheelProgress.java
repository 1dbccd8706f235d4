/*
 * Draws a circular progress indicator: a thin outline circle, a clockwise arc starting at the top
 * whose sweep is progress over totalProgress of a full turn, and the same ratio as percentage text
 * centred in the view. Each constructor runs initAttrs, which reads the styled colour and stroke
 * width when attributes exist and builds the three paints that onDraw uses. setProgress stores the
 * value and schedules a redraw, while setmTotalProgress only changes the divisor.
 */
package com.mitanor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.common.R;

import java.math.BigDecimal;

public class WheelProgress extends View {
    public Paint circlePaint;
    public Paint textPaint;
    public Paint progressPaint;
    public int progressColor;
    public float progressWidth, rectWidth;
    /**
     * The defaults of 100 out of 360 draw a 100 degree arc and the text 27.8% until either value
     * is set.
     */
    public long progress = 100;
    public long totalProgress = 360;

    public WheelProgress(Context context) {
        super(context);
        initAttrs(null);
    }

    /**
     * With null attrs, as from the one-argument constructor, progressColor and progressWidth stay
     * 0, so the paints get colour 0 and the arc a zero stroke width.
     */
    public final void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.WheelProgress);

            progressColor = attributes.getInt(R.styleable.WheelProgress_progress_color, 0);

            progressWidth = attributes.getDimension(R.styleable.WheelProgress_progress_width, 0);
            rectWidth = attributes.getDimension(R.styleable.WheelProgress_rect_width, 0);


            attributes.recycle();
        }

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(progressColor);
        circlePaint.setStrokeCap(Paint.Cap.ROUND); // 定义线段断点形状
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(1.5f);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(progressColor);

        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextSize(SizeUtils.sp2px(6));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.SQUARE); // 定义线段断点形状
        progressPaint.setStrokeWidth(progressWidth);
    }

    /**
     * Returns the largest of the four paddings, so onDraw insets the circle by the same amount on
     * every side.
     */
    public int getMaxPadding() {
        int max = getPaddingBottom();
        if ((max < getPaddingTop())) {
            max = getPaddingTop();
        }
        if ((max < getPaddingLeft())) {
            max = getPaddingLeft();
        }
        if ((max < getPaddingRight())) {
            max = getPaddingRight();
        }
        return max;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int maxPadding = getMaxPadding();
        int center_x = getWidth() / 2;
        int center_y = getHeight() / 2;// 获取圆心的y坐标   

        // The radius comes from the width alone; sradius pulls the arc in by half its stroke so
        // the stroke is centred inside the outline. The cast happens before the division: width
        // 100, padding 10 and stroke 7.5 give radius 40 and sradius 40 - 7/2 = 37.
        int radius = getWidth() / 2 - maxPadding;
        int sradius = radius - (int) progressWidth / 2;

        canvas.drawCircle(center_x, center_y, radius, circlePaint);

        if (progress > 0) {
            RectF rectF = new RectF();
            rectF.left = center_x - sradius;
            rectF.top = center_y - sradius;
            rectF.right = center_x + sradius;
            rectF.bottom = center_y + sradius;
            canvas.drawArc(rectF, -90, (float) progress / totalProgress * 360, false, progressPaint);
        }

        // The percentage keeps one decimal, rounded half up: 100 of 360 gives 27.777… and the text
        // 27.8%. A baseline at the centre plus half the text height centres the text roughly
        // vertically.
        double sizeTxe = (double) (progress * 100) * 1.0 / (double) totalProgress;
        BigDecimal b = new BigDecimal(sizeTxe);
        String result = b.setScale(1, BigDecimal.ROUND_HALF_UP) + "%";
        Rect rect = new Rect();
        textPaint.getTextBounds(result, 0, result.length(), rect);
        canvas.drawText(result, getMeasuredWidth() / 2 - rect.width() / 2, getMeasuredHeight() / 2 + rect.height() / 2, textPaint);
    }

    public void setProgress(long q) {
        this.progress = q;
        postInvalidate();
    }

    /**
     * Zero is ignored so the divisions in onDraw keep a non-zero divisor; no redraw is scheduled,
     * so a new total shows at the next draw.
     */
    public void setmTotalProgress(long max) {
        if (max != 0) {
            this.totalProgress = max;
        }
    }

    public WheelProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public WheelProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    public WheelProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(attrs);
    }
}
