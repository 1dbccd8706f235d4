/*
 * Declares the view references and bindable variables for the activity_topic_correlation layout,
 * whose root holds two included layouts exposed as nested bindings, includeSrl and includeToolbar.
 * Two view models, srlCommonVm and baseVm, live in @Bindable fields. The setters are abstract, so
 * the subclass decides how setting them marks the binding dirty, while the getters simply return
 * the fields. Each static inflate or bind variant without a component argument forwards to its
 * counterpart with DataBindingUtil's default component.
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
public abstract class ActivityTopicCorrelationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final IncludeSrlCommonBinding includeSrl;

    @NonNull
    public final IncludeAppToolbarCommonBinding includeToolbar;

    /**
     * Read by the subclass's executeBindings and pushed into includeSrl; null is allowed.
     */
    @Bindable
    public SrlCommonVM srlCommonVm;

    /**
     * Passed on to the toolbar include through its setBaseVM; may be null.
     */
    @Bindable
    public BaseVM baseVm;

    /**
     * The subclass must pass the srl include before the toolbar include, as the parameter types
     * here require.
     */
    public ActivityTopicCorrelationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl, IncludeAppToolbarCommonBinding idITl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.includeSrl = idISrl;
        this.includeToolbar = idITl;
    }

    @Deprecated
    public static ActivityTopicCorrelationBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's bind with this layout's resource id and casts the result
        // to this type.
        return (ActivityTopicCorrelationBinding) bind(component, view, R.layout.activity_topic_correlation);
    }

    public static ActivityTopicCorrelationBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTopicCorrelationBinding inflateWithRoot(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTopicCorrelationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_topic_correlation, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTopicCorrelationBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates detached under a null parent; the caller attaches the root view.
        return (ActivityTopicCorrelationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_topic_correlation, null, false, component);
    }

    @NonNull
    public static ActivityTopicCorrelationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWithRoot(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicCorrelationBinding inflateDefault(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation stores the value, sets dirty bit 0x4, notifies property 185 and requests
     * a rebind.
     */
    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

    /**
     * The implementation stores the value, sets dirty bit 0x8, notifies property 28 and requests a
     * rebind.
     */
    public abstract void setBaseVm(@Nullable BaseVM baseVm);

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return this.srlCommonVm;
    }

    @Nullable
    public BaseVM getBaseVm() {
        return this.baseVm;
    }
}
