/*
 * Binds the activity_app_activities layout to code: it holds the sub-bindings for the toolbar
 * include and the include_srl_common include, plus one bindable SrlCommonVM. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and bind attaches to a
 * view already inflated from that layout. The setter that marks the view model for rebinding is
 * left abstract and is filled in by ActivityAppActivitiesBindingImpl.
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

public abstract class ActivityAppActivitiesBinding extends ViewDataBinding {
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;
    /**
     * Writing this field directly neither sets a dirty bit nor requests a rebind. setSrlCommonVM
     * does both, so change the view model through the setter.
     */
    @Bindable
    public SrlCommonVM srlCommonVM;

    public ActivityAppActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeSrlCommonBinding includeSrlCommon, IncludeAppToolbarCommonBinding includeAppToolbarCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = includeSrlCommon;
        this.includeAppToolbarCommon = includeAppToolbarCommon;
    }

    @NonNull
    public static ActivityAppActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the view is inflated with no parent and is
        // not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppActivitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppActivitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root supplies layout params and becomes the parent only when
        // attachToRoot is true.
        return (ActivityAppActivitiesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_activities, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAppActivitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAppActivitiesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_activities, null, false, component);
    }

    public static ActivityAppActivitiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here ties the cast result to this class's own layout.
        return (ActivityAppActivitiesBinding)bind(component, view, R.layout.activity_app_activities);
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        // Returns null until a view model has been set.
        return srlCommonVM;
    }
}
