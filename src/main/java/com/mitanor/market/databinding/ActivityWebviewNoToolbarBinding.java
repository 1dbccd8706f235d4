/*
 * Typed handle for the web view layout without a toolbar, exposing only the fragment container.
 * Static factories inflate activity_webview_no_toolbar or attach to a view already built from it.
 * The forms without a component argument pass DataBindingUtil's default component to the
 * deprecated forms. Those call inflateInternal or bind with the layout id and cast the result to
 * this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public abstract class ActivityWebviewNoToolbarBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;
    public ActivityWebviewNoToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final, so the handle always points at the container found when the binding
        // was built.
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityWebviewNoToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewNoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from this layout, since the binding mapper builds the binding type for it
     * from the layout id.
     */
    public static ActivityWebviewNoToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebviewNoToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the new view is added to root before returning; with false,
        // root only supplies layout params.
        return (ActivityWebviewNoToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview_no_toolbar, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityWebviewNoToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityWebviewNoToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview_no_toolbar, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityWebviewNoToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityWebviewNoToolbarBinding)bind(bindingComponent, view, com.mitanor.market.R.layout.activity_webview_no_toolbar);
    }
}
