/*
 * Draws checked text in a faux medium weight by stroking glyph outlines. Styled attributes read
 * once at construction set allowBold and strokeWidth. onDraw then switches the TextPaint to
 * FILL_AND_STROKE with that width, or back to plain FILL, before the superclass draws. Each setter
 * changes a field and invalidates, so the next draw applies it.
 */
package com.mitanor.market.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.mitanor.market.R;

public class MediumBoldCheckedTextView extends AppCompatCheckedTextView {
  public float strokeWidth = 0.6f;
  public boolean allowBold;

  public MediumBoldCheckedTextView(Context context) {
    this(context, null);
  }

  public MediumBoldCheckedTextView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public MediumBoldCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  public final void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    TypedArray typedArray =
        context
            .getTheme()
            .obtainStyledAttributes(
                attrs, R.styleable.MediumBoldCheckedTextView, defStyleAttr, 0);

    // Indices 0 and 1 follow the attribute order in the styleable declaration; absent values leave
    // bold off and the stroke width at 0.6.
    allowBold = typedArray.getBoolean(0, false);
    strokeWidth =
        typedArray.getFloat(1, strokeWidth);
    // Recycling returns the array to the shared pool, so no reads may follow it.
    typedArray.recycle();
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (allowBold) {
      TextPaint paint = getPaint();
      float stroke = paint.getStrokeWidth();
      // Only touches the shared paint when the width or style differs. FILL_AND_STROKE thickens
      // glyph outlines by that width.
      if (stroke != strokeWidth || paint.getStyle() != Paint.Style.FILL_AND_STROKE) {
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
      }
    } else {
      // Resetting to FILL undoes an earlier bold stroke when allowBold is turned off; the leftover
      // width has no effect under FILL.
      getPaint().setStyle(Paint.Style.FILL);
    }
    super.onDraw(canvas);
  }

  public void setAllowBold(boolean allowBold) {
    this.allowBold = allowBold;
    invalidate();
  }

  public void setCtvMediumStrokeWidth(float mStrokeWidth) {
    this.strokeWidth = mStrokeWidth;
    invalidate();
  }

}
