/*
 * Declares the views and bindable state for the item_app_detail_guide layout. One GuidelineInfo
 * drives a ConstraintLayout holding a cover image and two text views. The static factories either
 * inflate that layout or bind an existing view of it, and each casts the result of inflateInternal
 * or bind to this type. setGuideline is abstract, so turning the object into view content happens
 * in a subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.GuidelineInfo;

public abstract class ItemAppDetailGuideBinding extends ViewDataBinding {
    // variables
    @Bindable
    public GuidelineInfo guideline;
    /**
     * Outer container of the item; the subclass receives it in mapping slot 0, the root view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTrend;
    /**
     * Cover image, hidden by the subclass when the cover address is empty.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivCover;
    /**
     * Shows the publish date and author combined into one string.
     */
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ItemAppDetailGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clTrend
            , com.google.android.material.imageview.ShapeableImageView ivCover
            , android.widget.TextView tvAuthor
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTrend = clTrend;
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public GuidelineInfo getGuideline() {
        return this.guideline;
    }

    /**
     * The subclass stores the object and schedules a rebind; assigning the public guideline field
     * directly refreshes nothing.
     */
    public abstract void setGuideline(@Nullable GuidelineInfo guideline);

    @NonNull
    public static ItemAppDetailGuideBinding inflateWithDefault(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent, and no attaching.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppDetailGuideBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast fails with ClassCastException unless the layout's binding is a subclass of this
        // type.
        return (ItemAppDetailGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_app_detail_guide, null, false, component);
    }

    @NonNull
    public static ItemAppDetailGuideBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the view is added to root; root may be null only when it is
        // false.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppDetailGuideBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAppDetailGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_app_detail_guide, root, attachToRoot, component);
    }

    public static ItemAppDetailGuideBinding bind(@NonNull View view) {
        // Binds a view of this layout that already exists instead of inflating one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAppDetailGuideBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Same cast rule as inflation: the view's layout must map to a subclass of this type.
        return (ItemAppDetailGuideBinding) bind(component, view, R.layout.item_app_detail_guide);
    }

}
