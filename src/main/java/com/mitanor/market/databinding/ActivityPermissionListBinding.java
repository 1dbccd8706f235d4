/*
 * Holds the typed binding for the activity_permission_list layout. It exposes the root
 * ConstraintLayout, two included bindings (the srl include and the toolbar include), a divider
 * View and two bindable models: a BaseVM and a SrlCommonVM. Each model has an abstract setter that
 * the subclass implements by marking a dirty bit and requesting a rebind. The subclass's
 * executeBindings then routes SrlCommonVM to includeSrl and BaseVM to includeAppToolbar. All
 * inflate and bind overloads resolve the binding through the activity_permission_list layout id.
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
public abstract class ActivityPermissionListBinding extends ViewDataBinding {
    /**
     * Here the layout's root view itself is exposed as a field. The subclass fills it from slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * 整体刷新
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrl;
    /**
     * toolbar区域
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbar;
    /**
     * 分割线
     */
    @NonNull
    public final View vLine;

    /**
     * Forwarded to the toolbar include by the subclass. Set it through setViewModel, or the
     * include will not be updated.
     */
    @Bindable
    public BaseVM viewModel;

    /**
     * Forwarded to includeSrl by the subclass. Assigning the field directly sets no dirty bit, so
     * the include never receives it.
     */
    @Bindable
    public SrlCommonVM srlViewModel;

    /**
     * The parameter order puts includeSrl before includeAppToolbar. The subclass maps them from
     * slots 2 and 1 respectively.
     */
    public ActivityPermissionListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, IncludeSrlCommonBinding includeSrl, IncludeAppToolbarCommonBinding includeAppToolbar, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.includeSrl = includeSrl;
        this.includeAppToolbar = includeAppToolbar;
        this.vLine = vLine;
    }

    public abstract void setSrlViewModel(@Nullable SrlCommonVM srlViewModel);

    @Nullable
    public SrlCommonVM getSrlViewModel() {
        return srlViewModel;
    }

    public abstract void setViewModel(@Nullable BaseVM viewModel);

    @Nullable
    public BaseVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast assumes the runtime maps activity_permission_list to a subclass of this type.
        return (ActivityPermissionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission_list, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout parameters. It also receives the inflated tree only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPermissionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityPermissionListBinding bind(@NonNull View view) {
        // The view has to be inflated from activity_permission_list, since the binding is looked
        // up by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityPermissionListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPermissionListBinding) bind(bindingComponent, view, R.layout.activity_permission_list);
    }
}
