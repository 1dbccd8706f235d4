/*
 * Animates the height of the owner's moreText view, growing linearly from a start height by the
 * stored delta as progress runs from 0 to 1, and never letting it drop below a floor height.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class DetailHeightAnimation extends Animation {
    private final ItemRvHomeSpeedAppList owner;
    private final int startHeight;
    private final int delta;
    private final int minHeight;

    public DetailHeightAnimation(ItemRvHomeSpeedAppList owner, int detailStartHeight, int detailEndHeight, int moreTextHeight) {
        this.owner = owner;
        this.startHeight = detailStartHeight;
        this.delta = detailEndHeight;
        this.minHeight = moreTextHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: start 300, delta -300, floor 80; at 0.5 this gives 150, and at 1.0 it gives 0,
        // which the check below raises to 80.
        int latestHeight = (int) (this.startHeight + this.delta * interpolatedTime);
        if (latestHeight < this.minHeight) {
            latestHeight = this.minHeight;
        }

        owner.itemBinding.moreText.setHeight(latestHeight);
    }
}
