/*
 * Chooses an interpolator implementation by platform level. On API 21 (Lollipop) and later, each
 * factory delegates to PlatformInterpolators, which wraps the framework PathInterpolator. On older
 * devices it delegates to LegacyInterpolators, which samples the curve itself. The three factories
 * share this branch and differ only in how the curve is given: an arbitrary Path, one quadratic
 * control point, or two cubic control points.
 */
package interpolator;

import android.graphics.Path;
import android.os.Build;
import android.view.animation.Interpolator;

public class InterpolatorUtils {

    public static Interpolator createPathInterpolator(Path path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PlatformInterpolators.createPathInterpolator(path);
        } else {
            return LegacyInterpolators.createPathInterpolator(path);
        }
    }

    public static Interpolator createQuadInterpolator(float controlX, float controlY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PlatformInterpolators.createQuadInterpolator(controlX, controlY);
        } else {
            return LegacyInterpolators.createQuadInterpolator(controlX, controlY);
        }
    }

    public static Interpolator createCubicInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PlatformInterpolators.createCubicInterpolator(controlX1, controlY1, controlX2, controlY2);
        } else {
            return LegacyInterpolators.createCubicInterpolator(controlX1, controlY1, controlX2, controlY2);
        }
    }
}
