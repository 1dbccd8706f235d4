/*
 * Animates a PointF from a caller-given point to the pivot of an ElasticState, using linear PointF
 * interpolation with ease-in-out timing. The state must be set, through the constructor or
 * setElastic, before animateTo runs.
 */
package animation;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ElasticAnimator extends ValueAnimator {

    public ElasticState elastic;

    public ElasticAnimator() {
        setEvaluator(new PointFEvaluator());
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public ElasticAnimator(ElasticState elastic) {
        this();
        setElastic(elastic);
    }

    public void setElastic(ElasticState elastic) {
        if(elastic == null) throw new IllegalArgumentException("IMGElastic cannot be null.");
        this.elastic = elastic;
    }

    /**
     * The given point is the start value and the pivot is the end value, so the animation runs
     * from (x, y) back to the pivot.
     */
    public void animateTo(float x, float y) {
        setObjectValues(new PointF(x, y), elastic.getPivot());
        this.start();
    }
}
