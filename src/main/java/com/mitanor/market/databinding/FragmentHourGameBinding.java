/*
 * Declares the binding for the fragment_hour_game layout: a root ConstraintLayout, one included
 * refresh-list binding and a bindable SrlCommonVM slot whose setter a subclass supplies. Every
 * static inflate and bind method ends in inflateInternal or the library bind call keyed by this
 * layout's resource id. The shorter forms fill in the default binding component.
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

public abstract class FragmentHourGameBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Binding of the included layout; it is assigned once in the constructor and declared
     * non-null.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;

    /**
     * Written by the subclass setter, which also schedules the rebind; the getter reads the field
     * directly.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVM;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass registers;
     * FragmentHourGameBindingImpl passes 1.
     */
    public FragmentHourGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding srlCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.srlCommon = srlCommon;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return mSrlCommonVM;
    }

    @NonNull
    public static FragmentHourGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHourGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is not attached and gets no layout params from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hour_game, null, false, component);
    }

    @NonNull
    public static FragmentHourGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHourGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout params; attachToRoot decides whether the new view is
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hour_game, root, attachToRoot, component);
    }

    public static FragmentHourGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHourGameBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated: the library lookup is keyed by the
        // fragment_hour_game id, and the result is cast to this type.
        return (FragmentHourGameBinding) bind(component, view, R.layout.fragment_hour_game);
    }
}
