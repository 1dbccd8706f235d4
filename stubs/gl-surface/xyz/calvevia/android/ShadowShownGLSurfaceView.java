// Stand-in for the game view's surface as a device has it once the view is shown (Robolectric's holder has none), so
// that the in-game screenshot (PixelCopy of the game view) finds a surface: the shown SurfaceView's surface
// (ShadowShownSurfaceView). At each drawing pass of its window, the attached view that is shown with a size is handed its
// surface as a device's SurfaceView does (the holder's callbacks: surfaceCreated once, surfaceChanged with each new size,
// surfaceDestroyed when it leaves the window), so GLSurfaceView's own render thread runs the renderer (onSurfaceCreated,
// onSurfaceChanged, then onDrawFrame for each frame) over the EGL stand-in (ShadowShownEglHelper); the thread ends with
// the view, or with the test (Robolectric ends the render threads of the GL views its own shadow lists). Declared for
// every run in src/test/resources/robolectric.properties; compiled for the tests only (pom.xml, add-test-source), as it
// needs Robolectric.
package xyz.calvevia.android;

import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@Implements(GLSurfaceView.class)
public class ShadowShownGLSurfaceView extends ShadowShownSurfaceView {
    private static final Queue<WeakReference<GLSurfaceView>> shownViews = ReflectionHelpers.getStaticField(ShadowGLSurfaceView.class, "surfaceViews");
    @RealObject
    private GLSurfaceView glView;
    private int width, height;
    private boolean hasSurface;
    private ViewTreeObserver observer;
    private final ViewTreeObserver.OnPreDrawListener shown = () -> {
        if (!glView.isShown() || glView.getWidth() == 0 || glView.getHeight() == 0) return true;
        if (!hasSurface) {
            hasSurface = true;
            for (SurfaceHolder.Callback c : callbacks()) c.surfaceCreated(glView.getHolder());
        }
        if (width != glView.getWidth() || height != glView.getHeight()) {
            width = glView.getWidth();
            height = glView.getHeight();
            for (SurfaceHolder.Callback c : callbacks()) c.surfaceChanged(glView.getHolder(), PixelFormat.RGBA_8888, width, height);
        }
        return true;
    };
    private final View.OnAttachStateChangeListener detached = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            glView.removeOnAttachStateChangeListener(this);
            if (observer.isAlive()) observer.removeOnPreDrawListener(shown);
            if (hasSurface) for (SurfaceHolder.Callback c : callbacks()) c.surfaceDestroyed(glView.getHolder());
            hasSurface = false;
            width = height = 0;
        }
    };

    /** SurfaceView.onAttachedToWindow, run by GLSurfaceView's own (which starts its render thread again if it had ended). */
    @Override
    void attached() {
        // Robolectric's own GLSurfaceView shadow ends the render threads of the views it lists after each test
        shownViews.add(new WeakReference<>(glView));
        observer = glView.getViewTreeObserver();
        observer.addOnPreDrawListener(shown);
        glView.addOnAttachStateChangeListener(detached);
    }

    private List<SurfaceHolder.Callback> callbacks() {
        return new ArrayList<>(((ShadowSurfaceView.FakeSurfaceHolder) glView.getHolder()).getCallbacks());
    }
}
