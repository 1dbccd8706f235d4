/*
 * Link movement method that turns a touch release no link consumed into a click on the parent
 * ViewGroup, so taps on plain text still reach the container that holds the TextView.
 */
package app.span;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ClickFallbackMovement extends LinkMovementMethod {
    public static ClickFallbackMovement instance;

    /**
     * Created on the first call and then shared by every later caller.
     */
    public static ClickFallbackMovement getInstance() {
        if (instance == null)
            instance = new ClickFallbackMovement();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                return ((ViewGroup) parent).performClick();
            }
        }
        return result;
    }
}
