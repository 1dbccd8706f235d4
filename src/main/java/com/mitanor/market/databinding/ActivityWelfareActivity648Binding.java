/*
 * Typed handle for the 648 welfare activity layout: a content ConstraintLayout, a nested
 * IncludeSrlCommonBinding, a toolbar and a bold title view, plus one bindable SrlCommonVM
 * variable. Static factories inflate activity_welfare_activity_648 or attach to an existing view.
 * The short forms supply DataBindingUtil's default component before calling inflateInternal or
 * bind with the layout id. getViewModel returns the last stored model, and setViewModel is
 * abstract, so the concrete binding decides how a new model is recorded and scheduled for
 * rebinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityWelfareActivity648Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * This is a binding object rather than a view, so the include's own views and variables are
     * reached through it.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MediumBoldTextView titleView;
    /**
     * Stays null until a model is set, so readers must allow for null.
     */
    @Bindable
    public SrlCommonVM mViewModel;
    public ActivityWelfareActivity648Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout
        , IncludeSrlCommonBinding includeSrlCommon
        , Toolbar toolbar
        , MediumBoldTextView titleView
    ) {
        // The superclass gets the observable field count before the four final view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.includeSrlCommon = includeSrlCommon;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityWelfareActivity648Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelfareActivity648Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWelfareActivity648Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWelfareActivity648Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // returned view itself.
        return (ActivityWelfareActivity648Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_welfare_activity_648, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityWelfareActivity648Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityWelfareActivity648Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_welfare_activity_648, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityWelfareActivity648Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the mapper which binding type to create for the view, and the result
        // is cast to this class.
        return (ActivityWelfareActivity648Binding)bind(bindingComponent, view, com.mitanor.market.R.layout.activity_welfare_activity_648);
    }

    @Nullable
    public SrlCommonVM getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SrlCommonVM vM);
}
