// Stand-in for the game view's surface as a device has it once the view is shown (Robolectric's holder has none), so
// that the in-game screenshot (PixelCopy of the game view) finds a surface: the shown SurfaceView's surface
// (ShadowShownSurfaceView), with GLSurfaceView's render thread left paused and resumed as Robolectric's own shadow
// leaves it. Declared for every run in src/test/resources/robolectric.properties; compiled for the tests only (pom.xml,
// add-test-source), as it needs Robolectric.
package xyz.calvevia.android;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLSurfaceView.class)
public class ShadowShownGLSurfaceView extends ShadowShownSurfaceView {
    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onResume() {
    }
}
