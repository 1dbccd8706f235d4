/*
 * Listener for the arrow's collapse rotation. When the rotation ends, it sets the row's vExpand
 * view to GONE, so the view is hidden and takes no layout space.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.mitanor.market.databinding.ItemRvAppPackagesBinding;

public class HideOnEndListener extends AnimatorListenerAdapter {
    public final AppPackagesAdapter adapter;
    public final ItemRvAppPackagesBinding binding;

    public HideOnEndListener(AppPackagesAdapter adapter, ItemRvAppPackagesBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        binding.vExpand.setVisibility(View.GONE);
    }
}
