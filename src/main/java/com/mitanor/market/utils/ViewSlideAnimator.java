/*
 * Slides a sheet view vertically in or out over a fixed 300 millisecond ValueAnimator while fading
 * a cover view to match, then notifies an optional callback when the animation ends. The state
 * flag chooses direction: true slides in from above and fades the cover in; false does the
 * reverse.
 */
package com.mitanor.market.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class ViewSlideAnimator {
    public static final int ANIMATION_DURATION = 300;

    public static void animateSlideOut(boolean state, View viewCover, View viewSheetContent, AnimationEndCallback endCallback) {
        // Twice the measured height puts the sheet fully above its final spot; a sheet measuring
        // 150 gives an offset of 300, so sliding in animates y from -300 to 0.
        int offset = ViewUtils.measureHeight(viewSheetContent) * 2;
        ValueAnimator animator = ValueAnimator.ofFloat(state ? -offset : 0f, state ? 0f : -offset);
        animator.setDuration(ANIMATION_DURATION);
        animator.setRepeatCount(0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // setY sets the absolute position within the parent, so the sheet's final resting
                // place is y 0.
                viewSheetContent.setY(value);
                // Alpha follows the share of the offset covered. At y = -offset / 2 it
                // is 0.5, and at y = 0 it is 1.
                viewCover.setAlpha(state ? animation.getAnimatedFraction() : 1.0f - animation.getAnimatedFraction());
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The callback is optional; a null one is simply skipped when the animation ends.
                if (endCallback != null) {
                    endCallback.onFinished();
                }
            }
        });

        animator.start();
    }

    public interface AnimationEndCallback {

        void onFinished();
    }
}
