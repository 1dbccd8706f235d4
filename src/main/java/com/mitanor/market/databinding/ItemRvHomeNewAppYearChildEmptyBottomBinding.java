/*
 * Declares the binding type for the item_rv_home_new_app_year_child_empty_bottom layout, with no
 * view fields, only static factories. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and then call the deprecated overloads that take one. Those
 * overloads inflate the fixed layout with inflateInternal, or bind an existing view by checking it
 * against the same layout id.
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

public abstract class ItemRvHomeNewAppYearChildEmptyBottomBinding extends ViewDataBinding {

    public ItemRvHomeNewAppYearChildEmptyBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemRvHomeNewAppYearChildEmptyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the only value added; the parent and attach flag are passed on
        // as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppYearChildEmptyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvHomeNewAppYearChildEmptyBottomBinding>inflateInternal(inflater, R.layout.item_rv_home_new_app_year_child_empty_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvHomeNewAppYearChildEmptyBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload below, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppYearChildEmptyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent with attachToRoot false yields a view that is not attached to any
        // container.
        return ViewDataBinding.<ItemRvHomeNewAppYearChildEmptyBottomBinding>inflateInternal(inflater, R.layout.item_rv_home_new_app_year_child_empty_bottom, null, false, component);
    }

    public static ItemRvHomeNewAppYearChildEmptyBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeNewAppYearChildEmptyBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is bound against this layout id, and the result is cast to this binding type.
        return (ItemRvHomeNewAppYearChildEmptyBottomBinding)bind(component, view, R.layout.item_rv_home_new_app_year_child_empty_bottom);
    }
}
