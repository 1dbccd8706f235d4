// Stand-in for the game view's surface as a device has it once the view is shown (Robolectric's holder has none), so
// that the in-game screenshot (PixelCopy of the game view) finds a surface. Declared for every run in
// src/test/resources/robolectric.properties.
package xyz.calvevia.android;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowShownGLSurfaceView extends ShadowGLSurfaceView {
    private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
        private final Surface surface = new Surface(new SurfaceTexture(0));

        @Override
        public Surface getSurface() {
            return surface;
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
