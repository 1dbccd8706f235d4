/*
 * Exposes the three views of the item_rv_mine_mid_option row layout and holds three bindable
 * variables: a position, a LocalOption and a Marker. The subclass supplies the setters. The static
 * inflate overloads create the row from that layout through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view already inflated from it. The shorter forms of each only fill in
 * DataBindingUtil's default component. After inflation a caller sets the variables, and the
 * subclass writes the changed ones into the views on its next binding pass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.LocalOption;

import presenter2.Marker;

public abstract class ItemRvMineMidOptionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    /**
     * Row index supplied by the caller; nothing in this class reads it back except the getter.
     */
    @Bindable
    public Integer position;
    /**
     * Data shown by the row; the subclass reads its resId and name on each binding pass.
     */
    @Bindable
    public LocalOption itemData;
    @Bindable
    public Marker presenter;

    /**
     * The subclass casts the three views out of its mapped view array and passes them in this
     * exact order, so reordering the parameters would put the wrong view into each field;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    public ItemRvMineMidOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView iconView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.nameView = nameView;
    }

    /**
     * Abstract so that the subclass decides whether a new value marks the binding dirty and asks
     * for a rebind.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return position;
    }

    public abstract void setItemData(@Nullable LocalOption itemData);

    @Nullable
    public LocalOption getItemData() {
        return itemData;
    }

    public abstract void setPresenter(@Nullable Marker presenter);

    @Nullable
    public Marker getPresenter() {
        return presenter;
    }

    /**
     * attachToRoot follows LayoutInflater rules: passing a parent with false gives the row the
     * parent's layout params without adding it.
     */
    @NonNull
    public static ItemRvMineMidOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvMineMidOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every other inflate path ends here or in the next overload, so the layout id is fixed in
     * these two places only.
     */
    @Deprecated
    @NonNull
    public static ItemRvMineMidOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvMineMidOptionBinding>inflateInternal(inflater, R.layout.item_rv_mine_mid_option, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvMineMidOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvMineMidOptionBinding>inflateInternal(inflater, R.layout.item_rv_mine_mid_option, null, false, component);
    }

    /**
     * The view must already have been inflated from item_rv_mine_mid_option; the binding found for
     * it is cast to this type below.
     */
    public static ItemRvMineMidOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvMineMidOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvMineMidOptionBinding) bind(component, view, R.layout.item_rv_mine_mid_option);
    }
}
