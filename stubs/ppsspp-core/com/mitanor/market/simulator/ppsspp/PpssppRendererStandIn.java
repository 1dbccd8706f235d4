// Stand-in for the PSP core's renderer entry points (NativeRenderer's JNI methods, in the downloaded PPSSPP native
// library): the display starts, each frame is blank. Declared for every run in src/test/resources/robolectric.properties.
package com.mitanor.market.simulator.ppsspp;

import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = NativeRenderer.class, isInAndroidSdk = false)
public class PpssppRendererStandIn {
    @RealObject
    private NativeRenderer renderer;

    @Implementation
    protected boolean displayInit() {
        return true;
    }

    @Implementation
    protected void displayRender() {
    }

    /**
     * NativeRenderer's surface set-up less its read of the EGL config's depth and stencil sizes, which it doesn't use:
     * EGL10's classes (javax.microedition.khronos.egl) load outside Robolectric's sandbox, where the device's EGL library
     * can't be stood in, so EGLContext.getEGL() fails here.
     */
    @Implementation
    protected void onSurfaceCreated(GL10 unused, EGLConfig config) {
        if (!renderer.displayInit()) {
            Log.e("NativeRenderer", "Display init failed");
        }
    }
}
