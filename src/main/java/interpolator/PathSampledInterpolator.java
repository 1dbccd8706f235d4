/*
 * Approximates a curve by sampling points along a Path once, at construction. Each input is then
 * answered by a binary search over the sampled x values and linear interpolation between the two
 * neighbouring samples. The control-point constructors build a curve from (0,0) to (1,1) and hand
 * it to the Path constructor.
 */
package interpolator;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathSampledInterpolator implements Interpolator {

    public static final float SAMPLE_STEP = 0.002f;

    public final float[] xs;
    public final float[] ys;

    public PathSampledInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();

        // Roughly one sample per 0.002 of arc length; a straight diagonal of length about 1.414
        // gives 707 + 1 = 708 samples.
        int samples = (int) (pathLength / SAMPLE_STEP) + 1;
        xs = new float[samples];
        ys = new float[samples];

        float[] position = new float[2];
        for (int i = 0; i < samples; i++) {
            // Dividing by samples - 1 spaces the points evenly, so the last one lands exactly at
            // the path's end.
            float distance = (i * pathLength) / (samples - 1);
            pathMeasure.getPosTan(distance, position, null);

            xs[i] = position[0];
            ys[i] = position[1];
        }
    }

    public PathSampledInterpolator(float controlX, float controlY) {
        this(quadPath(controlX, controlY));
    }

    public PathSampledInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(cubicPath(controlX1, controlY1, controlX2, controlY2));
    }

    public static Path cubicPath(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0f, 0f);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1f, 1f);
        return path;
    }

    public static Path quadPath(float controlX, float controlY) {
        Path path = new Path();
        path.moveTo(0f, 0f);
        path.quadTo(controlX, controlY, 1f, 1f);
        return path;
    }

    @Override
    public float getInterpolation(float input) {
        // x=0 maps to y=0
        if (input <= 0f) {
            return 0f;
        }

        // x=1 maps to y=1
        if (input >= 1f) {
            return 1f;
        }

        int min = 0;
        int max = xs.length - 1;

        // Binary search from the [min, max] interval
        while (max - min > 1) {
            int average = (min + max) / 2;

            if (input < xs[average]) {
                max = average;
            } else {
                min = average;
            }
        }

        float xWindow = xs[max] - xs[min];
        // Two samples with the same x would cause a division by zero, so the lower sample's y is
        // returned instead.
        if (xWindow == 0) {
            return ys[min];
        }

        // Interpolate within the window
        float weight = (input - xs[min]) / xWindow;
        // With xs 0.40 and 0.50 and input 0.42, weight is 0.2, so the result is ys[min] plus a
        // fifth of the gap to ys[max].
        return ys[min] + weight * (ys[max] - ys[min]);
    }
}
