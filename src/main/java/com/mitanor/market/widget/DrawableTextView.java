/*
 * A TextView that centres its text together with a left or right compound drawable. It sets start
 * or end gravity and then shifts the canvas by half the free width before the normal drawing runs.
 * Without either side drawable it falls back to plain centred gravity.
 */
package com.mitanor.market.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class DrawableTextView extends TextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The array is ordered left, top, right, bottom; only the left and right entries are used.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];
            float textWidth = getPaint().measureText(getText().toString());
            if (drawableLeft != null) {
                setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                float bodyWidth = getCompoundDrawablePadding() + textWidth + drawableLeft.getIntrinsicWidth();
                // Example: width 300, no padding, text 100, drawable 40, drawable padding 10. The
                // body is 150, so the group shifts 75 px right and spans 75 to 225.
                if (getWidth() - bodyWidth > 0) {
                    canvas.translate((getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if (drawableRight != null) {
                // Mirror of the left case: the group is pushed to the end and then shifted back
                // left by half the free space.
                setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                float bodyWidth = textWidth + getCompoundDrawablePadding() + drawableRight.getIntrinsicWidth();
                if (getWidth() - bodyWidth > 0) {
                    canvas.translate(-(getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if (drawableRight == null && drawableLeft == null) {
                setGravity(Gravity.CENTER);
            }
        }
        // The normal drawing then runs on the shifted canvas, so text and drawables move together.
        super.onDraw(canvas);
    }

}
