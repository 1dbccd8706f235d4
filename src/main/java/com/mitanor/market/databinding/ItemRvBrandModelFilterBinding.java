/*
 * Declares a brand or model filter row: it holds the root, type image and name views of
 * item_rv_brand_model_filter, plus two bindable variables, position and brandParams. The static
 * inflate and bind methods pass R.layout.item_rv_brand_model_filter to inflateInternal or to the
 * base bind, which returns the concrete binding for that layout. The overloads without a component
 * argument supply DataBindingUtil's default component. The subclass implements the setters and
 * decides which variables actually redraw views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandParamsBean;

public abstract class ItemRvBrandModelFilterBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written only through setPosition; the getter returns the last value stored, or null before
     * any set.
     */
    @androidx.databinding.Bindable
    public java.lang.Integer mPosition;
    @androidx.databinding.Bindable
    public com.mitanor.market.repository.entry.BrandParamsBean mBrandParams;

    /**
     * Abstract so the concrete subclass can decide whether a change sets dirty bits and schedules
     * a rebind.
     */
    public abstract void setPosition(@Nullable java.lang.Integer Position);

    public abstract void setBrandParams(@Nullable com.mitanor.market.repository.entry.BrandParamsBean BrandParams);

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.ImageView typeImage;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Views arrive in the fixed order the subclass casts them from its bindings array;
     * _localFieldCount is the number of observable fields the base class tracks.
     */
    public ItemRvBrandModelFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout idClRoot
            , android.widget.ImageView idIvType
            , android.widget.TextView idTvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = idClRoot;
        this.typeImage = idIvType;
        this.nameText = idTvName;
    }

    @NonNull
    public static ItemRvBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component installed through DataBindingUtil.setDefaultComponent, which may be
        // null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Nullable
    public BrandParamsBean getBrandParams() {
        return mBrandParams;
    }

    @NonNull
    @Deprecated
    public static ItemRvBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout params and the returned root
        // is not added to it.
        return androidx.databinding.ViewDataBinding.<ItemRvBrandModelFilterBinding>inflateInternal(inflater, R.layout.item_rv_brand_model_filter, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container.
        return androidx.databinding.ViewDataBinding.<ItemRvBrandModelFilterBinding>inflateInternal(inflater, R.layout.item_rv_brand_model_filter, null, false, component);
    }

    public static ItemRvBrandModelFilterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvBrandModelFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_rv_brand_model_filter; the layout id
        // tells the base bind which binding type to build.
        return (ItemRvBrandModelFilterBinding) bind(component, view, R.layout.item_rv_brand_model_filter);
    }
}
