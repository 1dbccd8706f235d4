// Stand-in for the device's EGL under GLSurfaceView's render thread, as a Robolectric shadow of its EglHelper: EGL10's
// classes (javax.microedition.khronos.egl) load outside Robolectric's sandbox, where their native EGL library can't be
// stood in, so the helper stands in for what it gets from EGL: a config, the context's GL handle (GLImpl, whose native
// class set-up is stood in by ShadowShownEglHelper.Gl), a window surface on the surface the shown view was handed
// (ShadowShownGLSurfaceView), and a swap of buffers that shows the frame at the display's next refresh (60 Hz), so a
// renderer drawing continuously draws about 60 frames a second. Draws nothing. Declared for every run in
// src/test/resources/robolectric.properties; compiled for the tests only (pom.xml, add-test-source), as it needs Robolectric.
package xyz.calvevia.android;

import com.google.android.gles_jni.GLImpl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(className = "android.opengl.GLSurfaceView$EglHelper", isInAndroidSdk = false)
public class ShadowShownEglHelper {
    private static final long FRAME_NANOS = 1_000_000_000L / 60;
    @RealObject
    private Object helper;
    private long lastSwap;

    @Implementation
    protected void start() {
        ReflectionHelpers.setField(helper, "mEglConfig", new EGLConfig() {
        });
    }

    @Implementation
    protected boolean createSurface() {
        return true;
    }

    @Implementation
    protected GL createGL() {
        return new GLImpl();
    }

    /** The frame is shown at the display's next refresh. */
    @Implementation
    protected int swap() {
        long wait = lastSwap + FRAME_NANOS - System.nanoTime();
        try {
            if (wait > 0) Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        lastSwap = System.nanoTime();
        return EGL10.EGL_SUCCESS;
    }

    @Implementation
    protected void destroySurface() {
    }

    @Implementation
    protected void finish() {
    }

    /** The GL handle's class set-up (its native library is the device's); the renderers here make no GL10 calls. */
    @Implements(className = "com.google.android.gles_jni.GLImpl", isInAndroidSdk = false)
    public static class Gl {
        @Implementation
        protected static void _nativeClassInit() {
        }
    }
}
