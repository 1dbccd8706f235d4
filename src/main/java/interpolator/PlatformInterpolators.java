/*
 * Wraps the framework PathInterpolator for each curve kind. The TargetApi annotations only quiet
 * lint for API 21 calls, so callers must check the platform level first, as InterpolatorUtils
 * does.
 */
package interpolator;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class PlatformInterpolators {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Interpolator createPathInterpolator(Path path) {
        return new PathInterpolator(path);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Interpolator createQuadInterpolator(float controlX, float controlY) {
        return new PathInterpolator(controlX, controlY);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Interpolator createCubicInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
}
