/*
 * Animates the height of the game description text view, growing it from a start height by the
 * adapter's expanded height as the animation runs, and never letting it fall below the adapter's
 * collapsed height.
 */
package com.mitanor.market.ui.part;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.mitanor.market.databinding.ItemRvGameUpdateBinding;

class HeightAnimation extends Animation {
    private final GameUpdatePart.AppUpdateAdapter adapter;
    private final int startHeight;
    private final ItemRvGameUpdateBinding binding;

    HeightAnimation(GameUpdatePart.AppUpdateAdapter adapter, int startHeight, ItemRvGameUpdateBinding binding) {
        super();
        this.adapter = adapter;
        this.startHeight = startHeight;
        this.binding = binding;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: start 100 and expanded 200 at interpolated time 0.5 give 200; the cast
        // truncates any fraction.
        int newHeight = (int) (startHeight + adapter.expandedHeight * interpolatedTime);
        newHeight = Math.max(newHeight, adapter.collapsedHeight);
        binding.mtvGameDesc.setHeight(newHeight);
    }
}
