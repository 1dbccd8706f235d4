/*
 * Sets the owner's moreText view to VISIBLE once an animator ends, so the detail text appears only
 * after the animation finishes.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowDetailViewListener extends AnimatorListenerAdapter {
    private final ItemRvHomeSpeedAppList owner;

    public ShowDetailViewListener(ItemRvHomeSpeedAppList owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        owner.itemBinding.moreText.setVisibility(View.VISIBLE);
    }
}
