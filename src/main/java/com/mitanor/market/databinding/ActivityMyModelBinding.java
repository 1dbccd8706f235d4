/*
 * Declares typed handles for the views of R.layout.activity_my_model and two bindable view-model
 * slots, plus static factories that inflate or bind that layout. Callers get an instance from
 * inflate or bind, then hand it a MyModelVM and a BaseVM through the abstract setters. An
 * implementing subclass such as ActivityMyModelBindingImpl stores them in mViewModel and mBaseVM
 * and refreshes the views, while the getters here only read those fields back.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.MyModelVM;

import viewmodel.BaseVM;
public abstract class ActivityMyModelBinding extends ViewDataBinding {
    /**
     * Binding of the included common toolbar layout, not a plain View, so its own variables and
     * pending work are driven through this object.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbar;

    @NonNull
    public final Switch permissionSwitch;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView deviceNameText;

    @NonNull
    public final TextView deviceNameDescText;

    @NonNull
    public final TextView modelInfoDescText;

    @NonNull
    public final TextView modelNameText;

    @NonNull
    public final TextView modelNameDescText;

    @NonNull
    public final TextView permissionDescText;

    @NonNull
    public final TextView permissionTitleText;

    @NonNull
    public final TextView permissionTitleDescText;

    @NonNull
    public final TextView romText;

    @NonNull
    public final TextView romDescText;

    @NonNull
    public final View lineView;

    @NonNull
    public final View deviceNameLine;

    @NonNull
    public final View modelNameLine;

    @NonNull
    public final View permissionLine;

    @NonNull
    public final View romLine;

    /**
     * Written by setBaseVM in the subclass; the getter only returns whatever was last stored, so
     * it is null until a BaseVM is set.
     */
    @Bindable public BaseVM mBaseVM;

    /**
     * Holds the screen's view model; null until setViewModel is called, and reset to null if null
     * is passed.
     */
    @Bindable public MyModelVM mViewModel;

    /**
     * The subclass passes the views in exactly this parameter order, so adding or reordering a
     * view means changing both the parameter list and the caller.
     */
    public ActivityMyModelBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            IncludeAppToolbarCommonBinding includeAppToolbar,
            Switch permissionSwitch,
            TextView descText,
            TextView deviceNameText,
            TextView deviceNameDescText,
            TextView modelInfoDescText,
            TextView modelNameText,
            TextView modelNameDescText,
            TextView permissionDescText,
            TextView permissionTitleText,
            TextView permissionTitleDescText,
            TextView romText,
            TextView romDescText,
            View lineView,
            View deviceNameLine,
            View modelNameLine,
            View permissionLine,
            View romLine) {
        // _localFieldCount sizes the base class's table of observed fields; the implementation
        // passes 5, matching the local field ids 0 to 4 it uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeAppToolbar = includeAppToolbar;
        this.permissionSwitch = permissionSwitch;
        this.descText = descText;
        this.deviceNameText = deviceNameText;
        this.deviceNameDescText = deviceNameDescText;
        this.modelInfoDescText = modelInfoDescText;
        this.modelNameText = modelNameText;
        this.modelNameDescText = modelNameDescText;
        this.permissionDescText = permissionDescText;
        this.permissionTitleText = permissionTitleText;
        this.permissionTitleDescText = permissionTitleDescText;
        this.romText = romText;
        this.romDescText = romDescText;
        this.lineView = lineView;
        this.deviceNameLine = deviceNameLine;
        this.modelNameLine = modelNameLine;
        this.permissionLine = permissionLine;
        this.romLine = romLine;
    }

    /**
     * Must be implemented to store the value and schedule a rebind; only storing the field would
     * leave the toolbar showing stale data.
     */
    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    @Nullable
    public BaseVM getBaseVM() {
        return mBaseVM;
    }

    public abstract void setViewModel(@Nullable MyModelVM viewModel);

    @Nullable
    public MyModelVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default data binding component, so custom binding adapters registered there are
     * applied.
     */
    @NonNull
    public static ActivityMyModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyModelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the root view comes back detached, and the caller must
        // add it to a container.
        return (ActivityMyModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_model, null,
                false, component);
    }

    /**
     * Use this form when the layout needs a parent's layout params, for example inside an activity
     * content view.
     */
    @NonNull
    public static ActivityMyModelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyModelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityMyModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_model, root,
                attachToRoot, component);
    }

    /**
     * Binds an already inflated view instead of inflating a new one; the view must come from
     * R.layout.activity_my_model.
     */
    public static ActivityMyModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyModelBinding bind(
            @NonNull View view, @Nullable Object component) {
        // Calls the inherited bind helper with the component and the layout id; the cast fails if
        // the view belongs to another layout.
        return (ActivityMyModelBinding) bind(component, view, R.layout.activity_my_model);
    }
}
