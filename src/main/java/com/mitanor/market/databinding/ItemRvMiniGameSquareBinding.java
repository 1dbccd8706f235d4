/*
 * Declares the typed binding for the item_rv_mini_game_square layout, whose only referenced view
 * is a RecyclerView stored in recyclerView from the idRv argument. The layout has no bindable
 * variables, so the class only offers factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads wrap an already
 * inflated root view. The default binding component is substituted whenever none is passed.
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

public abstract class ItemRvMiniGameSquareBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the RecyclerView is the one the subclass
     * located.
     */
    public ItemRvMiniGameSquareBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView idRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = idRv;
    }

    @NonNull
    public static ItemRvMiniGameSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemRvMiniGameSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout parameters and, with attachToRoot true, also becomes the parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_mini_game_square, root, attachToRoot, component);
    }


    @NonNull
    public static ItemRvMiniGameSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvMiniGameSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the caller must attach the returned root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_mini_game_square, null, false, component);
    }

    public static ItemRvMiniGameSquareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemRvMiniGameSquareBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; the result is cast to this type.
        return (ItemRvMiniGameSquareBinding) bind(component, view, R.layout.item_rv_mini_game_square);
    }
}
