/*
 * Declares the binding for the item_rv_hot_game_update layout, whose only view reference is a
 * RecyclerView. The static helpers inflate or bind that layout through ViewDataBinding and cast
 * the result to this type, using the default DataBindingComponent unless a component is passed in.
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

public abstract class ItemRvHotGameUpdateBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvGameUpdates;

    /**
     * The list view is taken from the concrete subclass's slot array, and the local field count is
     * passed through to ViewDataBinding.
     */
    public ItemRvHotGameUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvGameUpdates) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGameUpdates = rvGameUpdates;
    }

    /**
     * When attachToRoot is false, the parent only supplies layout parameters and the inflated root
     * is not added to it.
     */
    @NonNull
    public static ItemRvHotGameUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHotGameUpdateBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvHotGameUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_hot_game_update, root, attachToRoot, bindingComponent);
    }
    /**
     * Expects a view inflated from item_rv_hot_game_update, since the result is cast to this type.
     */
    public static ItemRvHotGameUpdateBinding bind( @NonNull View view) {
        return  bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvHotGameUpdateBinding bindWithComponent( @NonNull View view, @Nullable Object bindingComponent) {
        return (ItemRvHotGameUpdateBinding)bind(bindingComponent, view, R.layout.item_rv_hot_game_update);
    }
    /**
     * With no parent, layout_ attributes on the root are not applied until the caller adds the
     * root to a parent.
     */
    @NonNull
    public static ItemRvHotGameUpdateBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return  inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvHotGameUpdateBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemRvHotGameUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_hot_game_update, null, false, bindingComponent);
    }
}
