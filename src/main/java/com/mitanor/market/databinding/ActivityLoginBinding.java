/*
 * Exposes the login layout as a fragment container and an included toolbar binding, plus a
 * LoginAtyVM variable. The static inflate and bind methods resolve R.layout.activity_login through
 * ViewDataBinding and cast the result. The concrete subclass implements setViewModel and passes
 * the value on to the toolbar include.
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
import com.mitanor.market.viewmodel.activity.login.LoginAtyVM;

/**
 * <p>
 * 登录页面
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fcvContent;
    /**
     * This is a nested binding rather than a view. It owns the views of the included toolbar
     * layout and receives the view model from the subclass on binding passes.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbarInclude;
    @Bindable
    public LoginAtyVM viewModel;

    /**
     * The parameters are positional; the subclass passes the container first and the include
     * second.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , FragmentContainerView idFcvContent
                                , IncludeAppToolbarCommonBinding idITl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fcvContent = idFcvContent;
        this.toolbarInclude = idITl;
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches the returned root
     * view.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Marked deprecated; it lets the caller supply its own binding component instead of the
        // default one.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }

    /**
     * The subclass stores the value and schedules a rebind. The value reaches the toolbar only
     * after the next binding pass.
     */
    public abstract void setViewModel(@Nullable LoginAtyVM LoginAtyVm);

    /**
     * Returns the last value given to setViewModel, or null before any call.
     */
    @Nullable
    public LoginAtyVM getViewModel() {
        return viewModel;
    }

}
