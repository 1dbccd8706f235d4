/*
 * Typed holder for fragment_open_server_table_child, exposing the root ConstraintLayout as
 * rootLayout, the included IncludeSrlCommonBinding as srlCommon, and a bindable SrlCommonVM whose
 * setter a subclass supplies. Every static inflate or bind overload ends at
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the
 * non-deprecated ones pass DataBindingUtil's default component.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentOpenServerTableChildBinding extends ViewDataBinding {
    /**
     * Typed as ConstraintLayout so callers get its layout methods without a cast.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IncludeSrlCommonBinding srlCommon;
    @Bindable
    public SrlCommonVM vm;

    /**
     * The constructor only stores the views passed in; dirty tracking is left to the subclass
     * through the abstract setVm.
     */
    public FragmentOpenServerTableChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , IncludeSrlCommonBinding SrlCommon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.srlCommon = SrlCommon;
    }

    public abstract void setVm(@Nullable SrlCommonVM vm);

    /**
     * Returns whatever was last stored, which is null until a vm is assigned.
     */
    @Nullable
    public SrlCommonVM getVm() {
        return vm;
    }

    @NonNull
    public static FragmentOpenServerTableChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOpenServerTableChildBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOpenServerTableChildBinding bind(@NonNull View view) {
        // Goes through the component overload so the lookup by layout id happens in one place.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOpenServerTableChildBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object _bindingComponent) {
        return (FragmentOpenServerTableChildBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_open_server_table_child, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentOpenServerTableChildBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // A non-null root with attachToRoot false only supplies layout parameters; with true, the
        // inflated view is added to root.
        return (FragmentOpenServerTableChildBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_open_server_table_child, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static FragmentOpenServerTableChildBinding bind(@NonNull View view,
                                                           @Nullable Object _bindingComponent) {
        return (FragmentOpenServerTableChildBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_open_server_table_child);
    }
}
