/*
 * Sets the owner's contentList view to VISIBLE once an animator ends, so the list appears only
 * after the animation finishes.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowListViewListener extends AnimatorListenerAdapter {
    private final ItemRvHomeSpeedAppList owner;

    public ShowListViewListener(ItemRvHomeSpeedAppList owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        owner.itemBinding.contentList.setVisibility(View.VISIBLE);
    }
}
