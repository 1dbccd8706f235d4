/*
 * Applies a base easing curve piecewise between keyframe positions instead of once across the
 * whole input range. An input that falls inside a keyframe segment is rescaled to 0..1, passed
 * through the base curve, and mapped back into that segment. Any other input goes straight to the
 * base curve. The static factories build the base curve first and then install the keyframes.
 */
package interpolator;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class KeyframeInterpolator implements Interpolator {

    public float[] keyframes;

    public TimeInterpolator baseInterpolator;

    public KeyframeInterpolator(TimeInterpolator baseInterpolator, float... keyframes) {
        this.baseInterpolator = baseInterpolator;
        this.keyframes = keyframes;
    }

    public static KeyframeInterpolator withEaseInOut(float... keyframes) {
        // The constructor's varargs are empty here, so until setKeyframes runs the instance
        // behaves exactly like the base curve.
        KeyframeInterpolator interpolator = new KeyframeInterpolator(EaseInOutInterpolators.createEaseInOut());
        interpolator.setKeyframes(keyframes);

        return interpolator;
    }

    public static KeyframeInterpolator withCubicBezier(float controlX1, float controlY1, float controlX2, float controlY2, float... keyframes) {
        KeyframeInterpolator interpolator = new KeyframeInterpolator(InterpolatorUtils.createCubicInterpolator(controlX1, controlY1, controlX2, controlY2));
        interpolator.setKeyframes(keyframes);

        return interpolator;
    }

    public void setKeyframes(float... keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public float getInterpolation(float input) {
        if (keyframes.length > 1) {
            // Apply the base curve inside the keyframe segment that contains the input
            for (int i = 0; i < keyframes.length - 1; i++) {
                float keyframe1 = keyframes[i];
                float keyframe2 = keyframes[i + 1];
                float keyframeDistance = keyframe2 - keyframe1;

                // The first segment whose closed range contains the input wins, so a boundary such
                // as 0.5 in {0, 0.5, 1} is handled by the earlier segment. Example: input 0.25
                // gives elapsed 0.5 and returns 0 + base(0.5) * 0.5.
                if (input >= keyframe1 && input <= keyframe2) {
                    float keyframeElapsedTime = (input - keyframe1) / keyframeDistance;
                    float interpolation = baseInterpolator.getInterpolation(keyframeElapsedTime);
                    return keyframe1 + (interpolation * keyframeDistance);
                }
            }
        }

        // Reached with fewer than two keyframes, or when the input lies outside every segment,
        // e.g. 0.1 with keyframes {0.2, 1}.
        return baseInterpolator.getInterpolation(input);
    }

}
