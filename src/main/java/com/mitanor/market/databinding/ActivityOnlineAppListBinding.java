/*
 * Binds the activity_online_app_list layout to code: it holds the toolbar and include_srl_common
 * sub-bindings, a plain divider view, and two bindable view models, a BaseVM and an SrlCommonVM.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind
 * attaches to a view already inflated from it. Both setters are abstract, and
 * ActivityOnlineAppListBindingImpl implements them so that each marks its own dirty bit.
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

import viewmodel.BaseVM;
public abstract class ActivityOnlineAppListBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;
    @Bindable
    public BaseVM baseVM;
    @Bindable
    public SrlCommonVM srlCommonVM;

    public ActivityOnlineAppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeSrlCommonBinding includeSrlCommon, IncludeAppToolbarCommonBinding includeAppToolbarCommon,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = includeSrlCommon;
        this.includeAppToolbarCommon = includeAppToolbarCommon;
        this.divider = divider;
    }

    @NonNull
    public static ActivityOnlineAppListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the two-argument overload, so the view has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineAppListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOnlineAppListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root supplies layout params and becomes the parent only when
        // attachToRoot is true.
        return (ActivityOnlineAppListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_online_app_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityOnlineAppListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityOnlineAppListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_online_app_list, null, false, component);
    }

    public static ActivityOnlineAppListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnlineAppListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here ties the cast result to this class's own layout.
        return (ActivityOnlineAppListBinding)bind(component, view, R.layout.activity_online_app_list);
    }

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    @Nullable
    public BaseVM getBaseVM() {
        // Null until setBaseVM is called; the same holds for getSrlCommonVM.
        return baseVM;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return srlCommonVM;
    }
}
