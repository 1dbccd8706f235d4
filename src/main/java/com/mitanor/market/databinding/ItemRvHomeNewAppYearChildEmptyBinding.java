/*
 * Declares the binding type for the item_rv_home_new_app_year_child_empty layout, with no view
 * fields of its own, only static factories. The shorter inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take a
 * component explicitly. Those overloads either inflate the fixed layout through inflateInternal or
 * bind an existing view against that same layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvHomeNewAppYearChildEmptyBinding extends ViewDataBinding {

    public ItemRvHomeNewAppYearChildEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemRvHomeNewAppYearChildEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and the attach flag pass through unchanged; the default component is the only
        // value filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppYearChildEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvHomeNewAppYearChildEmptyBinding>inflateInternal(inflater, R.layout.item_rv_home_new_app_year_child_empty, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvHomeNewAppYearChildEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, this ends up inflating a detached view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppYearChildEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the inflated view is not attached anywhere.
        return ViewDataBinding.<ItemRvHomeNewAppYearChildEmptyBinding>inflateInternal(inflater, R.layout.item_rv_home_new_app_year_child_empty, null, false, component);
    }

    public static ItemRvHomeNewAppYearChildEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeNewAppYearChildEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks the view up against this layout id, and the result is cast to this type.
        return (ItemRvHomeNewAppYearChildEmptyBinding)bind(component, view, R.layout.item_rv_home_new_app_year_child_empty);
    }
}
