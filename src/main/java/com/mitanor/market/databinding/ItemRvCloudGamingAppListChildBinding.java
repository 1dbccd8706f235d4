/*
 * Typed holder for the views of the item_rv_cloud_gaming_app_list_child layout, plus two bindable
 * values: a position and an AppJson record. The static bind and inflate methods pass the view or
 * inflater and this layout ID to ViewDataBinding, then cast the result to this type. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent(). Both setters are abstract, so
 * the concrete subclass decides which of them schedule a rebind, while the getters just return the
 * stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.widget.MiddleEllipsizeTextView;

public abstract class ItemRvCloudGamingAppListChildBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setPosition; getPosition reads it back, and it is null until
     * set.
     */
    @Bindable
    public Integer position;

    /**
     * Holds the record whose cover, remark, name, title and title colour the subclass pushes into
     * the views; null is accepted and leads to null strings being passed to the view adapters.
     */
    @Bindable
    public AppJson itemData;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvCategories;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final MiddleEllipsizeTextView tvName;

    /**
     * Receives views the subclass has already located and keeps them in final fields, so each
     * reference is fixed for the life of the binding; _localFieldCount is handed straight to
     * ViewDataBinding.
     */
    public ItemRvCloudGamingAppListChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, ImageView ivCover, TextView tvCategories, TextView tvDesc, MiddleEllipsizeTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivCover = ivCover;
        this.tvCategories = tvCategories;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    /**
     * Binds an existing view inflated from this layout, using the given component, and casts the
     * result to this type.
     */
    @Deprecated
    public static ItemRvCloudGamingAppListChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvCloudGamingAppListChildBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_cloud_gaming_app_list_child);
    }

    /**
     * Same as the two-argument bind, with the default component taken from DataBindingUtil.
     */
    public static ItemRvCloudGamingAppListChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvCloudGamingAppListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with root as parent, attaching only when attachToRoot is true, and
        // returns the binding for the new views.
        return (ItemRvCloudGamingAppListChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_cloud_gaming_app_list_child, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvCloudGamingAppListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the root view to
        // a hierarchy itself.
        return (ItemRvCloudGamingAppListChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_cloud_gaming_app_list_child, null, false, component);
    }

    @NonNull
    public static ItemRvCloudGamingAppListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCloudGamingAppListChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract so the subclass controls whether a new position causes any view update.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return position;
    }

    /**
     * Abstract so the subclass can mark the record dirty and request a rebind when it changes.
     */
    public abstract void setItemData(@Nullable AppJson itemData);

    @Nullable
    public AppJson getItemData() {
        return itemData;
    }

}
