/*
 * Declares the views and bindable variables for the activity_cloud_game_home layout: a root
 * ConstraintLayout, two included bindings, an SrlCommonVM and a BaseVM. Subclasses implement the
 * two setters. The static inflate and bind helpers fill in the default binding component and
 * resolve through ViewDataBinding with this layout's id, then cast the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewmodel.BaseVM;
public abstract class ActivityCloudGameHomeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.mitanor.market.databinding.IncludeSrlCommonBinding srlCommonBinding;
    @NonNull
    public final com.mitanor.market.databinding.IncludeAppToolbarCommonBinding appToolbarBinding;
    /**
     * Assigned by the subclass's setVm, which also flags it for rebinding; getVm returns it
     * unchanged.
     */
    @Bindable
    public com.mitanor.market.viewmodel.part.SrlCommonVM mVm;
    @Bindable
    public BaseVM mBaseVm;

    /**
     * Stores the views that the subclass has already mapped; _localFieldCount tells the base class
     * how many observer slots to track.
     */
    public ActivityCloudGameHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout idClRoot
        , com.mitanor.market.databinding.IncludeSrlCommonBinding idISrl
        , com.mitanor.market.databinding.IncludeAppToolbarCommonBinding idITl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.srlCommonBinding = idISrl;
        this.appToolbarBinding = idITl;
    }
    public abstract void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM vm);
    @Nullable
    public com.mitanor.market.viewmodel.part.SrlCommonVM getVm() {
        return mVm;
    }

    public abstract void setBaseVm(@Nullable BaseVM baseVm);
    @Nullable
    public BaseVM getBaseVm() {
        return mBaseVm;
    }

    @NonNull
    public static ActivityCloudGameHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCloudGameHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCloudGameHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCloudGameHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; the cast assumes that the layout's binding
        // is this type or a subclass.
        return (ActivityCloudGameHomeBinding) ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.activity_cloud_game_home, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityCloudGameHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCloudGameHomeBinding) ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.activity_cloud_game_home, null, false, component);
    }
    @Deprecated
    public static ActivityCloudGameHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast relies on the view coming from
        // activity_cloud_game_home.
        return (ActivityCloudGameHomeBinding)bind(component, view, com.mitanor.market.R.layout.activity_cloud_game_home);
    }
}
