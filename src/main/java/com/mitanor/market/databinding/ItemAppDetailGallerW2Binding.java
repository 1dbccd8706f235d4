/*
 * Declares the bindable state for the item_app_detail_galler_w2 layout: a cover String and the
 * imgCover image view found in that layout. The static factories either inflate the layout, with
 * or without a parent, or bind a view that already exists. Every path ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the result is cast to this
 * type. The setter is abstract, so storing a value and refreshing the view happen in a subclass.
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

public abstract class ItemAppDetailGallerW2Binding extends ViewDataBinding {
    // variables
    @Bindable
    public String cover;
    /**
     * Supplied once through the constructor and never reassigned; it is the view the cover address
     * is loaded into.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgCover;

    public ItemAppDetailGallerW2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.imageview.ShapeableImageView imgCover
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCover = imgCover;
    }

    @Nullable
    public String getCover() {
        return this.cover;
    }

    /**
     * Implementations store the value and schedule a rebind; writing the public cover field
     * directly schedules nothing, so the view is not refreshed.
     */
    public abstract void setCover(@Nullable String cover);

    @NonNull
    public static ItemAppDetailGallerW2Binding inflateWithDefault(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default binding component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppDetailGallerW2Binding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast holds only when this layout resolves to a subclass of this type; otherwise it
        // throws ClassCastException.
        return (ItemAppDetailGallerW2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_app_detail_galler_w2, null, false, component);
    }

    @NonNull
    public static ItemAppDetailGallerW2Binding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; root may be null when there
        // is no parent.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppDetailGallerW2Binding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAppDetailGallerW2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_app_detail_galler_w2, root, attachToRoot, component);
    }

    public static ItemAppDetailGallerW2Binding bind(@NonNull View view) {
        // Wraps a view of this layout that is already inflated instead of inflating a new one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAppDetailGallerW2Binding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemAppDetailGallerW2Binding) bind(component, view, R.layout.item_app_detail_galler_w2);
    }

}
