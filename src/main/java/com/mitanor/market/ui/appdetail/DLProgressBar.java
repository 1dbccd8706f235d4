/*
 * Extends a progress bar to draw a short text label centred over the bar. setText and setErrorText
 * replace the label and its colour, then request a redraw. onDraw paints the bar first and the
 * text on top.
 */
package com.mitanor.market.ui.appdetail;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import unnamed.ResourceUtil;
import com.mitanor.market.util.Phone;

public class DLProgressBar extends ProgressBar {
    private String info = "";
    private Paint  paint;

    public DLProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public DLProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DLProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DLProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        // Measures the text's actual bounds so centring follows the glyphs, not the font's line
        // height.
        paint.getTextBounds(info, 0, info.length(), bounds);
        // Width 200 with a bounds centre of 30 gives x = 100 − 30 = 70, so the text centre lands
        // on the view centre. The y value works the same way against the baseline.
        int x = (getWidth() / 2) - bounds.centerX();
        int y = (getHeight() / 2) - bounds.centerY();
        canvas.drawText(info, x, y, paint);
    }

    public void setText(String info) {
        paint.setColor(Color.BLACK);
        this.info = info;
        invalidate();
    }

    /**
     * Same as setText except the label is drawn in red until the next setText.
     */
    public void setErrorText(String text) {
        paint.setColor(Color.RED);
        this.info = text;
        invalidate();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ResourceUtil.getColor(android.R.color.black));
        // Converts 10 dp to pixels so the label keeps its size across screen densities.
        paint.setTextSize(Phone.dip2px(10f));
        paint.setTypeface(Typeface.MONOSPACE);
    }
}
