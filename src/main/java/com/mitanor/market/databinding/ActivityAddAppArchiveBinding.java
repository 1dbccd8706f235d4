/*
 * Declares the views and the three bindable view models of the activity_add_app_archive layout,
 * plus static factories that inflate or bind that layout. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin, which calls the
 * ViewDataBinding helper with the layout id. The view model setters are abstract; the generated
 * subclass implements them and drives the rebinds.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.archive.ArchiveSelectedVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityAddAppArchiveBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final IncludeSrlCommonBinding srlCommonBinding;

    @NonNull
    public final IncludeAppToolbarCommonBinding appToolbarBinding;

    @NonNull
    public final ImageView clearImageView;

    @NonNull
    public final View lineView;

    /**
     * These fields are kept here so the getters can return them; the subclass's setters write them
     * and schedule the matching rebind.
     */
    @Bindable
    public SrlCommonVM srlCommonVM;

    @Bindable
    public BaseVM baseVM;

    @Bindable
    public ArchiveSelectedVM archiveSelectedVM;

    /**
     * Only stores the views it is given. _localFieldCount is the number of observable slots the
     * subclass watches, which the base class uses to size its listener storage.
     */
    public ActivityAddAppArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,ConstraintLayout idClRoot,
        EditText idEtSearch,
        IncludeSrlCommonBinding idISrl,
        IncludeAppToolbarCommonBinding idITl,
        ImageView idIvClear,
        View idVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.searchEditText = idEtSearch;
        this.srlCommonBinding = idISrl;
        this.appToolbarBinding = idITl;
        this.clearImageView = idIvClear;
        this.lineView = idVLine;
    }

    public abstract void setArchiveSelectedVM(@Nullable ArchiveSelectedVM archiveSelectedVM);

    @Nullable
    public BaseVM getBaseVM() {
        return baseVM;
    }

    @Nullable
    public ArchiveSelectedVM getArchiveSelectedVM() {
        return archiveSelectedVM;
    }

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated layout is added as a child of
     * root.
     */
    @NonNull
    public static ActivityAddAppArchiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddAppArchiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddAppArchiveBinding>inflateInternal(inflater, R.layout.activity_add_app_archive, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so no parent supplies layout parameters for
     * the root view.
     */
    @NonNull
    public static ActivityAddAppArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddAppArchiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddAppArchiveBinding>inflateInternal(inflater, R.layout.activity_add_app_archive, null, false, component);
    }

    /**
     * Binds to a view that already holds this layout, for example one inflated without data
     * binding, and casts the result to this type.
     */
    public static ActivityAddAppArchiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddAppArchiveBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityAddAppArchiveBinding)bind(component, view, R.layout.activity_add_app_archive);
    }

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return srlCommonVM;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

}
