/*
 * Gives typed access to the list screen's floating button, separator line and two included
 * layouts, and holds three bindable view models. The toolbar and srl includes are nested bindings,
 * so the subclass forwards models into them rather than into plain views. Every inflate and bind
 * overload resolves to activity_up_share_list, and the abstract setters leave it to the subclass
 * which models cause a rebind.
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
import com.mitanor.market.viewmodel.activity.personalcenter.UpShareListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import viewmodel.BaseVM;
public abstract class ActivityUpShareListBinding extends ViewDataBinding {
    /**
     * fabPublish is the button whose click the subclass routes to the list view model.
     */
    @NonNull
    public final FloatingActionButton fabPublish;
    /**
     * includeSrl is a nested binding; the subclass hands srlCommonVM to it through its setVm.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrl;
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbar;
    @NonNull
    public final View vLine;
    @Bindable
    public SrlCommonVM srlCommonVM;
    @Bindable
    public BaseVM baseVM;
    @Bindable
    public UpShareListVM upShareListVM;

    /**
     * Only the four references are stored here; the view models stay null until their setters run.
     */
    public ActivityUpShareListBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, FloatingActionButton fabPublish, IncludeSrlCommonBinding includeSrl,
                                         IncludeAppToolbarCommonBinding includeAppToolbar, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabPublish = fabPublish;
        this.includeSrl = includeSrl;
        this.includeAppToolbar = includeAppToolbar;
        this.vLine = vLine;
    }

    @NonNull
    public static ActivityUpShareListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityUpShareListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpShareListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This and the two-argument deprecated overload below are the only places that name the
        // layout id.
        return ViewDataBinding.<ActivityUpShareListBinding>inflateInternal(inflater, R.layout.activity_up_share_list, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static ActivityUpShareListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ActivityUpShareListBinding>inflateInternal(inflater, R.layout.activity_up_share_list, null, false, component);
    }

    public static ActivityUpShareListBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_up_share_list instead of inflating a new
        // tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpShareListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUpShareListBinding) bind(component, view, R.layout.activity_up_share_list);
    }

    /**
     * In the subclass this setter marks a dirty bit and requests a rebind, as do the other two
     * setters.
     */
    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return srlCommonVM;
    }

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    @Nullable
    public BaseVM getBaseVM() {
        return baseVM;
    }

    public abstract void setUpShareListVM(@Nullable UpShareListVM upShareListVM);

    /**
     * Returns the stored model, or null before setUpShareListVM has run.
     */
    @Nullable
    public UpShareListVM getUpShareListVM() {
        return upShareListVM;
    }
}
