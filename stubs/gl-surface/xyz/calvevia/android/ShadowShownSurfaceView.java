// Stand-in for a game view's surface as a device has it once the view is shown (Robolectric's holder has none), for the
// game screens that hand their SurfaceView's surface to a core (the Symbian game screen). Declared for every run in
// src/test/resources/robolectric.properties; compiled for the tests only (pom.xml, add-test-source).
package xyz.calvevia.android;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.ImageReader;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.RealObject;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowShownSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
        private Surface surface;
        private ImageReader buffers;

        /**
         * A surface with its buffers, as big as the display: a SurfaceTexture's under Robolectric's legacy graphics, an
         * ImageReader's under its native graphics, whose Surface makes none from a SurfaceTexture (not valid there).
         */
        @Override
        public synchronized Surface getSurface() {
            if (surface == null && ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
                DisplayMetrics display = view.getResources().getDisplayMetrics();
                buffers = ImageReader.newInstance(display.widthPixels, display.heightPixels, PixelFormat.RGBA_8888, 2);
                surface = buffers.getSurface();
            } else if (surface == null) {
                surface = new Surface(new SurfaceTexture(0));
            }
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
