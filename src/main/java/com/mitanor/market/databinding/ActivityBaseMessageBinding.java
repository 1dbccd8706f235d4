/*
 * Declares the typed binding for the activity_base_message layout. It exposes the included srl
 * binding and holds two bindable view-model fields, and their setters are left to the generated
 * subclass. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout id, and uses DataBindingUtil's default component when none is passed in.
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
import com.mitanor.market.viewmodel.activity.message.BaseMessageVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class ActivityBaseMessageBinding extends ViewDataBinding {
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    /**
     * Written by setSrlCommonVM in the implementation and handed on to the included binding.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVM;

    /**
     * The implementation only stores this value.
     */
    @Bindable
    public BaseMessageVM mBaseMessageVM;

    /**
     * The included binding is passed in already mapped from the view tree by the subclass.
     */
    public ActivityBaseMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         IncludeSrlCommonBinding includeSrlCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = includeSrlCommon;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return mSrlCommonVM;
    }

    public abstract void setBaseMessageVM(@Nullable BaseMessageVM baseMessageVM);

    @Nullable
    public BaseMessageVM getBaseMessageVM() {
        return mBaseMessageVM;
    }

    @NonNull
    public static ActivityBaseMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so all inflation goes
        // through one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_base_message into root only when attachToRoot
        // is true.
        return ViewDataBinding.<ActivityBaseMessageBinding>inflateInternal(inflater, R.layout.activity_base_message, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBaseMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned views are not attached to any parent.
        return ViewDataBinding.<ActivityBaseMessageBinding>inflateInternal(inflater, R.layout.activity_base_message, null, false, component);
    }

    public static ActivityBaseMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_base_message.
        return (ActivityBaseMessageBinding) bind(component, view, R.layout.activity_base_message);
    }
}
