/*
 * Holds view references for a played-game row. Its constructor receives ten views but keeps only
 * the root layout and the logo image as fields. It declares no bindable variable, so nothing in
 * this class writes to the other views.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemRvGamePlayedBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapedImageView logoImage;

    public ItemRvGamePlayedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatRatingBar ratingBar
        , ConstraintLayout root
        , MaterialTextView scoreText
        , MaterialTextView nameText
        , MaterialTextView remarkText
        , MaterialTextView timeText
        , MaterialTextView periodText
        , Space space
        , Space space2
        , ShapedImageView logoImage
    ) {
        // The binding component, root and local field count go to ViewDataBinding before the two
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.logoImage = logoImage;

    }
}
