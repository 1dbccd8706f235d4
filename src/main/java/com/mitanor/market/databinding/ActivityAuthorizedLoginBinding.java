/*
 * Binding for the authorized-login layout, which holds a fragment container and an included
 * toolbar that has its own binding object. Static bind and inflate factories resolve the layout
 * through ViewDataBinding with a given or default component. A subclass stores the BaseVM through
 * setBaseVM, and getBaseVM returns it.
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
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

import viewmodel.BaseVM;
/**
 * 授权登录页
 */
public abstract class ActivityAuthorizedLoginBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * The included toolbar's own binding; its views are reached through this object, not through
     * fields here.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbarBinding;

    @Bindable
    public BaseVM mBaseVM;

    /**
     * Both arguments are assigned by position; _localFieldCount is forwarded to the superclass to
     * size its observable registrations.
     */
    public ActivityAuthorizedLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView idFcvContent
        , com.mitanor.market.databinding.IncludeAppToolbarCommonBinding idITl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = idFcvContent;
        this.toolbarBinding = idITl;
    }

    @Deprecated
    public static ActivityAuthorizedLoginBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityAuthorizedLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_authorized_login);
    }

    public static ActivityAuthorizedLoginBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthorizedLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAuthorizedLoginBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAuthorizedLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_authorized_login, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAuthorizedLoginBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true and root is non-null, the inflated tree is added to root.
        return (ActivityAuthorizedLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_authorized_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAuthorizedLoginBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations must keep mBaseVM in step with this value, because getBaseVM returns that
     * field.
     */
    public abstract void setBaseVM(@Nullable BaseVM BaseVM);

    @Nullable
    public BaseVM getBaseVM() {
        return mBaseVM;
    }
}
