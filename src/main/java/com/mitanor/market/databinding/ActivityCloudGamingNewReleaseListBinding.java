/*
 * Exposes the activity_cloud_gaming_new_release_list layout: its root plus two included bindings,
 * one for the toolbar and one for include_srl_common. It also holds the SrlCommonVM and BaseVM
 * view models. Static factories bind an existing view or inflate the layout through
 * ViewDataBinding.inflateInternal, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() into the deprecated ones. Fields are set once in the
 * constructor, and the view models change through the abstract setters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;

public abstract class ActivityCloudGamingNewReleaseListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Included binding for include_srl_common rather than a view; unlike the app-list binding,
     * this layout has no type or description views.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;

    /**
     * Read by the getters and written through the abstract setters below.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVM;

    @Bindable
    public BaseVM mBaseVM;

    /**
     * Stores the root and the two included bindings; the local field count comes from the caller.
     */
    public ActivityCloudGamingNewReleaseListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding includeSrlCommon, IncludeAppToolbarCommonBinding includeAppToolbarCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.includeSrlCommon = includeSrlCommon;
        this.includeAppToolbarCommon = includeAppToolbarCommon;
    }

    @Deprecated
    public static ActivityCloudGamingNewReleaseListBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityCloudGamingNewReleaseListBinding) ViewDataBinding.bind(component, view, R.layout.activity_cloud_gaming_new_release_list);
    }

    public static ActivityCloudGamingNewReleaseListBinding bindDefault(@NonNull View view) {
        return ActivityCloudGamingNewReleaseListBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCloudGamingNewReleaseListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout with an optional parent and component, then casts the result to
        // this type.
        return (ActivityCloudGamingNewReleaseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cloud_gaming_new_release_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCloudGamingNewReleaseListBinding inflateWithoutRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCloudGamingNewReleaseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cloud_gaming_new_release_list, null, false, component);
    }

    @NonNull
    public static ActivityCloudGamingNewReleaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityCloudGamingNewReleaseListBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCloudGamingNewReleaseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through inflateWithoutRoot with the default component, so the
        // caller attaches the root itself.
        return ActivityCloudGamingNewReleaseListBinding.inflateWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return mSrlCommonVM;
    }

    /**
     * Abstract, like setSrlCommonVM; writing mBaseVM directly instead skips whatever the
     * implementation does on change.
     */
    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    @Nullable
    public BaseVM getBaseVM() {
        return mBaseVM;
    }
}
