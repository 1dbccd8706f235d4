/*
 * Gives editable text a faux medium weight by stroking each glyph's outline. XML attributes read
 * at construction choose whether bolding is on and how wide the stroke is. Every draw sets the
 * TextPaint to FILL_AND_STROKE with that width, or to FILL when bolding is off. setAllowBold and
 * setStrokeWidth store the new value and invalidate to trigger a redraw.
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
import androidx.appcompat.widget.AppCompatEditText;

import com.mitanor.market.R;

public class MediumBoldEditText extends AppCompatEditText {
  public float strokeWidth = 0.6f;
  public boolean allowBold;

  public MediumBoldEditText(Context context) {
    this(context, null);
  }

  public MediumBoldEditText(Context context, AttributeSet attrs) {
    // Defaulting to the editTextStyle theme attribute keeps the theme's standard EditText styling.
    this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
  }

  public MediumBoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  public final void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    TypedArray typedArray =
        context
            .getTheme()
            .obtainStyledAttributes(
                attrs, R.styleable.MediumBoldEditText, defStyleAttr, 0);

    // Index 0 is the bold flag and index 1 the stroke width, in styleable declaration order;
    // missing attributes fall back to false and 0.6.
    allowBold = typedArray.getBoolean(0, false);
    strokeWidth =
        typedArray.getFloat(1, strokeWidth);
    typedArray.recycle();
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (allowBold) {
      TextPaint paint = getPaint();
      float stroke = paint.getStrokeWidth();
      // Avoids resetting the paint on every frame once the width and style match. The stroke widens
      // each glyph's outline.
      if (stroke != strokeWidth || paint.getStyle() != Paint.Style.FILL_AND_STROKE) {
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
      }
    } else {
      // Switching back to FILL removes a stroke left from an earlier bold draw.
      getPaint().setStyle(Paint.Style.FILL);
    }
    super.onDraw(canvas);
  }

  public void setAllowBold(boolean allowBold) {
    this.allowBold = allowBold;
    invalidate();
  }

  public void setStrokeWidth(float mStrokeWidth) {
    this.strokeWidth = mStrokeWidth;
    invalidate();
  }

}
