/*
 * Abstract data-binding class for the fragment_remark layout, holding the root ConstraintLayout,
 * the binding of an included layout and one bindable SrlCommonVM. The setter is left to a
 * subclass, while the static inflate and bind methods build an instance for
 * R.layout.fragment_remark through ViewDataBinding, using the default binding component unless one
 * is passed.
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

public abstract class FragmentRemarkBinding extends ViewDataBinding {

    /**
     * Set through setVm and returned as is by getVm; null until set.
     */
    @Bindable
    public SrlCommonVM mVm;

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final IncludeSrlCommonBinding srl;

    /**
     * srl is the nested binding of the included layout, so its views are reached through it rather
     * than through fields here.
     */
    public FragmentRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.srl = idISrl;
    }

    public abstract void setVm(@Nullable SrlCommonVM vm);

    @Nullable
    public SrlCommonVM getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_remark and attaches to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentRemarkBinding>inflateInternal(inflater, R.layout.fragment_remark, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentRemarkBinding>inflateInternal(inflater, R.layout.fragment_remark, null, false, bindingComponent);
    }

    public static FragmentRemarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRemarkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from fragment_remark.
        return (FragmentRemarkBinding)bind(bindingComponent, view, R.layout.fragment_remark);
    }
}
