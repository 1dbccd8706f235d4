/*
 * Declares the views and bindable state for a row that shows one TypeJson: a ConstraintLayout root
 * and a type TextView. A subclass implements the setters, and the getters return the stored
 * fields. Each inflate and bind method ends in ViewDataBinding with the item_rv_item_app_type
 * layout, using DataBindingUtil's default component unless one is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TypeJson;

public abstract class ItemRvItemAppTypeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView tvType;
    /**
     * Set by setItemPosition, but none of the row's bindings read it.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public TypeJson mItemData;

    /**
     * Stores the root and the text view that the subclass passes in; the subclass maps slot 0 to
     * clRoot and slot 1 to tvType.
     */
    public ItemRvItemAppTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, TextView idTvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.tvType = idTvType;
    }

    public abstract void setItemPosition(@Nullable Integer iItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable TypeJson iItemData);

    @Nullable
    public TypeJson getItemData() {
        return mItemData;
    }

    /**
     * Delegates to the four-argument overload, which inflates item_rv_item_app_type into root and
     * attaches it only when attachToRoot is true.
     */
    @NonNull
    public static ItemRvItemAppTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent view.
     */
    @NonNull
    public static ItemRvItemAppTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvItemAppTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_item_app_type, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvItemAppTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvItemAppTypeBinding>inflateInternal(inflater, R.layout.item_rv_item_app_type, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ItemRvItemAppTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvItemAppTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvItemAppTypeBinding)bind(component, view, R.layout.item_rv_item_app_type);
    }
}
