/*
 * Drives native display code on the GL thread. When the surface is created it queries depth and
 * stencil sizes of the chosen EGL config, then runs native initialization. Each frame is handed to
 * native rendering, and size changes are not acted on here.
 */
package com.mitanor.market.simulator.ppsspp;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

public class NativeRenderer implements GLSurfaceView.Renderer {
    private static final String TAG = "NativeRenderer";

    public NativeRenderer() {
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        final EGL10 egl = (EGL10) EGLContext.getEGL();
        if (egl != null) {
            final EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            if (display != null) {
                final int[] value = new int[1];
                egl.eglGetConfigAttrib(display, config, EGL10.EGL_DEPTH_SIZE, value);
                egl.eglGetConfigAttrib(display, config, EGL10.EGL_STENCIL_SIZE, value);
            }
        }
        // A failed native init is only logged. Frames keep calling displayRender afterwards all
        // the same.
        if (!displayInit()) {
            Log.e(TAG, "Display init failed");
        }
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        displayRender();
    }

    /**
     * Implemented in native code; false means initialization failed.
     */
    public native boolean displayInit();

    public native void displayRender();
}
