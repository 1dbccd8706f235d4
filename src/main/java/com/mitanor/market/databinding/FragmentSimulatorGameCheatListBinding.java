/*
 * Holds typed references to the views of the cheat-list fragment layout: the root
 * ConstraintLayout, the included IncludeSrlCommonBinding and the top hint text. It also holds a
 * bindable SrlCommonVM. Every static inflate and bind overload ends in inflateInternal or
 * ViewDataBinding.bind with the fragment_simulator_game_cheat_list layout, and uses the default
 * component when none is given. The subclass supplies setSrlCommonVm and the rebind logic that
 * passes the view model into the include.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentSimulatorGameCheatListBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTopHint;
    /**
     * Only the subclass setter writes this field, and the setter also marks the binding dirty, so
     * a direct write here would not reach the included binding.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVm;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final IncludeSrlCommonBinding srlBinding;

    /**
     * _localFieldCount is the number of observed local fields. The subclass passes 1 because it
     * observes the included binding as field 0.
     */
    public FragmentSimulatorGameCheatListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl, TextView idTvTopHint) {
        super(_bindingComponent, _root, _localFieldCount);

        clRoot = idClRoot;
        srlBinding = idISrl;
        tvTopHint = idTvTopHint;
    }

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return mSrlCommonVm;
    }

    /**
     * The implementation stores the value in mSrlCommonVm, flags it dirty and requests a rebind.
     */
    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

    @NonNull
    public static FragmentSimulatorGameCheatListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the deprecated overload, so the returned root view is
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSimulatorGameCheatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The new root is added to root only when attachToRoot is true; either way the caller gets
        // the binding back, not the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSimulatorGameCheatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means layout params from the XML root are not
        // resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_cheat_list, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSimulatorGameCheatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_cheat_list, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentSimulatorGameCheatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSimulatorGameCheatListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_simulator_game_cheat_list.
        return (FragmentSimulatorGameCheatListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_simulator_game_cheat_list);
    }
}
