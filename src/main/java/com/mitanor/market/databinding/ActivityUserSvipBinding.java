/*
 * Declares the typed view holder for the activity_user_svip layout. It keeps the root
 * ConstraintLayout, a FragmentContainerView, the toolbar, the title view and a top background
 * view, plus a bindable BaseVM that a subclass sets. The static inflate methods create an instance
 * from R.layout.activity_user_svip, and the bind methods attach one to an already inflated view of
 * that layout.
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
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivityUserSvipBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned by getViewModel.
     */
    @Bindable
    public BaseVM mViewModel;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FragmentContainerView fcvContent;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final View vTopBg;

    /**
     * The five views are assigned in the order the subclass passes them, so clRoot must be the
     * root and tvTitle the title view.
     */
    public ActivityUserSvipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, FragmentContainerView fcvContent, Toolbar toolbar,
        MediumBoldTextView tvTitle, View vTopBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.fcvContent = fcvContent;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.vTopBg = vTopBg;
    }

    /**
     * The subclass stores the model and schedules a rebind so the title can follow it.
     */
    public abstract void setViewModel(@Nullable BaseVM viewModel);

    @Nullable
    public BaseVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUserSvipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserSvipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserSvipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserSvipBinding>inflateInternal(inflater, R.layout.activity_user_svip, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityUserSvipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attaching, using the given component.
        return ViewDataBinding.<ActivityUserSvipBinding>inflateInternal(inflater, R.layout.activity_user_svip, null, false, component);
    }

    public static ActivityUserSvipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserSvipBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must be inflated from activity_user_svip.
        return (ActivityUserSvipBinding)bind(component, view, R.layout.activity_user_svip);
    }
}
