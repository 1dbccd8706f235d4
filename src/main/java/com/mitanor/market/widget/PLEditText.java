/*
 * A multi-line text field that keeps touch drags for itself while its own text can still scroll
 * vertically, and otherwise lets the parent view intercept them.
 */
package com.mitanor.market.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

public class PLEditText extends AppCompatEditText {
    public PLEditText(Context context) {
        super(context);
    }

    public PLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //EditText是否可以上下滚动
    public final boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int height = editText.getHeight();
        int scrollRange = editText.getLayout().getHeight();

        int padding = editText.getCompoundPaddingTop() + editText.getCompoundPaddingBottom();

        // Text height beyond the visible area: a 500px layout in a 300px view with 20px padding
        // gives 500 - 280 = 220.
        int scrollOffset = scrollRange - (height - padding);
        if (scrollOffset == 0) {
            return false;
        }

        // True once scrolled past the top or still short of the bottom; with offset 220, scrollY 0
        // gives 0 < 219.
        return ((scrollY > 0) || (scrollY < (scrollOffset - 1)));
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Holds the gesture from the start, before any movement shows its direction.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Re-checked on each move, so the parent regains the drag as soon as the text has
                // nothing left to scroll.
                if (canScroll(PLEditText.this)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // The base class still handles cursor placement and text scrolling.
        return super.onTouchEvent(event);
    }
}
