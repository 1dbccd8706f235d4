/*
 * Declares the binding for the item_mobile_config layout: a config RecyclerView, a title view and
 * one bindable ItemMobileConfig. Every static factory inflates the layout or binds an existing
 * view through ViewDataBinding.inflateInternal or ViewDataBinding.bind. The non-deprecated
 * overloads pass DataBindingUtil's default component to the deprecated ones. The subclass
 * implements setItem, and getItem returns the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.model.ItemMobileConfig;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemMobileConfigBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the views that the subclass maps out of the layout.
     */
    @NonNull
    public final RecyclerView rvConfig;
    @NonNull
    public final MediumBoldTextView tvTitle;
    /**
     * Written by the subclass's setItem. getItem reads it directly, without locking.
     */
    @Bindable
    public ItemMobileConfig mItem;

    /**
     * _localFieldCount sizes the slots available for observables that the subclass registers.
     */
    public ItemMobileConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView idRvConfig, MediumBoldTextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvConfig = idRvConfig;
        this.tvTitle = idTvTitle;
    }

    @Deprecated
    public static ItemMobileConfigBinding bindViewWithComponent(@NonNull View view,
                                                                @Nullable Object component) {
        // The cast assumes that the binding class generated for this layout id extends this type.
        return (ItemMobileConfigBinding) ViewDataBinding.bind(component, view, R.layout.item_mobile_config);
    }

    public static ItemMobileConfigBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMobileConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMobileConfigBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // A null root and false yield a detached view without parent layout params.
        return (ItemMobileConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mobile_config, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemMobileConfigBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root before the binding is
        // returned.
        return (ItemMobileConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mobile_config, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMobileConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the subclass, which also decides how a new item marks the binding dirty.
     */
    public abstract void setItem(@Nullable ItemMobileConfig Item);

    @Nullable
    public ItemMobileConfig getItem() {
        return mItem;
    }
}
