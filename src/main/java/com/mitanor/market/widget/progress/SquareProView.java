/*
 * Base class for progress views that are always square. onMeasure starts from preferredSize
 * converted by toPx, uses a dimension from the parent only when it is given as EXACTLY, then makes
 * both sides equal to the smaller one. drawLabel centres the label horizontally across the view.
 */
package com.mitanor.market.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public abstract class SquareProView extends BaseProView {
    public int preferredSize = 100;

    public SquareProView(Context context) {
        super(context);
    }

    public SquareProView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void drawLabel(Canvas canvas) {

        String progressText = label;
        canvas.drawText(
                progressText,
                viewWidth / 2 - textBounds(progressText).width() / 2,
                baselineY(textPaint),
                textPaint);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // AT_MOST and UNSPECIFIED specs keep this default, so wrap_content gives
        // toPx(preferredSize).
        viewWidth = toPx(preferredSize);
        viewHeight = toPx(preferredSize);

        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
        // 取较小的边作为正方形边长
        if (viewWidth > viewHeight) {
            viewWidth = viewHeight;
        } else {
            viewHeight = viewWidth;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

}
