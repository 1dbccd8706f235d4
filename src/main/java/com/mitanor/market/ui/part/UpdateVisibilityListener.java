/*
 * Animator listener that, when its animation ends, shows or hides the game update text view
 * according to the adapter's game type.
 */
package com.mitanor.market.ui.part;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.mitanor.market.databinding.ItemRvGameUpdateBinding;

class UpdateVisibilityListener extends AnimatorListenerAdapter {
    private final GameUpdatePart.AppUpdateAdapter adapter;
    private final ItemRvGameUpdateBinding binding;

    UpdateVisibilityListener(GameUpdatePart.AppUpdateAdapter adapter, ItemRvGameUpdateBinding binding) {
        super();
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The type is read when the animation ends, not at construction, so the latest value
        // decides; ignored entries get GONE and every other type gets VISIBLE.
        binding.mtvGameUpdate.setVisibility(adapter.gameType == GameUpdatePart.GameUpdateType.TYPE_IGNORED ? View.GONE : View.VISIBLE);
    }
}
