/*
 * Declares the view fields and the inflate and bind entry points for the
 * fragment_simulator_game_state_list layout: a root ConstraintLayout with two included layouts,
 * plus a bindable SrlCommonVM whose setter is left to the subclass. Each inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, uses
 * DataBindingUtil's default component when none is given, and casts the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentSimulatorGameStateListBinding extends ViewDataBinding {
    @NonNull
    public final LayoutSimulatorAutoLoadSettingHeaderBinding autoLoadSettingHeader;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;
    /**
     * Read by getVm; it stays null until setVm is called.
     */
    @Bindable
    public SrlCommonVM mVm;

    /**
     * Stores the views found at inflation; the local field count tells the base class how many
     * observed fields to track.
     */
    public FragmentSimulatorGameStateListBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount,
                                                    LayoutSimulatorAutoLoadSettingHeaderBinding idAutoLoadSetting,
                                                    ConstraintLayout idClRoot,
                                                    IncludeSrlCommonBinding idISrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoLoadSettingHeader = idAutoLoadSetting;
        this.clRoot = idClRoot;
        this.srlCommon = idISrl;
    }

    @NonNull
    public static FragmentSimulatorGameStateListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the resulting view is not attached to anything.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSimulatorGameStateListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSimulatorGameStateListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding for its root; when
        // attachToRoot is true, the view is added to root.
        return androidx.databinding.ViewDataBinding.<FragmentSimulatorGameStateListBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_state_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSimulatorGameStateListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same as the overload above, with root null and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<FragmentSimulatorGameStateListBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_state_list, null, false, bindingComponent);
    }

    public static FragmentSimulatorGameStateListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSimulatorGameStateListBinding bind(@NonNull View view,
                                                             @Nullable Object bindingComponent) {
        // The cast holds only if view is the root of this layout; ViewDataBinding.bind finds the
        // binding by layout id.
        return (FragmentSimulatorGameStateListBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_simulator_game_state_list);
    }

    @Nullable
    public SrlCommonVM getVm() {
        return mVm;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    abstract public void setVm(@Nullable SrlCommonVM vm);
}
