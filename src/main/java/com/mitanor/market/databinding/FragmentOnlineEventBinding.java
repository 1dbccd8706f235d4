/*
 * Declares the binding for the fragment_online_event layout, which holds one included
 * IncludeSrlCommonBinding exposed as srlCommon, plus a bindable SrlCommonVM named vm. The static
 * factories inflate or bind that layout. Those without a component argument pass DataBindingUtil's
 * default component to the component-taking variants, which cast the ViewDataBinding result to
 * this type. setVm is abstract and left to the concrete class.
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

/**
 * <p>
 * DataBinding抽象类
 */
public abstract class FragmentOnlineEventBinding extends ViewDataBinding {

    // include
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;

    @Bindable
    public SrlCommonVM vm;

    /**
     * The included binding arrives already built and is stored as is; the subclass links it to
     * this binding.
     */
    public FragmentOnlineEventBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeSrlCommonBinding idISrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlCommon = idISrl;
    }

    @NonNull
    public static FragmentOnlineEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SrlCommonVM getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable SrlCommonVM vm);


    @Deprecated
    @NonNull
    public static FragmentOnlineEventBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the root is left detached.
        return (FragmentOnlineEventBinding) inflateInternal(inflater, R.layout.fragment_online_event, null, false, component);
    }

    public static FragmentOnlineEventBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnlineEventBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a fragment_online_event layout.
        return (FragmentOnlineEventBinding) bind(component, view, R.layout.fragment_online_event);
    }

    @NonNull
    public static FragmentOnlineEventBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineEventBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is attached to root only when attachToRoot is true.
        return (FragmentOnlineEventBinding) inflateInternal(inflater, R.layout.fragment_online_event, root, attachToRoot, component);
    }
}
