/*
 * Declares the binding for the fragment_online_game layout: an included IncludeSrlCommonBinding
 * exposed as srlCommon, and a bindable SrlCommonVM named vm whose setter is abstract and left to
 * the concrete class. The static factories inflate or bind that layout. Those without a component
 * argument pass DataBindingUtil's default component on to the component-taking variants, which
 * cast what ViewDataBinding returns to this type.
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
public abstract class FragmentOnlineGameBinding extends ViewDataBinding {

    // include
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;

    @Bindable
    public SrlCommonVM vm;

    /**
     * The included binding is passed in already built and stored unchanged; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    public FragmentOnlineGameBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeSrlCommonBinding idISrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlCommon = idISrl;
    }

    @NonNull
    public static FragmentOnlineGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SrlCommonVM getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable SrlCommonVM vm);


    @Deprecated
    @NonNull
    public static FragmentOnlineGameBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the inflated root stays detached.
        return (FragmentOnlineGameBinding) inflateInternal(inflater, R.layout.fragment_online_game, null, false, component);
    }

    public static FragmentOnlineGameBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnlineGameBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a fragment_online_game layout.
        return (FragmentOnlineGameBinding) bind(component, view, R.layout.fragment_online_game);
    }

    @NonNull
    public static FragmentOnlineGameBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineGameBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is attached to root only when attachToRoot is true.
        return (FragmentOnlineGameBinding) inflateInternal(inflater, R.layout.fragment_online_game, root, attachToRoot, component);
    }
}
