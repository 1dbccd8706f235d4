/*
 * Exposes the same-classify resource list screen's views and variables: the root ConstraintLayout,
 * an Srl include and a toolbar include, plus an SrlCommonVM and a BaseVM. The implementation's
 * constructor hands in the views, which stay fixed afterwards. The two variables live in @Bindable
 * fields that the abstract setters fill and the getters read back. Static inflate and bind helpers
 * create or attach the binding for R.layout.activity_same_classify_res_list, using the default
 * component when none is given.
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
public abstract class ActivitySameClassifyResListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final IncludeSrlCommonBinding includeSrl;

    @NonNull
    public final IncludeAppToolbarCommonBinding includeToolbar;

    @Bindable
    public SrlCommonVM mSrlCommonVM;

    @Bindable
    public BaseVM mBaseVM;

    public ActivitySameClassifyResListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding includeSrl, IncludeAppToolbarCommonBinding includeToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.includeSrl = includeSrl;
        this.includeToolbar = includeToolbar;
    }

    /**
     * The implementing binding also flags the change and schedules a rebind; writing mSrlCommonVM
     * directly skips both steps.
     */
    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        // Returns whatever value was last set, or null before any setter has run.
        return mSrlCommonVM;
    }

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    @Nullable
    public BaseVM getBaseVM() {
        return mBaseVM;
    }

    @NonNull
    public static ActivitySameClassifyResListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySameClassifyResListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySameClassifyResListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the returned root.
        return ViewDataBinding.<ActivitySameClassifyResListBinding>inflateInternal(inflater, R.layout.activity_same_classify_res_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySameClassifyResListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivitySameClassifyResListBinding>inflateInternal(inflater, R.layout.activity_same_classify_res_list, root, attachToRoot, component);
    }

    public static ActivitySameClassifyResListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySameClassifyResListBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivitySameClassifyResListBinding)bind(component, view, R.layout.activity_same_classify_res_list);
    }
}
