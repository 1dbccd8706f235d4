/*
 * Interpolates PointF values linearly for a ValueAnimator, either allocating a result or writing
 * into one shared point.
 */
package animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class PointFEvaluator implements TypeEvaluator<PointF> {
    public PointF reusePoint;

    public PointFEvaluator() {
    }

    public PointFEvaluator(PointF reuse) {
        reusePoint = reuse;
    }

    /**
     * For example, fraction 0.25 from (0, 0) to (8, 4) gives (2, 1).
     */
    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float x = startValue.x + (endValue.x - startValue.x) * fraction;
        float y = startValue.y + (endValue.y - startValue.y) * fraction;

        // A reused point is overwritten on every call, so callers must copy values they keep.
        if (reusePoint != null) {
            reusePoint.set(x, y);
            return reusePoint;
        } else {
            return new PointF(x, y);
        }
    }
}
