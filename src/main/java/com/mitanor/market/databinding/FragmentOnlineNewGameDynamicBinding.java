/*
 * Typed holder for the fragment_online_new_game_dynamic layout: it exposes the included
 * game-dynamic binding as srlCommon and the bindable vm, and leaves setVm to a subclass. Each
 * static inflate or bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the non-deprecated ones only fill in
 * DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentOnlineNewGameDynamicBinding extends ViewDataBinding {
    @NonNull
    public final IncludeGameDynamicSrlCommonBinding srlCommon;
    /**
     * Read back through getVm. Writes go through the abstract setVm so a subclass can mark the
     * change dirty and schedule a rebind.
     */
    @Bindable
    public SrlCommonVM vm;

    public FragmentOnlineNewGameDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IncludeGameDynamicSrlCommonBinding SrlCommon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlCommon = SrlCommon;
    }

    public abstract void setVm(@Nullable SrlCommonVM vm);

    @Nullable
    public SrlCommonVM getVm() {
        return vm;
    }

    @NonNull
    public static FragmentOnlineNewGameDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form delegates to the deprecated component overload, so both paths
        // share one inflation call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnlineNewGameDynamicBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOnlineNewGameDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineNewGameDynamicBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false inflates a detached view tree that the caller must
        // add to a container itself.
        return (FragmentOnlineNewGameDynamicBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_online_new_game_dynamic, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineNewGameDynamicBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        return (FragmentOnlineNewGameDynamicBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_online_new_game_dynamic, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static FragmentOnlineNewGameDynamicBinding bind(@NonNull View view,
                                                           @Nullable Object _bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build for the given view.
        return (FragmentOnlineNewGameDynamicBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_online_new_game_dynamic);
    }
}
