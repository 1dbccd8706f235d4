/*
 * Declares the views of item_one_discount_tab as five icon and name pairs plus the bindable tab
 * item, and gives static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the layout's resource id. The default
 * DataBindingComponent is used when no component is passed. The implementing subclass supplies
 * setItemData and the binding logic.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountTab;

public abstract class ItemOneDiscountTabBinding extends ViewDataBinding {

    /**
     * Icons 1 to 5 pair with names 1 to 5 by position.
     */
    @NonNull
    public final ImageView ivIcon1;
    @NonNull
    public final ImageView ivIcon2;
    @NonNull
    public final ImageView ivIcon3;
    @NonNull
    public final ImageView ivIcon4;
    @NonNull
    public final ImageView ivIcon5;
    @NonNull
    public final TextView tvName1;
    @NonNull
    public final TextView tvName2;
    @NonNull
    public final TextView tvName3;
    @NonNull
    public final TextView tvName4;
    @NonNull
    public final TextView tvName5;

    /**
     * Holds the last tab item passed to setItemData; getItem returns it and may return null.
     */
    @Bindable
    public ItemRvHomeDiscountTab item;

    /**
     * Assigns the views in the order received, so a subclass must pass icons 1 to 5 and then names
     * 1 to 5.
     */
    public ItemOneDiscountTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idIvIcon1, ImageView idIvIcon2, ImageView idIvIcon3, ImageView idIvIcon4, ImageView idIvIcon5, TextView idTvName1, TextView idTvName2, TextView idTvName3, TextView idTvName4, TextView idTvName5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon1 = idIvIcon1;
        this.ivIcon2 = idIvIcon2;
        this.ivIcon3 = idIvIcon3;
        this.ivIcon4 = idIvIcon4;
        this.ivIcon5 = idIvIcon5;
        this.tvName1 = idTvName1;
        this.tvName2 = idTvName2;
        this.tvName3 = idTvName3;
        this.tvName4 = idTvName4;
        this.tvName5 = idTvName5;
    }

    /**
     * The implementation in this package stores the value in item, sets a dirty bit and requests a
     * rebind.
     */
    public abstract void setItemData(@Nullable ItemRvHomeDiscountTab itemData);

    @Nullable
    public ItemRvHomeDiscountTab getItem() {
        return item;
    }

    @NonNull
    public static ItemOneDiscountTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOneDiscountTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOneDiscountTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOneDiscountTabBinding>inflateInternal(inflater, R.layout.item_one_discount_tab, null, false, component);
    }

    /**
     * When attachToRoot is true, the inflated view is added to root.
     */
    @Deprecated
    @NonNull
    public static ItemOneDiscountTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        return ViewDataBinding.<ItemOneDiscountTabBinding>inflateInternal(inflater, R.layout.item_one_discount_tab, root, attachToRoot, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static ItemOneDiscountTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemOneDiscountTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this abstract type because the object is whichever implementation
        // is registered for the layout.
        return (ItemOneDiscountTabBinding)bind(component, view, R.layout.item_one_discount_tab);
    }
}
