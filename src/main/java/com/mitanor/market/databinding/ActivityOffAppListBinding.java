/*
 * Abstract binding for the activity_off_app_list layout. It holds the root layout, a toolbar
 * include, an srl include and a line view, plus two bindable view-model fields. The subclass
 * implements the setters and decides which of them mark views dirty, while the getters here just
 * return the fields. The static inflate and bind methods create or attach the binding for that
 * layout.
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
import com.mitanor.market.viewmodel.activity.home.Off10AppListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class ActivityOffAppListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IncludeSrlCommonBinding includeSrl;

    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbar;

    @NonNull
    public final View lineView;

    @Bindable
    public Off10AppListVM mOff10AppListVM;

    /**
     * Written by the subclass setter, which forwards it to the srl include.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVM;

    /**
     * The subclass passes these views in the order they were mapped from the layout.
     */
    public ActivityOffAppListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl, IncludeAppToolbarCommonBinding idITl, View idVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.includeSrl = idISrl;
        this.includeAppToolbar = idITl;
        this.lineView = idVLine;
    }

    /**
     * Abstract so the generated subclass can add its dirty-flag and rebind steps.
     */
    public abstract void setOff10AppListVM(@Nullable Off10AppListVM off10AppListVM);

    @Nullable
    public Off10AppListVM getOff10AppListVM() {
        return mOff10AppListVM;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return mSrlCommonVM;
    }

    @NonNull
    public static ActivityOffAppListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOffAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOffAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_off_app_list and returns its binding typed as this class.
        return ViewDataBinding.<ActivityOffAppListBinding>inflateInternal(inflater, R.layout.activity_off_app_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityOffAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload, with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityOffAppListBinding>inflateInternal(inflater, R.layout.activity_off_app_list, null, false, component);
    }

    public static ActivityOffAppListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOffAppListBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view that is already inflated, keyed by the activity_off_app_list layout
        // id.
        return (ActivityOffAppListBinding)bind(component, view, R.layout.activity_off_app_list);
    }
}
