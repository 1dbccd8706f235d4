/*
 * Holds typed references to the views of the core-setting fragment layout: a title, a description,
 * a switch with a view beside it, a RecyclerView for content, a bottom Space and a
 * ConstraintLayout Group. It declares no bindable variables; the constructor only stores the views
 * its subclass passes in. The static inflate and bind overloads end in inflateInternal or
 * ViewDataBinding.bind with the fragment_simulator_game_core_setting layout, using the default
 * component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentSimulatorGameCoreSettingBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
     * references.
     */
    @NonNull
    public final Group groupTopRight;
    @NonNull
    public final MediumBoldTextView mtvTitle;
    @NonNull
    public final RecyclerView rvContent;
    /**
     * A Space takes up layout room but draws nothing.
     */
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Switch scOpen;
    @NonNull
    public final TextView tvDesc;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewOpen;

    /**
     * The subclass passes views in this order, taking each from its slot. Swapping the two
     * View-typed or other same-typed arguments still compiles but binds the wrong view.
     */
    public FragmentSimulatorGameCoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Group idGTopRight, MediumBoldTextView idMtvTitle, RecyclerView idRvContent, Space idSBottom, Switch idScOpen, TextView idTvDesc, View idVOpen) {
        super(_bindingComponent, _root, _localFieldCount);

        groupTopRight = idGTopRight;
        mtvTitle = idMtvTitle;
        rvContent = idRvContent;
        spaceBottom = idSBottom;
        scOpen = idScOpen;
        tvDesc = idTvDesc;
        viewOpen = idVOpen;
    }

    @NonNull
    public static FragmentSimulatorGameCoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSimulatorGameCoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSimulatorGameCoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_core_setting, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSimulatorGameCoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root; the binding is returned
        // either way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_core_setting, root, attachToRoot, component);
    }

    public static FragmentSimulatorGameCoreSettingBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSimulatorGameCoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_simulator_game_core_setting.
        return (FragmentSimulatorGameCoreSettingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_simulator_game_core_setting);
    }
}
