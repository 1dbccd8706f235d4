/*
 * Holds typed references to the views of the cheat-manager fragment layout: a LinearLayout, five
 * CheckedTextView entries, plain TextView entries, a divider and a FragmentContainerView for
 * content. It declares no bindable variables; the constructor only stores the views its subclass
 * passes in. The static inflate and bind overloads end in inflateInternal or ViewDataBinding.bind
 * with the fragment_simulator_game_cheat_manager layout, and fall back to the default component
 * when none is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public abstract class FragmentSimulatorGameCheatManagerBinding extends ViewDataBinding {

    /**
     * A FragmentContainerView, so callers can place fragments in it.
     */
    @NonNull
    public final FragmentContainerView fcvContent;
    @NonNull
    public final LinearLayout llType;
    /**
     * The CheckedTextView fields carry a checked state; the TextView fields such as tvCourse and
     * tvCreate do not.
     */
    @NonNull
    public final CheckedTextView tvAll;
    @NonNull
    public final TextView tvCourse;
    @NonNull
    public final TextView tvCreate;
    @NonNull
    public final CheckedTextView tvMy;
    @NonNull
    public final CheckedTextView tvOfficial;
    @NonNull
    public final CheckedTextView tvOpen;
    @NonNull
    public final CheckedTextView tvShare;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvManual;

    /**
     * The subclass passes views in this parameter order, taking each from its slot. Swapping two
     * arguments of the same type still compiles but binds the wrong view to the field.
     */
    public FragmentSimulatorGameCheatManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView idFcvContent, LinearLayout idLlType, CheckedTextView idTvAll, TextView idTvCourse, TextView idTvCreate, CheckedTextView idTvMy, CheckedTextView idTvOfficial, CheckedTextView idTvOpen, CheckedTextView idTvShare, View idDivider, TextView idTvManual) {
        super(_bindingComponent, _root, _localFieldCount);

        fcvContent = idFcvContent;
        llType = idLlType;
        tvAll = idTvAll;
        tvCourse = idTvCourse;
        tvCreate = idTvCreate;
        tvMy = idTvMy;
        tvOfficial = idTvOfficial;
        tvOpen = idTvOpen;
        tvShare = idTvShare;
        divider = idDivider;
        tvManual = idTvManual;
    }

    @NonNull
    public static FragmentSimulatorGameCheatManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSimulatorGameCheatManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSimulatorGameCheatManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root unattached and its layout params
        // unresolved against a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_cheat_manager, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSimulatorGameCheatManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root; the binding is returned
        // either way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_cheat_manager, root, attachToRoot, component);
    }

    public static FragmentSimulatorGameCheatManagerBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSimulatorGameCheatManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_simulator_game_cheat_manager.
        return (FragmentSimulatorGameCheatManagerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_simulator_game_cheat_manager);
    }
}
