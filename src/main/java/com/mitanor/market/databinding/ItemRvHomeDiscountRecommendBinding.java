/*
 * Declares the binding for a row whose only referenced view is a RecyclerView. It has no bindable
 * variables, so callers work with the list field directly. The static helpers bind an existing
 * view or inflate the item_rv_home_discount_recommend layout, each using the default binding
 * component unless one is passed in.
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

public abstract class ItemRvHomeDiscountRecommendBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ItemRvHomeDiscountRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView idRv) {
        super(_bindingComponent, _root, _localFieldCount);
        // Keeps the RecyclerView handed in by the concrete binding in a public final field.
        this.recyclerView = idRv;
    }

    public static ItemRvHomeDiscountRecommendBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeDiscountRecommendBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to the item_rv_home_discount_recommend layout.
        return (ItemRvHomeDiscountRecommendBinding) bind(component, view, R.layout.item_rv_home_discount_recommend);
    }

    @NonNull
    public static ItemRvHomeDiscountRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is not attached and gets no parent layout params.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomeDiscountRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeDiscountRecommendBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvHomeDiscountRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_discount_recommend, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeDiscountRecommendBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Performs the same inflation as inflate(inflater) but takes an explicit binding
        // component.
        return (ItemRvHomeDiscountRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_discount_recommend, null, false, component);
    }
}
