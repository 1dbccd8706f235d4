package com.mitanor.market.widget;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pulses the placeholder views of a skeleton loading page until the real content is bound.
 */
public class SkeletonShimmer {
    public final List<View> views = new ArrayList<>();

    public SkeletonShimmer addViews(View[] placeholders) {
        Collections.addAll(views, placeholders);
        return this;
    }

    public void show() {
        for (View view : views) {
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.4f);
            animation.setDuration(800L);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            view.setVisibility(View.VISIBLE);
            view.startAnimation(animation);
        }
    }

    public void hide() {
        for (View view : views) {
            view.clearAnimation();
        }
        views.clear();
    }
}
