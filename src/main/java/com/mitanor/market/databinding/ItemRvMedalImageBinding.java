/*
 * Declares the medal-image row: one image view and two bindable variables, a position and a
 * MedalInfo. Its factories inflate or bind item_rv_medal_image, use the default
 * DataBindingComponent when none is given, and cast the result to this type. The getters return
 * the stored variables, and the setters are abstract, left to a subclass that decides whether a
 * change refreshes the image.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.market.R;

public abstract class ItemRvMedalImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    // variables
    @Bindable
    public Integer itemPosition;
    @Bindable
    public MedalInfo medalInfo;

    /**
     * Stores the single image view that a subclass passes in, after the base class has been set up
     * with the local field count.
     */
    public ItemRvMedalImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idIvLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = idIvLogo;
    }

    @NonNull
    public static ItemRvMedalImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvMedalImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root and attaches it only when attachToRoot is true.
        return  (ItemRvMedalImageBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_medal_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvMedalImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned view.
        return (ItemRvMedalImageBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_medal_image, null, false, component);
    }
    @NonNull
    public static ItemRvMedalImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    @Nullable
    public MedalInfo getMedalInfo() {
        return medalInfo;
    }

    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    public abstract void setMedalInfo(@Nullable MedalInfo MedalInfo);

    public static ItemRvMedalImageBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvMedalImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_rv_medal_image.
        return (ItemRvMedalImageBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_medal_image);
    }
}
