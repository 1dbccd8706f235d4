/*
 * Sets the owner's moreText view to GONE once an animator ends, so the view stays in layout for
 * the whole animation and drops out only afterwards.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideDetailViewListener extends AnimatorListenerAdapter {
    private final ItemRvHomeSpeedAppList owner;

    public HideDetailViewListener(ItemRvHomeSpeedAppList owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This callback also runs after the animator is cancelled, so the view ends up hidden
        // either way.
        super.onAnimationEnd(animation);

        owner.itemBinding.moreText.setVisibility(View.GONE);
    }
}
