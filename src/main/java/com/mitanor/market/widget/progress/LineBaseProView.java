package com.mitanor.market.widget.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * Horizontal bar: the track and the fill are paths with rounded ends, the bar is barHeight tall
 * (the view height unless set), padStart in from both sides.
 */
public abstract class LineBaseProView extends BaseProView {
    public Path progressPath = new Path();
    public Path clipPath = new Path();
    public Paint thumbPaint = new Paint();

    public int padStart = 0;
    public int barHeight = -1;
    /**
     * Width of the inset line drawn inside the track when showInset is on.
     */
    public int retroView;
    /**
     * Corner radii of the track and of the fill (Path.addRoundRect order, 8 values); null until
     * set, then half the bar height on every corner.
     */
    public float[] cornerRadius;
    public float[] innerRadius;
    /**
     * -1 until set; then the corner radius of a centre-label bar.
     */
    public int labelCentre = -1;

    public boolean showOffText = true;
    public boolean showOutline = false;
    public boolean showInset = false;
    public boolean centerLabel = false;

    public LineBaseProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setColor(Color.WHITE);
        retroView = dpToPx(2f);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (barHeight == -1) {
            barHeight = h;
        }
        if (cornerRadius == null) {
            cornerRadius = new float[8];
            Arrays.fill(cornerRadius, barHeight / 2f);
        }
        if (innerRadius == null) {
            innerRadius = cornerRadius.clone();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setupPaints() {
        super.setupPaints();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(retroView);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(retroView);
    }

    public void resetPaths() {
        progressPath.reset();
        clipPath.reset();
    }
}
