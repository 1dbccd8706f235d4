/*
 * Typed view-binding for the activity_app_detail layout: it keeps final references to the root
 * ConstraintLayout and the FrameLayout container. Every inflate and bind overload ends in a
 * ViewDataBinding helper that is given this layout id, and the non-deprecated overloads supply
 * DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

/**
 * <p>
 * 详情
 */
public abstract class ActivityAppDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * The superclass keeps the root view and local field count, and the two views are stored once
     * as final fields.
     */
    public ActivityAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.flContainer = flContainer;
    }

    @NonNull
    public static ActivityAppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This passes the default component on, so the deprecated four-argument overload does the
        // inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<ActivityAppDetailBinding>inflateInternal(inflater, R.layout.activity_app_detail,root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, layout parameters that need a parent are not applied to the inflated
        // root.
        return ViewDataBinding.<ActivityAppDetailBinding>inflateInternal(inflater, R.layout.activity_app_detail, null, false, component);
    }

    public static ActivityAppDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_app_detail.
        return (ActivityAppDetailBinding)bind(component, view, R.layout.activity_app_detail);
    }
}
