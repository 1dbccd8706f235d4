/*
 * Abstract data-binding base for the discount banner item: it holds the cover image, background
 * image and inner RecyclerView from the item_rv_home_discount_banner layout, plus the bound
 * ItemRvHomeDiscountBanner. Static inflate and bind helpers create or attach the concrete subclass
 * through ViewDataBinding. The plain overloads pass DataBindingUtil's default component. setItem
 * is left abstract for the subclass to implement.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountBanner;

public abstract  class ItemRvHomeDiscountBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAppCover;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final RecyclerView rv;

    /**
     * Written by the subclass's setItem, which also marks the binding dirty; assigning this public
     * field directly stores the item without scheduling a rebind.
     */
    @Bindable
    public ItemRvHomeDiscountBanner mItem;
    
    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the three views
     * arrive already resolved from the mapped view array.
     */
    public ItemRvHomeDiscountBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView idIvAppCover
        , ImageView idIvBg
        , RecyclerView idRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppCover = idIvAppCover;
        this.ivBg = idIvBg;
        this.rv = idRv;
    }
    public abstract void setItem(@Nullable ItemRvHomeDiscountBanner item);

    @Nullable
    public ItemRvHomeDiscountBanner getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRvHomeDiscountBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvHomeDiscountBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvHomeDiscountBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the banner layout and returns the binding created for it; with
        // attachToRoot false, the root only supplies layout params.
        return ViewDataBinding.<ItemRvHomeDiscountBannerBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_banner, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRvHomeDiscountBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view has no layout params from a parent until it
        // is added somewhere.
        return ViewDataBinding.<ItemRvHomeDiscountBannerBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_banner, null, false, component);
    }
    public static ItemRvHomeDiscountBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvHomeDiscountBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses or creates the binding for an already inflated view; the view must come from the
        // banner layout, or the cast fails.
        return (ItemRvHomeDiscountBannerBinding)bind(component, view, R.layout.item_rv_home_discount_banner);
    }
}
