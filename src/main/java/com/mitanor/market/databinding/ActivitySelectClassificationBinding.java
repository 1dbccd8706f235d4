/*
 * Declares the binding contract for the select-classification layout: one bindable BaseVM field
 * with an abstract setter and a plain getter, final references to the included app-toolbar binding
 * and the RecyclerView, and static inflate and bind entry points for
 * R.layout.activity_select_classification. Overloads without a component use DataBindingUtil's
 * default component and end in inflateInternal, so each inflate path yields this binding type for
 * the same layout. The root ConstraintLayout is not held here; the concrete subclass keeps it.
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

import viewmodel.BaseVM;
public abstract class ActivitySelectClassificationBinding extends ViewDataBinding {

    /**
     * This field is written by the subclass's setBaseVm and read by getBaseVm. It is null until a
     * setter runs.
     */
    @Bindable
    public BaseVM mBaseVm;

    /**
     * Instantiates a new Activity select classification binding.
     *
     * @param _bindingComponent   the binding component
     * @param _root               the root
     * @param _localFieldCount    the local field count
     * @param includeAppToolbarCommon the include app toolbar common
     * @param rvClassification    the rv classification
     */
    public ActivitySelectClassificationBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, IncludeAppToolbarCommonBinding includeAppToolbarCommon,
                                                  RecyclerView rvClassification) {
        // The included binding and the RecyclerView are fixed once set here. The local field count
        // comes from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeAppToolbarCommon = includeAppToolbarCommon;
        this.rvClassification = rvClassification;
    }

    @NonNull
    public static com.mitanor.market.databinding.ActivitySelectClassificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This goes through the two-argument overload: no parent and no attach, so the caller adds
        // the root view.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.mitanor.market.databinding.ActivitySelectClassificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight to inflateInternal with this layout's id.
        return ViewDataBinding.<com.mitanor.market.databinding.ActivitySelectClassificationBinding>inflateInternal(layoutInflater, R.layout.activity_select_classification, root, attachToRoot, component);
    }

    @NonNull
    public static com.mitanor.market.databinding.ActivitySelectClassificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater
            , root
            ,  attachToRoot
            , DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static com.mitanor.market.databinding.ActivitySelectClassificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent and attach false, layout parameters from a parent are not applied at
        // inflation.
        return ViewDataBinding.<com.mitanor.market.databinding.ActivitySelectClassificationBinding>inflateInternal(layoutInflater, R.layout.activity_select_classification, null, false, component);
    }

    public static com.mitanor.market.databinding.ActivitySelectClassificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.mitanor.market.databinding.ActivitySelectClassificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id given here selects the binding type the base creates for an
        // already-inflated view.
        return (ActivitySelectClassificationBinding)bind(component, view, R.layout.activity_select_classification);
    }

    /**
     * Abstract, so whether setting the view-model schedules a rebind is up to the subclass.
     */
    public abstract void setBaseVm(@Nullable BaseVM baseVM);

    /**
     * Gets base vm.
     *
     * @return the base vm
     */
    @Nullable
    public BaseVM getBaseVm() {
        return mBaseVm;
    }

    /**
     * The Include app toolbar common.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;
    /**
     * The Rv classification.
     */
    @NonNull
    public final RecyclerView rvClassification;
}
