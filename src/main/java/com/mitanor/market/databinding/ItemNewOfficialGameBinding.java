/*
 * Abstract binding for a row layout that holds a RecyclerView and a "more" text view, plus three
 * bindable values: an item, its position and a listener. Subclasses supply the setters. The static
 * inflate and bind methods build an instance from R.layout.item_new_official_game, using
 * DataBindingUtil's default component when none is passed.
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
import com.mitanor.market.viewmodel.rv.item.ItemNewOfficialGame;

import presenter2.Marker;

public abstract class ItemNewOfficialGameBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView moreText;

    /**
     * These fields are read through the getters below, and only the subclass setters assign them.
     */
    @Bindable
    public ItemNewOfficialGame mItem;

    @Bindable
    public Integer mPosition;

    @Bindable
    public Marker mListener;

    /**
     * The view arguments arrive already resolved from the root, so the constructor only keeps
     * references. _localFieldCount is passed straight to ViewDataBinding.
     */
    public ItemNewOfficialGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView moreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.moreText = moreText;
    }

    @Nullable
    public ItemNewOfficialGame getItem() {
        return mItem;
    }

    /**
     * The subclass decides whether storing a new value also schedules a rebind.
     */
    public abstract void setItem(@Nullable ItemNewOfficialGame item);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Marker getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable Marker listener);

    @NonNull
    public static ItemNewOfficialGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNewOfficialGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewOfficialGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the generic ViewDataBinding, which is cast to this type.
        return (ItemNewOfficialGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_official_game, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemNewOfficialGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the row is inflated detached and the
        // caller must add it to a parent.
        return (ItemNewOfficialGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_official_game, null, false, bindingComponent);
    }

    public static ItemNewOfficialGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ItemNewOfficialGameBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view that already exists instead of inflating one. The view must come from
        // item_new_official_game for the cast to succeed.
        return (ItemNewOfficialGameBinding)bind(bindingComponent, view, R.layout.item_new_official_game);
    }
}
