/*
 * Exposes the single RecyclerView of the hour item layout, which is also the layout's root. The
 * static bind and inflate entry points all load item_rv_homehour and cast the result, and the
 * overloads without a component use DataBindingUtil's default one.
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

public abstract class ItemRvHomehourBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvGameList;


    /**
     * The list view is stored as a final field. This class sets no adapter or items on it.
     */
    public ItemRvHomehourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView idRvGameList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.rvGameList = idRvGameList;
    }

    @Deprecated
    public static ItemRvHomehourBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an inflated view. The cast assumes it came from item_rv_homehour.
        return (ItemRvHomehourBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_homehour);
    }

    public static ItemRvHomehourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomehourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomehourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomehourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the root is returned detached.
        return (ItemRvHomehourBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_homehour, null, false,
                component);
    }

    @Deprecated
    @NonNull
    public static ItemRvHomehourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemRvHomehourBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_homehour, root,
                attachToRoot, component);
    }
}
