/*
 * Rotates a view about its own center from one angle to the other over 300 ms, speeding up as it
 * turns.
 */
package com.mitanor.market.utils;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class ViewRotateUtils {
    /**
     * 控件旋转
     */
    public static void rotateView(View view, float from, float to) {
        Animation rotateAnimation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Fill-after keeps the final rotation drawn after the animation ends; the view's layout
        // bounds and rotation property stay unchanged.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(300);
        AccelerateInterpolator acceleratedInterpolator = new AccelerateInterpolator();
        rotateAnimation.setInterpolator(acceleratedInterpolator);
        view.startAnimation(rotateAnimation);
    }
}
