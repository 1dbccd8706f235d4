/*
 * Declares the binding for the item_layout_game_properties layout: two TextViews plus two bindable
 * variables, a position and a data string. Every static factory either inflates the layout or
 * binds an existing view through ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * non-deprecated overloads forward to the deprecated ones with DataBindingUtil's default
 * component. The concrete subclass supplies the setters, which write the @Bindable fields that the
 * getters here return.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemLayoutGamePropertiesBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once from the mapped views passed to the constructor.
     */
    @NonNull
    public final TextView tvLogo;
    @NonNull
    public final TextView tvProperty;
    /**
     * Written only by the subclass setters. The getters read them directly, without the lock that
     * guards the dirty flags.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public String mItemData;

    /**
     * _localFieldCount sizes the table of observables that the subclass can register.
     */
    public ItemLayoutGamePropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView idTvLogo, TextView idTvProperty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLogo = idTvLogo;
        this.tvProperty = idTvProperty;
    }

    @Deprecated
    public static ItemLayoutGamePropertiesBinding bindViewWithComponent(@NonNull View view,
                                                                        @Nullable Object component) {
        // bind looks up the binding class generated for this layout id. The cast assumes that
        // class extends this one.
        return (ItemLayoutGamePropertiesBinding) ViewDataBinding.bind(component, view, R.layout.item_layout_game_properties);
    }

    public static ItemLayoutGamePropertiesBinding bindView(@NonNull View view) {
        // Uses the app-wide default component, which may be null if none is set.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLayoutGamePropertiesBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root,
                                                                  boolean attachToRoot,
                                                                  @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With a null root no parent
        // layout params apply.
        return (ItemLayoutGamePropertiesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_game_properties, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLayoutGamePropertiesBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLayoutGamePropertiesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                       @Nullable Object component) {
        // Passes a null root and false, so the returned view is detached and has no parent layout
        // params.
        return (ItemLayoutGamePropertiesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_game_properties, null, false, component);
    }

    @NonNull
    public static ItemLayoutGamePropertiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the subclass, which decides whether setting the position marks anything
     * dirty.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable String ItemData);

    @Nullable
    public String getItemData() {
        return mItemData;
    }
}
