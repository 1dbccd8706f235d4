/*
 * Animates between two OffsetScale values along an accelerate-decelerate curve. setRange stores
 * the endpoints and records whether OffsetScale accepts them as a range, and each setObjectValues
 * call installs an OffsetScaleEvaluator, creating it on first use.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.geometry.OffsetScale;
import app.geometry.OffsetScaleEvaluator;

public class ValueRangeAnimator extends ValueAnimator {

    public OffsetScaleEvaluator evaluator;
    public boolean valid = false;

    public ValueRangeAnimator() {
        super();
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public boolean isValid() {
        return valid;
    }

    public void setRange(OffsetScale start, OffsetScale end) {
        setObjectValues(start, end);
        // valid reflects only the latest setRange call; endpoints passed straight to
        // setObjectValues leave it unchanged.
        valid = OffsetScale.isValidRange(start, end);
    }

    @Override
    public void setObjectValues(Object... values) {
        super.setObjectValues(values);
        if (evaluator == null) {
            evaluator = new OffsetScaleEvaluator();
        }
        setEvaluator(evaluator);
    }
}
