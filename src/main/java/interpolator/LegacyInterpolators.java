/*
 * Provides the pre-Lollipop fallback for each curve kind by building a PathSampledInterpolator.
 * The control-point variants fix the curve's endpoints at (0,0) and (1,1).
 */
package interpolator;

import android.graphics.Path;
import android.view.animation.Interpolator;

public class LegacyInterpolators {

    public static Interpolator createPathInterpolator(Path path) {
        return new PathSampledInterpolator(path);
    }

    public static Interpolator createQuadInterpolator(float controlX, float controlY) {
        return new PathSampledInterpolator(controlX, controlY);
    }

    public static Interpolator createCubicInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathSampledInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
}
