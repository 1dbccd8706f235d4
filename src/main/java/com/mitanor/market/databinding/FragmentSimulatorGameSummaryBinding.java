/*
 * Declares the summary fragment's binding: a MediumBoldTextView title and a RecyclerView for the
 * content, both captured once at construction. It also provides inflate and bind factories for
 * fragment_simulator_game_summary. The shorter overloads fill in DataBindingUtil's default
 * component and pass through to ViewDataBinding.inflateInternal or ViewDataBinding.bind, whose
 * result is cast to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentSimulatorGameSummaryBinding extends ViewDataBinding {
    @NonNull
    public final MediumBoldTextView mtvTitle;
    /**
     * Only the view reference is held; no adapter or layout manager is assigned in this class.
     */
    @NonNull
    public final RecyclerView rvContent;

    /**
     * The subclass passes the views it mapped from the layout; _localFieldCount is how many
     * observed fields the base class tracks.
     */
    public FragmentSimulatorGameSummaryBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount,
                                                  MediumBoldTextView idMtvTitle,
                                                  RecyclerView idRvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mtvTitle = idMtvTitle;
        this.rvContent = idRvContent;
    }

    @NonNull
    public static FragmentSimulatorGameSummaryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSimulatorGameSummaryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSimulatorGameSummaryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only lends
        // layout params.
        return androidx.databinding.ViewDataBinding.<FragmentSimulatorGameSummaryBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_summary, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSimulatorGameSummaryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentSimulatorGameSummaryBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_summary, null, false, bindingComponent);
    }

    public static FragmentSimulatorGameSummaryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSimulatorGameSummaryBinding bind(@NonNull View view,
                                                           @Nullable Object bindingComponent) {
        // view must be this layout's root; ViewDataBinding.bind returns its binding, which is cast
        // to this type.
        return (FragmentSimulatorGameSummaryBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_simulator_game_summary);
    }
}
