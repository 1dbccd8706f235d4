/*
 * Declares the typed view handle for the fragment_posts_draft_list layout: the root
 * ConstraintLayout, a description TextView, and the binding of an included layout, held as
 * IncludeSrlCommonBinding. The two bindable slots, srlCommonVm and draftListVm, are set through
 * abstract setters that a subclass implements. The static factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_posts_draft_list, using
 * DataBindingUtil's default component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsDraftListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentPostsDraftListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A nested binding rather than a plain view; the subclass forwards its model, its invalidation
     * and the lifecycle owner to it.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlCommonBinding;

    @NonNull
    public final TextView descText;

    /**
     * Passed on to the nested binding during a rebind; change it through setSrlCommonVm so a
     * rebind is requested.
     */
    @Bindable
    public SrlCommonVM srlCommonVm;
    @Bindable
    public PostsDraftListVM draftListVm;

    /**
     * Receives views that are already located; the parameter order must match the casts in the
     * subclass constructor.
     */
    public FragmentPostsDraftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl, TextView idTvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.srlCommonBinding = idISrl;
        this.descText = idTvDesc;
    }

    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return srlCommonVm;
    }

    public abstract void setDraftListVm(@Nullable PostsDraftListVM draftListVm);

    @Nullable
    public PostsDraftListVM getDraftListVm() {
        return draftListVm;
    }

    /**
     * Delegates to the overload that takes a component, passing the default one.
     */
    @NonNull
    public static FragmentPostsDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attaches the result nowhere.
     */
    @NonNull
    public static FragmentPostsDraftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostsDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FragmentPostsDraftListBinding)
            ViewDataBinding.<FragmentPostsDraftListBinding>inflateInternal(inflater, R.layout.fragment_posts_draft_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPostsDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPostsDraftListBinding)
            ViewDataBinding.<FragmentPostsDraftListBinding>inflateInternal(inflater, R.layout.fragment_posts_draft_list, null, false, component);
    }

    /**
     * Builds the binding around an existing view of this layout instead of inflating a new one.
     */
    public static FragmentPostsDraftListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostsDraftListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPostsDraftListBinding) bind(component, view, R.layout.fragment_posts_draft_list);
    }
}
