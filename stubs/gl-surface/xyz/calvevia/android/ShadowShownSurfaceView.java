// Stand-in for a game view's surface as a device has it once the view is shown (Robolectric's holder has none), for the
// game screens that hand their SurfaceView's surface to a core (the Symbian game screen). Declared for every run in
// src/test/resources/robolectric.properties; compiled for the tests only (pom.xml, add-test-source).
package xyz.calvevia.android;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowShownSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
        private final Surface surface = new Surface(new SurfaceTexture(0));

        @Override
        public Surface getSurface() {
            return surface;
        }

        /** The surface covers the view. */
        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, view.getWidth(), view.getHeight());
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached();
    }

    /** The view is in its window (the GL view gets its surface once shown). */
    void attached() {
    }
}
