package com.mitanor.richeditor.movement;

import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.mitanor.richeditor.span.ClickableDrawableSpan;

/**
 * Link movement for text that does not scroll (e.g. inside a list): only touches on a clickable
 * span are handled, all others are left to the view and its parents.
 */
public class StaticLinkMovement extends ScrollableLinkMovement {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (spansAt(widget, buffer, event, ClickableSpan.class).length > 0
                || spansAt(widget, buffer, event, ClickableDrawableSpan.class).length > 0) {
            return super.onTouchEvent(widget, buffer, event);
        }
        return false;
    }
}
