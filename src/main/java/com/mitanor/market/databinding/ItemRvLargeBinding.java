/*
 * Declares the typed view fields, the bindable variables and the factory methods for the
 * large-item row layout. The factories inflate or bind the item_rv_large layout and cast the
 * result to this type. The concrete subclass supplies the setters, which store variables and
 * decide whether to schedule a rebind. The getters only return the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.LargeItem;

import presenter2.Marker;

public abstract class ItemRvLargeBinding extends ViewDataBinding {
    @NonNull
    public final TextView largeText;
    // variables
    @Bindable
    public Marker itemPresenter;
    @Bindable
    public Integer itemPosition;
    @Bindable
    public LargeItem item;

    /**
     * The subclass calls this with the views that mapBindings located; the local field count tells
     * the base class how many observable slots to track.
     */
    public ItemRvLargeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, TextView idTvLarge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.largeText = idTvLarge;
    }

    @NonNull
    public static ItemRvLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short overloads pass DataBindingUtil's default component to the versions that take a
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRvLargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_rv_large and returns its binding; the cast assumes that
        // this layout maps to this class.
        return  (ItemRvLargeBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_large, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvLargeBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_large, null, false, component);
    }

    @Deprecated
    public static ItemRvLargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (ItemRvLargeBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_large);
    }

    @Nullable
    public Marker getItemPresenter() {
        return itemPresenter;
    }

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    @Nullable
    public LargeItem getItem() {
        return item;
    }

    /**
     * Each implementation decides which of these setters triggers a rebind.
     */
    public abstract void setItemPresenter(@Nullable Marker ItemPresenter);

    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    public abstract void setItem(@Nullable LargeItem ItemData);

    /**
     * The root ConstraintLayout of the row, assigned once in the constructor together with the
     * other final view fields.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
}
