/*
 * Declares the binding for the emulation-game general-setting layout, which holds a scrolling
 * title indicator and a ViewPager for content pages. Both views are kept as final fields set once
 * in the constructor. The static inflate and bind overloads all resolve to
 * fragment_emulation_game_general_setting, and the shorter ones use the default binding component.
 * No variables are declared.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentEmulationGameGeneralSettingBinding extends ViewDataBinding {

    /**
     * Title indicator view, found through id idSivTitle in mapping slot 1.
     */
    @NonNull
    public final com.shizhefei.view.indicator.ScrollIndicatorView titleIndicator;
    /**
     * Content pager, found through id idVpContent in mapping slot 2.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager contentPager;

    /**
     * The views arrive already located by mapping, so this only stores them.
     */
    public FragmentEmulationGameGeneralSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.shizhefei.view.indicator.ScrollIndicatorView titleIndicator
            , androidx.viewpager.widget.ViewPager contentPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleIndicator = titleIndicator;
        this.contentPager = contentPager;
    }

    @NonNull
    public static FragmentEmulationGameGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmulationGameGeneralSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEmulationGameGeneralSettingBinding) inflateInternal(inflater, R.layout.fragment_emulation_game_general_setting, null, false, component);
    }

    @NonNull
    public static FragmentEmulationGameGeneralSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmulationGameGeneralSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEmulationGameGeneralSettingBinding) inflateInternal(inflater, R.layout.fragment_emulation_game_general_setting, root, attachToRoot, component);
    }

    public static FragmentEmulationGameGeneralSettingBinding bind(@NonNull View view) {
        // Binds an existing view that already holds this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmulationGameGeneralSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentEmulationGameGeneralSettingBinding) bind(bindingComponent, view, R.layout.fragment_emulation_game_general_setting);
    }
}
