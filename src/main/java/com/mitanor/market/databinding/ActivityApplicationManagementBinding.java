/*
 * Declares the typed holder for R.layout.activity_application_management. It holds final
 * references to a check box, a content container, a bottom Group, the included toolbar binding, a
 * checked text view and two bottom views, plus two bindable view-model slots. The inflate
 * overloads go through ViewDataBinding.inflateInternal and bind goes through ViewDataBinding.bind,
 * both with that layout id. The abstract setters leave storing and rebinding to an implementation,
 * while the getters only return the fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.ApplicationManagementVM;

import viewmodel.BaseVM;
/**
 * <p class="note">应用管理</p>
 */
public abstract class ActivityApplicationManagementBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox selectedCheckBox;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Constraint Group whose visibility the subclass drives by passing selectAll to
     * CommonBindingAdapter.setVisible.
     */
    @NonNull
    public final Group bottomGroup;
    /**
     * Sub-binding of the included toolbar; in the subclass it receives baseVM, not
     * applicationManagementVM.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding appToolbarBinding;
    /**
     * In the subclass its checked state follows the view model's editable value and its text
     * follows batchText.
     */
    @NonNull
    public final CheckedTextView handleTextView;
    @NonNull
    public final View bottomView;
    @NonNull
    public final View bottomView02;
    /**
     * Set only through setBaseVM and null until that is called.
     */
    @Bindable
    public BaseVM baseVM;
    /**
     * Source of the three observable values the subclass reads when binding.
     */
    @Bindable
    public ApplicationManagementVM applicationManagementVM;

    /**
     * Only assigns the given views; the subclass decides which mapped slot feeds each parameter.
     */
    public ActivityApplicationManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                AppCompatCheckBox idCbSelected, ConstraintLayout idClContent, Group idGBottom,
                                                IncludeAppToolbarCommonBinding idITl, CheckedTextView idTvHandle, View idVBottom,
                                                View idVBottom02) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedCheckBox = idCbSelected;
        this.contentLayout = idClContent;
        this.bottomGroup = idGBottom;
        this.appToolbarBinding = idITl;
        this.handleTextView = idTvHandle;
        this.bottomView = idVBottom;
        this.bottomView02 = idVBottom02;
    }

    @NonNull
    public static ActivityApplicationManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplicationManagementBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApplicationManagementBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_application_management, null,
                false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityApplicationManagementBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityApplicationManagementBinding>inflateInternal(inflater, R.layout.activity_application_management, root, attachToRoot, component);
    }

    /**
     * Binds an existing view that is the root of this layout.
     */
    public static ActivityApplicationManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApplicationManagementBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityApplicationManagementBinding) ViewDataBinding.bind(component, view, R.layout.activity_application_management);
    }

    /**
     * Abstract so an implementation can store the value, set its dirty bit and request a rebind.
     */
    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    @Nullable
    public BaseVM getBaseVM() {
        return baseVM;
    }

    /**
     * In the subclass, changing this refreshes all three values derived from it.
     */
    public abstract void setApplicationManagementVM(@Nullable ApplicationManagementVM applicationManagementVM);

    @Nullable
    public ApplicationManagementVM getApplicationManagementVM() {
        return applicationManagementVM;
    }
}
