package com.mitanor.richeditor.movement;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.mitanor.richeditor.span.ClickableDrawableSpan;

import java.lang.reflect.Array;

/**
 * Link movement for scrollable content: clickable text as LinkMovementMethod, plus clicks on
 * ClickableDrawableSpan.
 */
public class ScrollableLinkMovement extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ClickableDrawableSpan[] spans = spansAt(widget, buffer, event, ClickableDrawableSpan.class);
            if (spans.length > 0) {
                spans[0].onClick(widget);
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Spans of the given class under the touch point.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] spansAt(TextView widget, Spannable buffer, MotionEvent event, Class<T> type) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return (T[]) Array.newInstance(type, 0);
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        return buffer.getSpans(off, off, type);
    }
}
