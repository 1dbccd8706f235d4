/*
 * Declares the typed view references and view-model slots for the activity_app_open_server layout.
 * It also provides the static factories that inflate that layout or bind an already inflated view.
 * Subclasses implement the three setters, and the getters return the backing @Bindable fields. The
 * overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated ones that take it as Object.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.AppOpenServerVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityAppOpenServerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView hitText;
    /**
     * These two fields hold bindings of included layouts rather than plain views, so their own
     * variables are set through them.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;
    @NonNull
    public final LinearLayout titleLayout;
    /**
     * Filled by the subclass setters and read back by the getters below.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVm;
    @Bindable
    public BaseVM mBaseVm;
    @Bindable
    public AppOpenServerVM mAppOpenServerVm;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to track; the subclass
     * passes 2.
     */
    public ActivityAppOpenServerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clRoot
            , TextView hitText
            , IncludeSrlCommonBinding includeSrlCommon
            , IncludeAppToolbarCommonBinding includeAppToolbarCommon
            , LinearLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.hitText = hitText;
        this.includeSrlCommon = includeSrlCommon;
        this.includeAppToolbarCommon = includeAppToolbarCommon;
        this.titleLayout = titleLayout;
    }

    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return mSrlCommonVm;
    }

    public abstract void setBaseVm(@Nullable BaseVM baseVm);

    @Nullable
    public BaseVM getBaseVm() {
        return mBaseVm;
    }

    public abstract void setAppOpenServerVm(@Nullable AppOpenServerVM appOpenServerVm);

    @Nullable
    public AppOpenServerVM getAppOpenServerVm() {
        return mAppOpenServerVm;
    }

    @NonNull
    public static ActivityAppOpenServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppOpenServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * {@link androidx.databinding.DataBindingComponent}.
     */
    @Deprecated
    @NonNull
    public static ActivityAppOpenServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here with R.layout.activity_app_open_server, so all overloads
        // yield the same layout.
        return ViewDataBinding.<ActivityAppOpenServerBinding>inflateInternal(inflater, R.layout.activity_app_open_server, root, attachToRoot, bindingComponent);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * {@link androidx.databinding.DataBindingComponent}.
     */
    @Deprecated
    @NonNull
    public static ActivityAppOpenServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAppOpenServerBinding>inflateInternal(inflater, R.layout.activity_app_open_server, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityAppOpenServerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * {@link androidx.databinding.DataBindingComponent}.
     */
    @Deprecated
    public static ActivityAppOpenServerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAppOpenServerBinding)bind(bindingComponent, view, R.layout.activity_app_open_server);
    }
}
