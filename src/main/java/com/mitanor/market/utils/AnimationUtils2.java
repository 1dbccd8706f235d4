/*
 * Slides slideView vertically by setting its Y position with a 300 ms ValueAnimator and fades
 * fadeView in step with the offset. Sliding in runs from minus twice the measured height up to 0,
 * and sliding out runs the reverse. The optional listener is told when the animator ends.
 */
package com.mitanor.market.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimationUtils2 {
    public static final int ANIM_DURATION = 300;

    public interface AnimationEndListener {
        void onFinished();
    }

    public static void animateSlideWithFade(final boolean isIn, final View fadeView, final View slideView, final AnimationEndListener animInterface) {
        // Twice the measured height is the travel distance, and a zero height is kept from a
        // division by zero by the Math.max(1, ...) in the update listener. Example: a measured 200
        // gives 400, so a Y of -100 sets alpha 0.75.
        final int measureHeight = ViewUtils.measureHeight(slideView) * 2;
        float[] fArr = new float[2];
        fArr[0] = (float) (isIn ? -measureHeight : 0);
        fArr[1] = (float) (isIn ? 0 : -measureHeight);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(fArr);
        ofFloat.setDuration(300);
        ofFloat.setRepeatCount(0);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                slideView.setY(floatValue);
                // The offset is divided by the slide distance, so alpha runs between 1.0 and 0.0.
                fadeView.setAlpha(1.0f - (Math.abs(floatValue) / ((float) Math.max(1, measureHeight))));
            }
        });
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                AnimationEndListener listener = animInterface;
                if (listener != null) {
                    listener.onFinished();
                }
            }
        });
        ofFloat.start();
    }
}
