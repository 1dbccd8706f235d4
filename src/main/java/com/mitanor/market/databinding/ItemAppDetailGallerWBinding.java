/*
 * Declares the bindable state for the item_app_detail_galler_w layout: a cover String and the
 * imgCover image view in that layout. The static factories inflate the layout or attach to an
 * existing view of it. They all end in ViewDataBinding.inflateInternal or bind with this layout id
 * and cast the result to this type. The setter is abstract, so a subclass decides how a new value
 * is stored and when the view is refreshed.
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

public abstract class ItemAppDetailGallerWBinding extends ViewDataBinding {
    // variables
    @Bindable
    public String cover;
    /**
     * Set once by the constructor; this is the view that receives the cover image.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgCover;

    public ItemAppDetailGallerWBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * The subclass stores the value and requests a rebind; assigning the public field directly
     * bypasses both and leaves the view stale.
     */
    public abstract void setCover(@Nullable String cover);

    @NonNull
    public static ItemAppDetailGallerWBinding inflateWithDefault(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, with no parent and attachToRoot false.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppDetailGallerWBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Throws ClassCastException if the layout resolves to a binding that is not a subclass of
        // this type.
        return (ItemAppDetailGallerWBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_app_detail_galler_w, null, false, component);
    }

    @NonNull
    public static ItemAppDetailGallerWBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root, so root must then be
        // non-null.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppDetailGallerWBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAppDetailGallerWBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_app_detail_galler_w, root, attachToRoot, component);
    }

    public static ItemAppDetailGallerWBinding bind(@NonNull View view) {
        // Binds a view of this layout that has already been inflated instead of creating a new
        // one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAppDetailGallerWBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemAppDetailGallerWBinding) bind(component, view, R.layout.item_app_detail_galler_w);
    }

}
