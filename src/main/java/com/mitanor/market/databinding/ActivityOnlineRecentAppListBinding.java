/*
 * Gives typed access to the views of the activity_online_recent_app_list layout: a
 * FragmentContainerView for the content, the included toolbar binding and a divider, plus a
 * bindable BaseVM. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. Overloads without a
 * component supply DataBindingUtil's default one. ActivityOnlineRecentAppListBindingImpl
 * implements setViewModel, flagging the change and handing the value to the toolbar; getViewModel
 * returns the field.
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

public abstract class ActivityOnlineRecentAppListBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView contentContainer;
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbar;
    @NonNull
    public final View divider;
    /**
     * Written by the subclass's setViewModel; read by getViewModel and by executeBindings, which
     * forwards it to the toolbar.
     */
    @Bindable
    public BaseVM mViewModel;

    /**
     * The container comes first among the view parameters here, even though it sits in the last
     * slot of the subclass's bindings array.
     */
    public ActivityOnlineRecentAppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 FragmentContainerView contentContainer, IncludeAppToolbarCommonBinding toolbar, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    /**
     * With attachToRoot true the tree is added under root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityOnlineRecentAppListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineRecentAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOnlineRecentAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOnlineRecentAppListBinding>inflateInternal(inflater, R.layout.activity_online_recent_app_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityOnlineRecentAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOnlineRecentAppListBinding>inflateInternal(inflater, R.layout.activity_online_recent_app_list, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_online_recent_app_list instead of creating
     * one.
     */
    public static ActivityOnlineRecentAppListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnlineRecentAppListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOnlineRecentAppListBinding) bind(component, view, R.layout.activity_online_recent_app_list);
    }

    public abstract void setViewModel(@Nullable BaseVM viewModel);

    @Nullable
    public BaseVM getViewModel() {
        return mViewModel;
    }
}
