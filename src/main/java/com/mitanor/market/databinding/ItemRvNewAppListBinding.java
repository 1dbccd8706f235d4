/*
 * Gives typed access to a layout whose only exposed view is a RecyclerView, plus static helpers
 * that inflate or bind that layout. Each inflate and bind overload without a component argument
 * passes the default component to the deprecated overload that takes one. The deprecated overloads
 * inflate or bind item_rv_new_app_list through ViewDataBinding.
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

/**
 * Abstract base; a subclass supplies the dirty-flag handling and the binding steps.
 */
public abstract class ItemRvNewAppListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvNewGameList;
    /**
     * The RecyclerView passed in is kept as rvNewGameList for callers to use.
     */
    public ItemRvNewAppListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView idRvNewGameList) {
        super( _bindingComponent, _root, _localFieldCount);
        this.rvNewGameList = idRvNewGameList;
    }

    @NonNull
    public static ItemRvNewAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvNewAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_rv_new_app_list under root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<ItemRvNewAppListBinding>inflateInternal(inflater, R.layout.item_rv_new_app_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRvNewAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvNewAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ItemRvNewAppListBinding>inflateInternal(inflater, R.layout.item_rv_new_app_list, null, false, component);
    }
    public static ItemRvNewAppListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvNewAppListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast requires the view to come from
        // item_rv_new_app_list.
        return (ItemRvNewAppListBinding)bind(component, view, R.layout.item_rv_new_app_list);
    }
}
