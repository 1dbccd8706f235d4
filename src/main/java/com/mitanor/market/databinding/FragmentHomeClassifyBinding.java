/*
 * Declares the typed binding for the fragment_home_classify layout. It exposes the binding of the
 * included layout and a bindable SrlCommonVM, and provides static inflate and bind helpers. The
 * helpers without a component pass DataBindingUtil's default one. The component overloads then
 * call inflateInternal, or the base bind, with R.layout.fragment_home_classify. The concrete
 * subclass implements setViewModel.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentHomeClassifyBinding extends ViewDataBinding {

    /**
     * The included layout's binding, taken from slot 1 of the subclass's bindings array and set
     * only in the constructor.
     */
    @NonNull
        public final com.mitanor.market.databinding.IncludeSrlCommonBinding srlCommon;
    /**
     * Assigned by setViewModel in the subclass. getViewModel gives null until then.
     */
    @Bindable
    public com.mitanor.market.viewmodel.part.SrlCommonVM mViewModel;
    public FragmentHomeClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static FragmentHomeClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeClassifyBinding bind(@NonNull android.view.View view) {
        // The view passed in should be the root of a fragment_home_classify layout, since the
        // component overload casts to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // All inflate paths end here with the fixed layout id R.layout.fragment_home_classify.
        return androidx.databinding.ViewDataBinding.<FragmentHomeClassifyBinding>inflateInternal(inflater, R.layout.fragment_home_classify, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentHomeClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentHomeClassifyBinding>inflateInternal(inflater, R.layout.fragment_home_classify, null, false, component);
    }
    @Deprecated
    public static FragmentHomeClassifyBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (FragmentHomeClassifyBinding)bind(component, view, R.layout.fragment_home_classify);
    }
}
