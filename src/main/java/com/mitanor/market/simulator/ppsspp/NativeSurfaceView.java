/*
 * A plain surface view that hands each touch event to native code and always claims it.
 */
package com.mitanor.market.simulator.ppsspp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;

public class NativeSurfaceView extends SurfaceView {
    public NativeSurfaceView(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // This method is called on the UI thread.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The touch is consumed here, so calling performClick on release keeps click handling
            // and accessibility click events working.
            super.performClick();
        }

        NativeApp.processTouchEvent(event);
        return true;
    }
}
