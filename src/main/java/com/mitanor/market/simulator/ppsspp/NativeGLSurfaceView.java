/*
 * A GL surface view that passes each touch event to native code and reports it handled.
 */
package com.mitanor.market.simulator.ppsspp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class NativeGLSurfaceView extends GLSurfaceView {
    public NativeGLSurfaceView(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // This method is called on the UI thread.
        NativeApp.processTouchEvent(event);
        // Returning true keeps later move and up events of the gesture arriving here.
        return true;
    }
}
