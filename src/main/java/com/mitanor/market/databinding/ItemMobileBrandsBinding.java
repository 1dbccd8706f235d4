/*
 * Declares the binding for the item_mobile_brands layout: a brands RecyclerView, a "more"
 * TextView, a title view and one bindable ItemMobileBrands. Every static factory inflates the
 * layout or binds an existing view through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The non-deprecated overloads forward to the deprecated ones with
 * DataBindingUtil's default component. The subclass implements setItem, and getItem returns the
 * stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.model.ItemMobileBrands;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemMobileBrandsBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once from the constructor arguments, which the
     * subclass takes from its mapped-views array.
     */
    @NonNull
    public final RecyclerView rvBrands;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final MediumBoldTextView tvTitle;
    /**
     * Written by the subclass setter. getItem reads it without locking.
     */
    @Bindable
    public ItemMobileBrands mItem;

    /**
     * _localFieldCount sizes the observable slots, which the subclass uses to watch the item's
     * title.
     */
    public ItemMobileBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView idRvBrands, TextView idTvMore, MediumBoldTextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBrands = idRvBrands;
        this.tvMore = idTvMore;
        this.tvTitle = idTvTitle;
    }

    @Deprecated
    public static ItemMobileBrandsBinding bindViewWithComponent(@NonNull View view,
                                                                @Nullable Object component) {
        // The cast assumes that the binding class generated for this layout id extends this type.
        return (ItemMobileBrandsBinding) ViewDataBinding.bind(component, view, R.layout.item_mobile_brands);
    }

    public static ItemMobileBrandsBinding bindView(@NonNull View view) {
        // Forwards with the default component, which may be null.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMobileBrandsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMobileBrandsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // A null root and false return a detached view without parent layout params.
        return (ItemMobileBrandsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mobile_brands, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemMobileBrandsBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root before returning.
        return (ItemMobileBrandsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mobile_brands, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMobileBrandsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass decides which dirty bit this sets and whether it triggers a rebind.
     */
    public abstract void setItem(@Nullable ItemMobileBrands Item);

    @Nullable
    public ItemMobileBrands getItem() {
        return mItem;
    }
}
