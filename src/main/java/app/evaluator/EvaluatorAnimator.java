/*
 * Animates between two OffsetScale values with an accelerate-then-decelerate curve, using a single
 * OffsetScaleEvaluator that is created lazily. setRange passes the pair through the overridden
 * setObjectValues, which installs the evaluator, and records whether OffsetScale.isValidRange
 * accepted the pair.
 */
package app.evaluator;

import app.geometry.OffsetScaleEvaluator;
import app.geometry.OffsetScale;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * ValueAnimator over OffsetScale values that eases in and out.
 */
public class EvaluatorAnimator extends ValueAnimator {

    public boolean inRange = false;

    public OffsetScaleEvaluator evaluator;

    public EvaluatorAnimator() {
        super();
        // 先加速后减速的插值器
        setInterpolator(new AccelerateDecelerateInterpolator());
    }
    /**返回起止值的比较结果**/
    public boolean isInRange()
    {
        return this.inRange;
    }
    /**设置动画的起止值**/
    public void setRange(OffsetScale startValue, OffsetScale endValue)
    {
        setObjectValues(startValue,endValue);
        // inRange changes only here, so calling setObjectValues directly keeps the previous flag.
        this.inRange =OffsetScale.isValidRange(startValue, endValue);
    }

    @Override
    public void setObjectValues(Object... values)
    {
        super.setObjectValues(values);
        // The evaluator is created on the first call and reused afterwards, so every value pair
        // shares it.
        if(evaluator ==null)
        {
            evaluator =new OffsetScaleEvaluator();
        }
        setEvaluator(evaluator);
    }
}
