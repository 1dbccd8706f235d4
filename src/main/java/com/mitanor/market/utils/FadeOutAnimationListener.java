/*
 * Chains two animations. When the animator this listener is attached to ends, it starts
 * fadeOutAnim and adds a BgRestoreListener to it, so that view gets originDrawable back as its
 * background once the fade-out ends.
 */
package com.mitanor.market.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

public class FadeOutAnimationListener extends AnimatorListenerAdapter {
    public final ValueAnimator fadeOutAnim;
    public final View view;
    public final Drawable originDrawable;

    public FadeOutAnimationListener(ValueAnimator fadeOutAnim, View view, Drawable originDrawable) {
        this.fadeOutAnim = fadeOutAnim;
        this.view = view;
        this.originDrawable = originDrawable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fadeOutAnim.start();
        fadeOutAnim.addListener(new BgRestoreListener(this));
    }
}
