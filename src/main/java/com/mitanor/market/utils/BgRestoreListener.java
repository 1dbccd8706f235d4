/*
 * When the animator this listener is attached to ends, it puts the stored
 * FadeOutAnimationListener's originDrawable back as the background of that listener's view.
 */
package com.mitanor.market.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class BgRestoreListener extends AnimatorListenerAdapter {
    public final FadeOutAnimationListener outer;

    public BgRestoreListener(FadeOutAnimationListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        outer.view.setBackground(outer.originDrawable);
    }
}
