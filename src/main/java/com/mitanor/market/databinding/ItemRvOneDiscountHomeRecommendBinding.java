/*
 * Holds a single RecyclerView that makes up the whole recommend row, and offers static inflate and
 * bind methods that pass the recommend layout's id to the data binding library. No bindable
 * variables are declared, so callers set up the recycler directly through its field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemRvOneDiscountHomeRecommendBinding extends ViewDataBinding {
    /**
     * The recycler is the layout's root view and fills slot 0 in the subclass.
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * Takes the already found recycler and passes the rest on to ViewDataBinding.
     */
    public ItemRvOneDiscountHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * params.
     */
    @NonNull
    public static ItemRvOneDiscountHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvOneDiscountHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvOneDiscountHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths reach this call with the recommend layout id.
        return ViewDataBinding.<ItemRvOneDiscountHomeRecommendBinding>inflateInternal(inflater, R.layout.item_rv_one_discount_home_recommend, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvOneDiscountHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the returned recycler has no layout params yet.
        return ViewDataBinding.<ItemRvOneDiscountHomeRecommendBinding>inflateInternal(inflater, R.layout.item_rv_one_discount_home_recommend, null, false, component);
    }

    public static ItemRvOneDiscountHomeRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvOneDiscountHomeRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from the recommend layout.
        return (ItemRvOneDiscountHomeRecommendBinding)bind(component, view, R.layout.item_rv_one_discount_home_recommend);
    }
}
