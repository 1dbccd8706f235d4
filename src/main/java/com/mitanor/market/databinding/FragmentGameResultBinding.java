/*
 * Declares the data binding for the fragment_game_result layout, exposing the included
 * include_srl_common binding and a bindable SrlCommonVM. Every static bind and inflate helper
 * targets that one layout. The helpers without a component argument pass DataBindingUtil's default
 * component to the component-taking variants. A subclass decides how setVm turns a new VM into
 * view updates.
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

public abstract class FragmentGameResultBinding extends ViewDataBinding {
    /**
     * Binding for the included include_srl_common layout; FragmentGameResultBindingImpl forwards
     * vm to it.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    /**
     * Read by getVm; FragmentGameResultBindingImpl's setVm assigns it and schedules a rebind.
     */
    @Bindable
    public SrlCommonVM vm;

    public FragmentGameResultBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeSrlCommonBinding includeSrlCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = includeSrlCommon;
    }

    @Deprecated
    public static FragmentGameResultBinding bindWithComponent(@NonNull View view,
                                                              @Nullable Object _bindingComponent) {
        // The view passed in must belong to a fragment_game_result layout for this cast to hold.
        return (FragmentGameResultBinding) bind(_bindingComponent, view, R.layout.fragment_game_result);
    }

    public static FragmentGameResultBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGameResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGameResultBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to a
        // container itself.
        return (FragmentGameResultBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_game_result, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentGameResultBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object _bindingComponent) {
        // root supplies the parent for layout parameters and, when attachToRoot is true, receives
        // the inflated tree.
        return (FragmentGameResultBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_game_result, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentGameResultBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store vm and decide how it reaches the views.
     */
    public abstract void setVm(@Nullable SrlCommonVM vm);

    @Nullable
    public SrlCommonVM getVm() {
        return vm;
    }
}
