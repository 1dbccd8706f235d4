/*
 * Gives typed access to the archive search layout: the root ConstraintLayout plus two included
 * layouts held as child bindings. The constructor only stores these three parts. Subclasses
 * implement the setters for the two bindable view models. The static factories inflate or bind
 * R.layout.activity_archive_search through ViewDataBinding and return the result as this type.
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
public abstract class ActivityArchiveSearchBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * srlCommon and searchToolbar are bindings of included layouts, so their views are reached
     * through them.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;
    @NonNull
    public final IncludeSearchToolbarBinding searchToolbar;
    @Bindable
    public SrlCommonVM srlViewModel;
    /**
     * Held as the base type BaseVM; the getter returns the last value set, or null before any.
     */
    @Bindable
    public BaseVM baseViewModel;


    /**
     * The subclass passes the observed-field count, the root and both included bindings already
     * cast; each is stored once in a final field.
     */
    public ActivityArchiveSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot
        , IncludeSrlCommonBinding idISrl
        , IncludeSearchToolbarBinding idITl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.srlCommon = idISrl;
        this.searchToolbar = idITl;
    }


    @Nullable
    public SrlCommonVM getSrlViewModel() {
        return srlViewModel;
    }

    public abstract void setSrlViewModel(@Nullable SrlCommonVM srlViewModel);

    @Nullable
    public BaseVM getBaseViewModel() {
        return baseViewModel;
    }

    public abstract void setBaseViewModel(@Nullable BaseVM baseViewModel);


    /**
     * Inflates with the default component; attachToRoot decides whether the new view is added to
     * root.
     */
    @NonNull
    public static ActivityArchiveSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must add getRoot() to a view tree.
     */
    @NonNull
    public static ActivityArchiveSearchBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityArchiveSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_archive_search, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityArchiveSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_archive_search, null, false, component);
    }
    public static ActivityArchiveSearchBinding bindWithDefault(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The layout id tells the runtime which binding to create for an existing view, and the result
     * is cast to this type.
     */
    @Deprecated
    public static ActivityArchiveSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityArchiveSearchBinding)ViewDataBinding.bind(component, view, R.layout.activity_archive_search);
    }
}
