/*
 * Typed handle for the item_rv_app_other_ver_dl_list layout. It exposes the root ConstraintLayout,
 * the binding of the included item_rv_app_other_ver_dl_merge layout, and two bindable variables: a
 * Marker presenter and an Integer position. Callers obtain an instance through the inflate or bind
 * factories, which all resolve through ViewDataBinding and cast the result. The subclass
 * ItemRvAppOtherVerDlListBindingImpl fills the view fields and implements the two setters. Views
 * inside the included layout are reached through mergeBinding, not through fields on this class.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import presenter2.Marker;

public abstract class ItemRvAppOtherVerDlListBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setPresenter and returned unchanged by getPresenter; it is null
     * until something sets it.
     */
    @Bindable
    public Marker mPresenter;

    @Bindable
    public Integer mPosition;

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * The binding of the included layout; the icon, text, progress and status views live on it.
     */
    @NonNull
    public final ItemRvAppOtherVerDlMergeBinding mergeBinding;

    /**
     * The subclass passes in views it has already located; _localFieldCount tells ViewDataBinding
     * how many observed fields to track.
     */
    public ItemRvAppOtherVerDlListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout idClRoot, ItemRvAppOtherVerDlMergeBinding idIDl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.mergeBinding = idIDl;
    }

    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setPresenter(@Nullable Marker Presenter);

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Uses the default DataBindingComponent. As with LayoutInflater, attachToRoot true adds the
     * row to root; false only lets root supply layout parameters.
     */
    @NonNull
    public static ItemRvAppOtherVerDlListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppOtherVerDlListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemRvAppOtherVerDlListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_app_other_ver_dl_list, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the row is not attached and takes no
     * layout parameters from a parent.
     */
    @NonNull
    public static ItemRvAppOtherVerDlListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppOtherVerDlListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvAppOtherVerDlListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_app_other_ver_dl_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_rv_app_other_ver_dl_list instead of inflating a new
     * one.
     */
    public static ItemRvAppOtherVerDlListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAppOtherVerDlListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvAppOtherVerDlListBinding) ViewDataBinding.bind(component, view,
                R.layout.item_rv_app_other_ver_dl_list);
    }
}
