/*
 * Once an animator ends, sets the owner's contentList height back to WRAP_CONTENT, replacing any
 * fixed height used while animating, so the list sizes to its content again.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ResetListHeightListener extends AnimatorListenerAdapter {
    private final ItemRvHomeSpeedAppList owner;

    public ResetListHeightListener(ItemRvHomeSpeedAppList owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // The cast expects contentList to sit directly inside a ConstraintLayout; any other
        // parent's params would throw ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) owner.itemBinding.contentList.getLayoutParams();
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        // Passing the params back requests a new layout; changing the field alone would not.
        owner.itemBinding.contentList.setLayoutParams(params);
    }
}
