package animation;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

/**
 * Each side is interpolated on its own, so width and height also change linearly.
 */
public class RectFEvaluator implements TypeEvaluator<RectF> {
    public RectF reusableRect;

    public RectFEvaluator() {
    }

    public RectFEvaluator(RectF reusableRect) {
        this.reusableRect = reusableRect;
    }

    @Override
    public RectF evaluate(float fraction, RectF startValue, RectF endValue) {
        // calculate the interpolated animation value for each sides
        float left = startValue.left + (endValue.left - startValue.left) * fraction;
        // Fraction 0.25 from top 0 to top 100 gives 25.
        float top = startValue.top + (endValue.top - startValue.top) * fraction;
        float right = startValue.right + (endValue.right - startValue.right) * fraction;
        float bottom = startValue.bottom + (endValue.bottom - startValue.bottom) * fraction;

        // either create a new RectF instance or reuse an instance if one was passed in
        if (reusableRect == null) {
            return new RectF(left, top, right, bottom);
        } else {
            // The same instance is overwritten and returned on every call.
            reusableRect.set(left, top, right, bottom);
            return reusableRect;
        }
    }
}
