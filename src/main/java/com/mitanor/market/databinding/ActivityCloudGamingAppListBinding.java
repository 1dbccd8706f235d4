/*
 * Exposes the views of the activity_cloud_gaming_app_list layout and the two view models it binds,
 * and offers static factories that either attach to an already inflated view or inflate the
 * layout. Every factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with this
 * layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent() into the
 * deprecated ones. View fields are fixed once in the constructor. The view-model fields are meant
 * to change through the abstract setters, which the subclass implements to mark state dirty and
 * schedule a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;

public abstract class ActivityCloudGamingAppListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clType;

    /**
     * Binding of the included include_srl_common layout rather than a plain view; the subclass
     * passes mSrlCommonVM into it through setVm.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    /**
     * Included toolbar binding; the subclass passes mBaseVM into it through its setBaseVM.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;

    @NonNull
    public final CheckedTextView tvDefault;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final CheckedTextView tvHot;

    /**
     * Read by getSrlCommonVM; assign it only through setSrlCommonVM, because a direct write marks
     * nothing dirty and triggers no rebind.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVM;

    @Bindable
    public BaseVM mBaseVM;

    /**
     * Stores the views the subclass resolved from the layout; _localFieldCount tells the base
     * class how many local observable fields it tracks (the subclass passes 2, one per included
     * binding).
     */
    public ActivityCloudGamingAppListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, ConstraintLayout clType, IncludeSrlCommonBinding includeSrlCommon, IncludeAppToolbarCommonBinding includeAppToolbarCommon, CheckedTextView tvDefault, TextView tvDesc, CheckedTextView tvHot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.clType = clType;
        this.includeSrlCommon = includeSrlCommon;
        this.includeAppToolbarCommon = includeAppToolbarCommon;
        this.tvDefault = tvDefault;
        this.tvDesc = tvDesc;
        this.tvHot = tvHot;
    }

    /**
     * Binds an already inflated view of this layout with the given component instead of inflating
     * a new one.
     */
    @Deprecated
    public static ActivityCloudGamingAppListBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityCloudGamingAppListBinding) ViewDataBinding.bind(component, view, R.layout.activity_cloud_gaming_app_list);
    }

    public static ActivityCloudGamingAppListBinding bindDefault(@NonNull View view) {
        return ActivityCloudGamingAppListBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCloudGamingAppListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCloudGamingAppListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cloud_gaming_app_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCloudGamingAppListBinding inflateWithoutRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root to a hierarchy itself.
        return (ActivityCloudGamingAppListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cloud_gaming_app_list, null, false, component);
    }

    @NonNull
    public static ActivityCloudGamingAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityCloudGamingAppListBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCloudGamingAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityCloudGamingAppListBinding.inflateWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return mSrlCommonVM;
    }

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    @Nullable
    public BaseVM getBaseVM() {
        return mBaseVM;
    }
}
