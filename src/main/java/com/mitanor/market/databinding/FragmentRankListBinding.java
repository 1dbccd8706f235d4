/*
 * Binds the fragment_rank_list layout, whose root ConstraintLayout contains an included SRL-common
 * layout. The static inflate and bind methods pass the layout id to ViewDataBinding, which creates
 * the concrete subclass and passes the root and the included binding to the constructor. A single
 * SrlCommonVM slot is set through the abstract setter and read back through the getter.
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

public abstract class FragmentRankListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * This field holds the binding object of the included layout, giving callers access to that
     * layout's own views and variables.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    /**
     * Starts as null and is written only through setSrlCommonVm, so the getter can return null.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVm;

    /**
     * Stores the root layout and the included binding unchanged; _localFieldCount sizes the base
     * class's observable tracking.
     */
    public FragmentRankListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding includeSrlCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.includeSrlCommon = includeSrlCommon;
    }

    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return mSrlCommonVm;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRankListBinding>inflateInternal(inflater, R.layout.fragment_rank_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root view.
     */
    @NonNull
    public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRankListBinding>inflateInternal(inflater, R.layout.fragment_rank_list, null, false, component);
    }

    /**
     * The view must already have been inflated from fragment_rank_list for this layout id to
     * match.
     */
    public static FragmentRankListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRankListBinding)bind(component, view, R.layout.fragment_rank_list);
    }
}
