/*
 * TextView whose onDraw calls applyStroke on its own paint before the normal draw. The stroke
 * width follows strokeWidth, but paint that is already bold gets none. setStrokeWidth invalidates
 * the view, so a new width takes effect on the next draw.
 */
package com.mitanor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitanor.common.R;

/**
 * 通过给文字描边来模拟中等粗细效果的 TextView
 */
public class MyMediumBoldTextView extends AppCompatTextView
{
    public float strokeWidth = 0.6f;

    public MyMediumBoldTextView(Context context) {
        this(context, null);
    }

    public MyMediumBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // m_stroke_Width is read as a float; when the attribute is absent, the 0.6 field default
        // stays.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyMediumBoldTextView, defStyleAttr, 0);
        strokeWidth = a.getFloat(R.styleable.MyMediumBoldTextView_m_stroke_Width, strokeWidth);
        a.recycle();
    }

    /**
     * Paint counts as bold if it is fake-bold or its typeface style has the BOLD bit, which
     * BOLD_ITALIC also has.
     */
    public static boolean isFakeBold(TextPaint paint) {
        if (paint.isFakeBoldText())
            return true;
        Typeface typeface = paint.getTypeface();
        return (typeface != null && (typeface.getStyle() & Typeface.BOLD) != 0);
    }

    /**
     * Example: the default 0.6 on a normal typeface gives stroke 0.6 with FILL_AND_STROKE. A bold
     * paint, or a strokeWidth of 0, gives stroke 0 with plain FILL. The paint is only changed
     * where it differs.
     */
    public final void applyStroke(TextPaint paint) {
        float width;
        if (isFakeBold(paint)) {
            width = 0;
        } else {
            width = strokeWidth;
        }
        if (paint.getStrokeWidth() != width) {
            paint.setStrokeWidth(width);
        }
        Paint.Style style =
                width > 0
                        ? Paint.Style.FILL_AND_STROKE
                        : Paint.Style.FILL;
        if (paint.getStyle() != style) {
            paint.setStyle(style);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        applyStroke(getPaint());
        super.onDraw(canvas);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }
}
