/*
 * Declares the typed binding for the fragment_history layout. It exposes the binding of the
 * included layout and a bindable SrlCommonVM, and provides static inflate and bind helpers. The
 * short helpers pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads call inflateInternal, or the base bind, with R.layout.fragment_history. The concrete
 * subclass supplies setViewModel.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentHistoryBinding extends ViewDataBinding {

    /**
     * Holds the binding of the included layout. The subclass constructor takes it from its
     * bindings array, and it is assigned only here.
     */
    @NonNull
        public final com.mitanor.market.databinding.IncludeSrlCommonBinding srlCommon;
    /**
     * Written by the subclass's setViewModel. getViewModel returns it unchanged, so it stays null
     * until a model is set.
     */
    @Bindable
    public com.mitanor.market.viewmodel.part.SrlCommonVM mViewModel;
    public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mitanor.market.databinding.IncludeSrlCommonBinding idISrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlCommon = idISrl;
    }

    public abstract void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel);

    @Nullable
    public com.mitanor.market.viewmodel.part.SrlCommonVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is expected to be the root of a fragment_history layout, because the overload below
     * casts the result to this type.
     */
    public static FragmentHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
    }
    @Deprecated
    public static FragmentHistoryBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
    }
}
