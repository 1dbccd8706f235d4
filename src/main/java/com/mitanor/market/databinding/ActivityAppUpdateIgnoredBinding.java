/*
 * Declares the typed view holder for R.layout.activity_app_update_ignored. It holds final
 * references to the root layout, the two included sub-bindings and a divider view, plus two
 * bindable view-model slots. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The setters are
 * abstract, so an implementation must store the value and schedule a rebind, while the getters
 * only return the stored field.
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
import com.mitanor.market.viewmodel.activity.personalcenter.AppUpdateIgnoredVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * <p class="note">忽略更新</p>
 *
 */
public abstract class ActivityAppUpdateIgnoredBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Sub-binding of an included layout; in the subclass it receives srlCommonVM through setVm
     * when bindings execute.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlCommonBinding;
    /**
     * Sub-binding of the included toolbar layout; in the subclass it receives appUpdateIgnoredVM
     * through its setBaseVM.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding appToolbarBinding;
    @NonNull
    public final View lineView;
    /**
     * Written only by setSrlCommonVM, so reading it before a setter call yields null.
     */
    @Bindable
    public SrlCommonVM srlCommonVM;
    @Bindable
    public AppUpdateIgnoredVM appUpdateIgnoredVM;

    /**
     * Only assigns views the caller has already located and does no lookup itself, so the
     * subclass's argument order decides which mapped slot becomes which field.
     */
    public ActivityAppUpdateIgnoredBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl,
                                           IncludeAppToolbarCommonBinding idITl, View idVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.srlCommonBinding = idISrl;
        this.appToolbarBinding = idITl;
        this.lineView = idVLine;
    }

    @NonNull
    public static ActivityAppUpdateIgnoredBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppUpdateIgnoredBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppUpdateIgnoredBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Passes null and false, so the inflated root is not attached to any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_update_ignored, null,
                false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAppUpdateIgnoredBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAppUpdateIgnoredBinding>inflateInternal(inflater, R.layout.activity_app_update_ignored, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated view that is the root of this layout, using the default component.
     */
    public static ActivityAppUpdateIgnoredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppUpdateIgnoredBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAppUpdateIgnoredBinding) ViewDataBinding.bind(component, view, R.layout.activity_app_update_ignored);
    }

    /**
     * Abstract so an implementation can both store the value and mark it dirty for the next
     * rebind.
     */
    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return srlCommonVM;
    }

    public abstract void setAppUpdateIgnoredVM(@Nullable AppUpdateIgnoredVM baseVM);

    @Nullable
    public AppUpdateIgnoredVM getAppUpdateIgnoredVM() {
        return appUpdateIgnoredVM;
    }
}
