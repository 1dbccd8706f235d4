/*
 * Declares the typed binding for the activity_app_related_collection layout. It exposes the root
 * ConstraintLayout and two nested include bindings, and holds three bindable view models. Every
 * static bind and inflate entry point ends up using that same layout resource, with the variants
 * that take no component passing the default one from DataBindingUtil. The view-model setters are
 * abstract, so whether assigning one refreshes the views is decided by the concrete subclass.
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
import com.mitanor.market.viewmodel.activity.appDetail.AppRelatedCollectionVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityAppRelatedCollectionBinding extends ViewDataBinding {
    /**
     * Binding of the included toolbar layout; views inside it are reached through this object
     * rather than through fields here.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding appToolbarBinding;
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * Binding of the included swipe-refresh layout, wired to srlCommonVM by the subclass.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlCommonBinding;
    /**
     * Assigned by the subclass setter and read back through getCollectionVM.
     */
    @Bindable
    public AppRelatedCollectionVM collectionVM;
    @Bindable
    public BaseVM baseVM;
    @Bindable
    public SrlCommonVM srlCommonVM;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the views arrive
     * already resolved, so the constructor only stores them.
     */
    public ActivityAppRelatedCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRoot
        , IncludeSrlCommonBinding srlCommonBinding
        , IncludeAppToolbarCommonBinding appToolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.srlCommonBinding = srlCommonBinding;
        this.appToolbarBinding = appToolbarBinding;
    }

    @Deprecated
    public static ActivityAppRelatedCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_app_related_collection; the layout
        // id lets the base bind choose the matching binding class.
        return (ActivityAppRelatedCollectionBinding) bind(component, view, R.layout.activity_app_related_collection);
    }

    public static ActivityAppRelatedCollectionBinding bind(@NonNull View view) {
        // Uses the process-wide default component, so a component set on DataBindingUtil also
        // applies to this binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppRelatedCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAppRelatedCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root still serves as the parent for resolving layout params,
        // but the view is not added to it.
        return (ActivityAppRelatedCollectionBinding) inflateInternal(inflater, R.layout.activity_app_related_collection, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAppRelatedCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAppRelatedCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the inflated root is left detached and the caller must add it to a
        // hierarchy.
        return (ActivityAppRelatedCollectionBinding) inflateInternal(inflater, R.layout.activity_app_related_collection, null, false, component);
    }

    /**
     * Implementations decide whether assigning this value schedules a rebind; the getter only
     * returns the stored field.
     */
    public abstract void setCollectionVM(@Nullable AppRelatedCollectionVM appRelatedCollectionVM);

    @Nullable
    public AppRelatedCollectionVM getCollectionVM() { return collectionVM; }

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    @Nullable
    public BaseVM getBaseVM() { return baseVM; }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() { return srlCommonVM; }
}
