/*
 * Builds the ease-in-out cubic curve through the version-aware cubic factory.
 */
package interpolator;

import android.view.animation.Interpolator;

public class EaseInOutInterpolators {

    public static Interpolator createEaseInOut() {
        return InterpolatorUtils.createCubicInterpolator(0.42f, 0f, 0.580f, 1f);
    }
}
