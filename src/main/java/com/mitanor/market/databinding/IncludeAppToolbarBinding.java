/*
 * Gives typed access to eight views of the include_app_toolbar layout, from the AppBarLayout and
 * Toolbar to the buttons, icons and a ShapeableImageView. One bindable BaseVM supplies the data
 * through an abstract setter and a plain getter. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that single layout resource. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import viewmodel.BaseVM;

public abstract class IncludeAppToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout appBarSearch;

    @NonNull
    public final TextView btnGoSearch;

    @NonNull
    public final ImageView btnMenuRight;

    @NonNull
    public final ShapeableImageView btnMenuUser;

    @NonNull
    public final ImageView btnMessage;

    @NonNull
    public final AppBarLayout idAbl;

    @NonNull
    public final ImageView idIvMsgState;

    @NonNull
    public final Toolbar idTl;

    /**
     * Set through the abstract setBaseVM. The subclass reads this model's user field to choose the
     * image shown in btnMenuUser, and the field stays null until set.
     */
    @Bindable
    public BaseVM baseVM;

    /**
     * _localFieldCount is the number of observables the subclass tracks. Each view arrives already
     * found and cast, so the body only stores them.
     */
    public IncludeAppToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout appBarSearch, TextView btnGoSearch, ImageView btnMenuRight, ShapeableImageView btnMenuUser, ImageView btnMessage, AppBarLayout idAbl, ImageView idIvMsgState, Toolbar idTl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarSearch = appBarSearch;
        this.btnGoSearch = btnGoSearch;
        this.btnMenuRight = btnMenuRight;
        this.btnMenuUser = btnMenuUser;
        this.btnMessage = btnMessage;
        this.idAbl = idAbl;
        this.idIvMsgState = idIvMsgState;
        this.idTl = idTl;
    }

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    @Nullable
    public BaseVM getBaseVM() {
        return baseVM;
    }

    @NonNull
    public static IncludeAppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeAppToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached tree. The three-argument overload
        // is the one to use when the parent is known.
        return ViewDataBinding.<IncludeAppToolbarBinding>inflateInternal(inflater, R.layout.include_app_toolbar, null, false, component);
    }

    public static IncludeAppToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeAppToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from include_app_toolbar, the layout id passed
        // here.
        return (IncludeAppToolbarBinding)bind(component, view, R.layout.include_app_toolbar);
    }

    @NonNull
    public static IncludeAppToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeAppToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same path as the two-argument inflate, with root and attachToRoot supplied by the
        // caller.
        return ViewDataBinding.<IncludeAppToolbarBinding>inflateInternal(inflater, R.layout.include_app_toolbar, root, attachToRoot, component);
    }
}
