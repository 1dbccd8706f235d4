/*
 * Declares the typed binding for the fragment_netplay_online_drawer layout and exposes its single
 * FrameLayout as fcvDrawer. The inflate and bind overloads that take no component fill in
 * DataBindingUtil's default component and pass the call on. In the end they reach inflateInternal
 * or bind with this layout's id. Callers get back this abstract type, while
 * FragmentNetplayOnlineDrawerBindingImpl does the view mapping and the dirty-flag work.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentNetplayOnlineDrawerBinding extends ViewDataBinding {
    /**
     * This is the layout's root view, so it is filled from slot 0 of the bindings array.
     */
    @NonNull
    public final FrameLayout fcvDrawer;

    public FragmentNetplayOnlineDrawerBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, FrameLayout fcvDrawer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fcvDrawer = fcvDrawer;
    }

    @NonNull
    public static FragmentNetplayOnlineDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // This chains into the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNetplayOnlineDrawerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNetplayOnlineDrawerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater.inflate. The cast holds because the
        // layout id belongs to this binding type.
        return (FragmentNetplayOnlineDrawerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_netplay_online_drawer, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentNetplayOnlineDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent the view is left detached, and the layout's root layout parameters
        // are not resolved against any container.
        return (FragmentNetplayOnlineDrawerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_netplay_online_drawer, null, false, bindingComponent);
    }

    public static FragmentNetplayOnlineDrawerBinding bind(@NonNull View view) {
        // This is for a view already inflated from this layout and uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNetplayOnlineDrawerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This binds an existing view through ViewDataBinding's own bind with this layout's id.
        return (FragmentNetplayOnlineDrawerBinding) bind(bindingComponent, view, R.layout.fragment_netplay_online_drawer);
    }
}
