/*
 * Animator listener that removes the game update text view from the item layout once the animation
 * it is attached to ends.
 */
package com.mitanor.market.ui.part;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.mitanor.market.databinding.ItemRvGameUpdateBinding;

class HideOnEndListener extends AnimatorListenerAdapter {
    private final GameUpdatePart.AppUpdateAdapter adapter;
    private final ItemRvGameUpdateBinding binding;

    HideOnEndListener(GameUpdatePart.AppUpdateAdapter adapter, ItemRvGameUpdateBinding binding) {
        super();
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE rather than INVISIBLE, so the view no longer takes space in the item.
        binding.mtvGameUpdate.setVisibility(View.GONE);
    }
}
