/*
 * Listener for the arrow's expand rotation. When the rotation ends, it sets the row's vExpand view
 * to VISIBLE, which reverses what HideOnEndListener does on collapse.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.mitanor.market.databinding.ItemRvAppPackagesBinding;

public class ShowOnEndListener extends AnimatorListenerAdapter {
    public final AppPackagesAdapter adapter;
    public final ItemRvAppPackagesBinding binding;

    public ShowOnEndListener(AppPackagesAdapter adapter, ItemRvAppPackagesBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        binding.vExpand.setVisibility(View.VISIBLE);
    }
}
