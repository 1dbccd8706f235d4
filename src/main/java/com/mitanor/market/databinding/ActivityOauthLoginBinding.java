/*
 * Abstract binding for the activity_oauth_login layout, with no view fields and no bindable
 * variables. Its static methods either inflate that layout or attach to a view that already
 * exists. The overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class ActivityOauthLoginBinding extends ViewDataBinding {
    public ActivityOauthLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityOauthLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOauthLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOauthLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the activity_oauth_login resource and returns its binding typed
        // as this class.
        return ViewDataBinding.<ActivityOauthLoginBinding>inflateInternal(inflater, R.layout.activity_oauth_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityOauthLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOauthLoginBinding>inflateInternal(inflater, R.layout.activity_oauth_login, null, false, component);
    }

    public static ActivityOauthLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOauthLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view that is already inflated, keyed by the
        // activity_oauth_login layout id.
        return (ActivityOauthLoginBinding)bind(component, view, R.layout.activity_oauth_login);
    }
}
