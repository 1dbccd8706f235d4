/*
 * Declares typed view fields and the bindable view-model for the account reclamation layout, plus
 * static entry points that inflate or bind it. Every inflate overload ends in inflateInternal and
 * every bind overload in the base bind, both keyed by R.layout.activity_account_recycle, and the
 * result is cast to this type. A concrete subclass supplies setVm, so that assigning a view-model
 * also marks the binding dirty and schedules a rebind; getVm only reads the field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.trading.AccountReclamationVM;

public abstract class ActivityAccountRecycleBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final FragmentContainerView fcvContent;

    /**
     * A nested binding for the included toolbar layout rather than a view; the subclass forwards
     * invalidation, pending checks and the lifecycle owner to it.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding includeToolbar;

    @NonNull
    public final ImageView ivRansom;

    @NonNull
    public final Space spaceRansomBottom;

    @NonNull
    public final TextView tvRansomHit;

    @NonNull
    public final TextView tvRansomName;

    @NonNull
    public final Space spaceRansomTop;

    @NonNull
    public final ImageView ivReclamation;

    @NonNull
    public final Space spaceReclamationBottom;

    @NonNull
    public final TextView tvReclamationHit;

    @NonNull
    public final TextView tvReclamationName;

    @NonNull
    public final Space spaceReclamationTop;

    /**
     * Written through setVm; assigning it directly skips the dirty flag and the rebind.
     */
    @Bindable
    public AccountReclamationVM mVm;

    public ActivityAccountRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clTop, FragmentContainerView fcvContent, IncludeAppToolbarCommonBinding includeToolbar,
        ImageView ivRansom, Space spaceRansomBottom, TextView tvRansomHit, TextView tvRansomName,
        Space spaceRansomTop, ImageView ivReclamation, Space spaceReclamationBottom, TextView tvReclamationHit,
        TextView tvReclamationName, Space spaceReclamationTop) {
        // _localFieldCount sizes the base class's table of observed fields, which the subclass
        // fills through updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.fcvContent = fcvContent;
        this.includeToolbar = includeToolbar;
        this.ivRansom = ivRansom;
        this.spaceRansomBottom = spaceRansomBottom;
        this.tvRansomHit = tvRansomHit;
        this.tvRansomName = tvRansomName;
        this.spaceRansomTop = spaceRansomTop;
        this.ivReclamation = ivReclamation;
        this.spaceReclamationBottom = spaceReclamationBottom;
        this.tvReclamationHit = tvReclamationHit;
        this.tvReclamationName = tvReclamationName;
        this.spaceReclamationTop = spaceReclamationTop;
    }

    /**
     * Implementations store vm, set its dirty bit, notify property listeners and request a rebind.
     */
    public abstract void setVm(@Nullable AccountReclamationVM vm);

    @Nullable
    public AccountReclamationVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityAccountRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component from DataBindingUtil, which is null unless one
        // was set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing no parent and false means the root is not attached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAccountRecycleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountRecycleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityAccountRecycleBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_account_recycle, parent, attachToParent, bindingComponent);
    }

    public static ActivityAccountRecycleBinding bind(@NonNull View view) {
        // Expects the root view of an activity_account_recycle layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountRecycleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAccountRecycleBinding)bind(bindingComponent, view, R.layout.activity_account_recycle);
    }
}
