/*
 * Holds direct references to the manager screen's views and provides inflate and bind factories
 * for fragment_simulator_game_state_manager. The views are four CheckedTextViews, a LinearLayout,
 * a create TextView and a FragmentContainerView. No data variables are declared, so the class only
 * exposes views. Overloads without a component use DataBindingUtil's default component and route
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public abstract class FragmentSimulatorGameStateManagerBinding extends ViewDataBinding {
    /**
     * A container view that holds fragments; its child views are not part of this binding.
     */
    @NonNull
    public final FragmentContainerView fcvContent;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final TextView tvCreate;
    /**
     * CheckedTextView keeps a checked state that can be read and changed through isChecked and
     * setChecked.
     */
    @NonNull
    public final CheckedTextView tvDefault;
    @NonNull
    public final CheckedTextView tvLocalImport;
    @NonNull
    public final CheckedTextView tvMy;
    @NonNull
    public final CheckedTextView tvShare;

    /**
     * All seven views are passed in by the subclass from its mapped array, in the order declared
     * here rather than in slot order.
     */
    public FragmentSimulatorGameStateManagerBinding(Object _bindingComponent, View _root,
                                                       int _localFieldCount,
                                                       FragmentContainerView idFcvContent,
                                                       LinearLayout idLlType,
                                                       TextView idTvCreate,
                                                       CheckedTextView idTvDefault,
                                                       CheckedTextView idTvLocalImport,
                                                       CheckedTextView idTvMy,
                                                       CheckedTextView idTvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fcvContent = idFcvContent;
        this.llType = idLlType;
        this.tvCreate = idTvCreate;
        this.tvDefault = idTvDefault;
        this.tvLocalImport = idTvLocalImport;
        this.tvMy = idTvMy;
        this.tvShare = idTvShare;
    }

    @NonNull
    public static FragmentSimulatorGameStateManagerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the default component; the view comes back unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSimulatorGameStateManagerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSimulatorGameStateManagerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When root is given and attachToRoot is false, root still supplies layout params for the
        // inflated view without adding it.
        return androidx.databinding.ViewDataBinding.<FragmentSimulatorGameStateManagerBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_state_manager, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSimulatorGameStateManagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is used, so the view is returned unattached.
        return androidx.databinding.ViewDataBinding.<FragmentSimulatorGameStateManagerBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_state_manager, null, false, bindingComponent);
    }

    public static FragmentSimulatorGameStateManagerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSimulatorGameStateManagerBinding bind(@NonNull View view,
                                                                @Nullable Object bindingComponent) {
        // view must be the root of this layout for the cast to hold.
        return (FragmentSimulatorGameStateManagerBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_simulator_game_state_manager);
    }
}
