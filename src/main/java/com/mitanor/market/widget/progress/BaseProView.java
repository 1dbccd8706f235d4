package com.mitanor.market.widget.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.mitanor.market.R;

/**
 * Common part of the progress views: progress out of max, the percentage label, the paints and the
 * size. Sizes are known from onSizeChanged on; there setupPaints and then initDefaults run.
 */
public abstract class BaseProView extends View {
    public float progress = 0;
    public float max = 100;
    public String label = "0%";

    public int viewWidth;
    public int viewHeight;
    /**
     * -1 until the size is known; then the view height unless set before.
     */
    public int strokeWidth = -1;

    public Paint progressPaint = new Paint();
    public Paint backgroundPaint = new Paint();
    public Paint outlinePaint = new Paint();
    public Paint textPaint = new Paint();

    public BaseProView(Context context) {
        this(context, null);
    }

    public BaseProView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        backgroundPaint.setColor(Color.parseColor("#EEEEEE"));
        outlinePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        if (strokeWidth == -1) {
            strokeWidth = h;
        }
        setupPaints();
        initDefaults();
    }

    /**
     * Anti-aliased fill paints; subclasses change style and stroke after calling this.
     */
    public void setupPaints() {
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        outlinePaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
    }

    /**
     * Sizes that depend on the view size; runs after setupPaints.
     */
    public void initDefaults() {
    }

    /**
     * Colours the progress with a gradient, left to right when isProDirection, else top to bottom.
     */
    public void applyGradientColors(final boolean isProDirection, @ColorInt final int... colors) {
        post(() -> progressPaint.setShader(new LinearGradient(0, 0, isProDirection ? getWidth() : 0, isProDirection ? 0 : getHeight(), colors, null, Shader.TileMode.CLAMP)));
        invalidate();
    }

    public void setOutGradient(@ColorInt int... colors) {
        applyGradientColors(true, colors);
    }

    /**
     * The label shows the share of max in whole percent, e.g. 37.6 of 100 gives "38%".
     */
    public void setProgress(float progress) {
        this.progress = progress;
        label = Math.round(progress / max * 100) + "%";
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setMax(float max) {
        this.max = max;
        label = Math.round(progress / max * 100) + "%";
        invalidate();
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public int toPx(int dp) {
        return dpToPx(dp);
    }

    public Rect textBounds(String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    /**
     * Baseline that centres the paint's text vertically in the view.
     */
    public float baselineY(Paint paint) {
        return baselineY(paint, viewHeight);
    }

    /**
     * Baseline that centres the paint's text vertically in the top height pixels.
     */
    public float baselineY(Paint paint, int height) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return height / 2f - (fm.ascent + fm.descent) / 2f;
    }
}
