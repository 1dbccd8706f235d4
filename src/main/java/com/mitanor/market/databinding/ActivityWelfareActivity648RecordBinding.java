/*
 * Declares the views and bindable variables of the welfare record layout, plus static inflate and
 * bind entry points that return the concrete binding the data binding library creates for that
 * layout. The two view model fields are changed through abstract setters implemented by the
 * subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityWelfareActivity648RecordBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;
    @NonNull
    public final Space idSContent;
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbar;
    @NonNull
    public final TextView idTvRecordDesc;
    @NonNull
    public final View idVLineEnd;
    @NonNull
    public final View idVLineStart;
    @Bindable
    public BaseVM mBaseVm;
    @Bindable
    public SrlCommonVM mVm;

    /**
     * The int goes to ViewDataBinding as its count of observed fields; the view arguments arrive
     * grouped by type, so their order differs from the field order, with Space placed after both
     * include bindings.
     */
    public ActivityWelfareActivity648RecordBinding(Object obj, View view, int i2, ConstraintLayout constraintLayout, IncludeSrlCommonBinding includeSrlCommonBinding, IncludeAppToolbarCommonBinding includeAppToolbarCommonBinding, Space space, TextView textView, View view2, View view3) {
        super(obj, view, i2);
        this.rootLayout = constraintLayout;
        this.srlCommon = includeSrlCommonBinding;
        this.toolbar = includeAppToolbarCommonBinding;
        this.idSContent = space;
        this.idTvRecordDesc = textView;
        this.idVLineEnd = view2;
        this.idVLineStart = view3;
    }

    @Nullable
    public BaseVM getBaseVm() {
        return this.mBaseVm;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind, so the views update
     * on the next binding pass rather than at once.
     */
    public abstract void setBaseVm(@Nullable BaseVM baseVM);

    public abstract void setVm(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getVm() {
        return this.mVm;
    }

    /**
     * Uses the default DataBindingComponent; with attachToParent true the inflated root is added
     * to the parent.
     */
    @NonNull
    public static ActivityWelfareActivity648RecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelfareActivity648RecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overloads take an explicit binding component; the cast holds because
     * inflateInternal builds the binding registered for this layout id.
     */
    @Deprecated
    @NonNull
    public static ActivityWelfareActivity648RecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityWelfareActivity648RecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_welfare_activity_648_record, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityWelfareActivity648RecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityWelfareActivity648RecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_welfare_activity_648_record, null, false, obj);
    }

    /**
     * Attaches a binding to an already inflated view of this layout instead of inflating a new
     * one.
     */
    public static ActivityWelfareActivity648RecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelfareActivity648RecordBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityWelfareActivity648RecordBinding) ViewDataBinding.bind(obj, view, R.layout.activity_welfare_activity_648_record);
    }
}
