/*
 * Sets the owner's contentList view to GONE once an animator ends, so the list stays in layout
 * while it animates and collapses only afterwards.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideListViewListener extends AnimatorListenerAdapter {
    private final ItemRvHomeSpeedAppList owner;

    public HideListViewListener(ItemRvHomeSpeedAppList owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        owner.itemBinding.contentList.setVisibility(View.GONE);
    }
}
