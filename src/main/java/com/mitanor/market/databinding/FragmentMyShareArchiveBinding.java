/*
 * Abstract binding for the fragment_my_share_archive layout, holding its root ConstraintLayout and
 * the IncludeSrlCommonBinding of the included layout. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The bindable srlCommonVm is read
 * through getSrlCommonVm and written only through the abstract setter, where the subclass tracks
 * dirty state and schedules rebinds.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentMyShareArchiveBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    public FragmentMyShareArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout idClRoot
            , IncludeSrlCommonBinding idISrl
    ) {
        // Only stores the views; _localFieldCount goes up to size the table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.includeSrlCommon = idISrl;
    }

    @NonNull
    public static FragmentMyShareArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component and delegate to
        // the component overloads.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyShareArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyShareArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params apply to the
        // root.
        return androidx.databinding.ViewDataBinding.<FragmentMyShareArchiveBinding>inflateInternal(inflater, R.layout.fragment_my_share_archive, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMyShareArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentMyShareArchiveBinding>inflateInternal(inflater, R.layout.fragment_my_share_archive, root, attachToRoot, component);
    }

    public static FragmentMyShareArchiveBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyShareArchiveBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns a general ViewDataBinding for the layout id, hence the cast to this type.
        return (FragmentMyShareArchiveBinding) bind(component, view, R.layout.fragment_my_share_archive);
    }

    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return srlCommonVm;
    }

    @Bindable
    public SrlCommonVM srlCommonVm;
}
