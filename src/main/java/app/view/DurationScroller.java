/*
 * Scroller that makes every startScroll call run for the duration field, which is 800 milliseconds
 * unless changed, whatever duration the caller passes.
 */
package app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    public int duration = 800;

    public DurationScroller(Context context) {
        super(context);
    }

    public int getScrollDuration() {
        return duration;
    }

    /**
     * Affects only scrolls started afterwards; a scroll already running keeps the duration it
     * began with.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Sends the four-argument form through the same configured duration, so both overloads
        // behave alike.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    // The requested duration is ignored; the configured one is always used.
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public DurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

}
