/*
 * Declares the view references for activity_app_permissions, the toolbar include and permissionRv,
 * plus one bindable AppPermissionsVM slot with its getter and an abstract setter. The static
 * inflate and bind factories all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_app_permissions. The overloads without a component fill in DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.AppPermissionsVM;

public abstract class ActivityAppPermissionsBinding extends ViewDataBinding {
    /**
     * Binding of the included toolbar layout, so toolbar variables are set through it rather than
     * on this binding.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;
    @NonNull
    public final RecyclerView permissionRv;
    @Bindable
    public AppPermissionsVM mAppPermissionsVm;

    /**
     * Only stores the references; the subclass passes the observable slot count, 1 for this
     * layout.
     */
    public ActivityAppPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IncludeAppToolbarCommonBinding includeAppToolbarCommon
            , RecyclerView permissionRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeAppToolbarCommon = includeAppToolbarCommon;
        this.permissionRv = permissionRv;
    }

    /**
     * The subclass decides whether setting the view model schedules a rebind.
     */
    public abstract void setAppPermissionsVm(@Nullable AppPermissionsVM appPermissionsVm);
    @Nullable
    public AppPermissionsVM getAppPermissionsVm() {
        return mAppPermissionsVm;
    }

    @NonNull
    public static ActivityAppPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * {@link androidx.databinding.DataBindingComponent}.
     */
    @Deprecated
    @NonNull
    public static ActivityAppPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAppPermissionsBinding>inflateInternal(inflater, R.layout.activity_app_permissions, root, attachToRoot, bindingComponent);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * {@link androidx.databinding.DataBindingComponent}.
     */
    @Deprecated
    @NonNull
    public static ActivityAppPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAppPermissionsBinding>inflateInternal(inflater, R.layout.activity_app_permissions, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_app_permissions instead of inflating a new one.
     */
    public static ActivityAppPermissionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * {@link androidx.databinding.DataBindingComponent}.
     */
    @Deprecated
    public static ActivityAppPermissionsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAppPermissionsBinding)bind(bindingComponent, view, R.layout.activity_app_permissions);
    }
}
