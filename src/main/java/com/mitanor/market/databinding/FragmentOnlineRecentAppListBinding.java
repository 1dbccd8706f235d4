/*
 * Typed holder for fragment_online_recent_app_list: it keeps the included IncludeSrlCommonBinding
 * as srlCommon plus a bindable SrlCommonVM, and defers setVm to a subclass that tracks dirty
 * state. The static inflate and bind overloads all end at ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the non-deprecated forms supply DataBindingUtil's
 * default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentOnlineRecentAppListBinding extends ViewDataBinding {
    /**
     * Set once from the constructor argument and final, so the included binding stays fixed for
     * this object's life.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;
    @Bindable
    public SrlCommonVM vm;

    public FragmentOnlineRecentAppListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IncludeSrlCommonBinding SrlCommon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlCommon = SrlCommon;
    }

    /**
     * Implementations store the value in vm and must mark it dirty, because assigning the field
     * alone does not trigger a rebind.
     */
    public abstract void setVm(@Nullable SrlCommonVM vm);

    @Nullable
    public SrlCommonVM getVm() {
        return vm;
    }

    @NonNull
    public static FragmentOnlineRecentAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnlineRecentAppListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOnlineRecentAppListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineRecentAppListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false gives a detached view tree for the caller to
        // place.
        return (FragmentOnlineRecentAppListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_online_recent_app_list, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineRecentAppListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // With attachToRoot false, a non-null root still supplies layout parameters without
        // attaching the view.
        return (FragmentOnlineRecentAppListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_online_recent_app_list, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static FragmentOnlineRecentAppListBinding bind(@NonNull View view,
                                                           @Nullable Object _bindingComponent) {
        return (FragmentOnlineRecentAppListBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_online_recent_app_list);
    }
}
