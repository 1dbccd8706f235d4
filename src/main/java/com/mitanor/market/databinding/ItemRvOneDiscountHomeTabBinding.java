/*
 * Declares the typed binding for the one-discount home tab row. It holds three icon views and the
 * tab item last given to setTab. Its static bind and inflate entry points all pass the layout
 * resource item_rv_one_discount_home_tab to the data binding base class. A concrete subclass
 * implements setTab and fills the icons from the tab's list.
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvOneDiscountHomeTab;

public abstract class ItemRvOneDiscountHomeTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon1;
    @NonNull
    public final ImageView ivIcon2;
    @NonNull
    public final ImageView ivIcon3;
    /**
     * Written only by the subclass's setTab. getTab reads it back, and it is null until the first
     * call.
     */
    @Bindable
    public ItemRvOneDiscountHomeTab mTab;

    /**
     * The local field count goes straight to the base class, which sizes its table of observed
     * fields from it.
     */
    public ItemRvOneDiscountHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
    }

    public static ItemRvOneDiscountHomeTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemRvOneDiscountHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind looks up the binding for this view and layout id. The cast
        // assumes the view was inflated from this row layout.
        return (ItemRvOneDiscountHomeTabBinding) bind(component, view, R.layout.item_rv_one_discount_home_tab);
    }

    @NonNull
    public static ItemRvOneDiscountHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvOneDiscountHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemRvOneDiscountHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvOneDiscountHomeTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_one_discount_home_tab, root, attachToRoot, component);
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemRvOneDiscountHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached, so the caller
        // must add it to a parent itself.
        return (ItemRvOneDiscountHomeTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_one_discount_home_tab, null, false, component);
    }

    public abstract void setTab(@Nullable ItemRvOneDiscountHomeTab tab);

    @Nullable
    public ItemRvOneDiscountHomeTab getTab() {
        return mTab;
    }
}
