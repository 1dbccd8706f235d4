/*
 * Declares the binding for a row layout that holds one RecyclerView plus a bindable Integer type
 * value. Every static bind and inflate overload ends in either the framework bind call or
 * inflateInternal with R.layout.item_rv_home_new_app_rank; the overloads without a component pass
 * DataBindingUtil's default component. setType is abstract, so the concrete subclass decides how a
 * new type marks dirty state and refreshes the views, while getType only reads mType.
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

public abstract class ItemRvHomeNewAppRankBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public Integer mType;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the RecyclerView
     * arrives already resolved from the layout's mapped views.
     */
    public ItemRvHomeNewAppRankBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView idRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = idRv;
    }

    public static ItemRvHomeNewAppRankBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeNewAppRankBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvHomeNewAppRankBinding)bind(component, view, R.layout.item_rv_home_new_app_rank);
    }

    @NonNull
    public static ItemRvHomeNewAppRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomeNewAppRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given with attachToRoot false, root is used only to resolve the row's
        // layout params and the row is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means LayoutInflater ignores the root element's layout params from the
        // XML.
        return (ItemRvHomeNewAppRankBinding)inflateInternal(inflater, R.layout.item_rv_home_new_app_rank, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvHomeNewAppRankBinding)inflateInternal(inflater, R.layout.item_rv_home_new_app_rank, root, attachToRoot, component);
    }

    public abstract void setType(@Nullable Integer type);

    @Nullable
    public Integer getType() {
        return this.mType;
    }
}
