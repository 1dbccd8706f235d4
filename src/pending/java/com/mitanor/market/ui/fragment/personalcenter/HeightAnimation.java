/*
 * Animates the row's path text height on each frame as startHeight plus interpolatedTime times the
 * fragment's shared expandedHeight. The adapter makes that value positive to grow the view and
 * negative to shrink it. The result never falls below collapsedHeight.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.mitanor.market.databinding.ItemRvAppPackagesBinding;

public class HeightAnimation extends Animation {
    public final int startHeight;
    public final AppPackagesAdapter adapter;
    public final ItemRvAppPackagesBinding binding;

    public HeightAnimation(AppPackagesAdapter adapter, int startHeight, ItemRvAppPackagesBinding binding) {
        this.adapter = adapter;
        this.startHeight = startHeight;
        this.binding = binding;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: startHeight 160 and expandedHeight -120 give 100 at half time and 40 at the
        // end.
        int currentHeight = (int) (startHeight + interpolatedTime * (adapter.fragment.expandedHeight));
        if (currentHeight < adapter.fragment.collapsedHeight) {
            currentHeight = adapter.fragment.collapsedHeight;
        }
        binding.idMtvGamePath.setHeight(currentHeight);
    }
}
