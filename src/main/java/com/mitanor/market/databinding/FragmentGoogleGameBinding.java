/*
 * Declares the data binding for fragment_google_game, with two bindable variables (a SrlCommonVM
 * and a GoogleGameVM) plus the included include_srl_common binding. Every static bind and inflate
 * helper targets the fragment_google_game layout. The helpers without a component argument pass
 * DataBindingUtil's default component to the component-taking versions. The subclass decides what
 * each setter does with its value, and the getters return the stored fields.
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
import com.mitanor.market.viewmodel.fragment.home.GoogleGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentGoogleGameBinding extends ViewDataBinding {
    /**
     * Binding for the included include_srl_common layout, handed in through the constructor from
     * the mapped views.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    /**
     * Read by getVm; assigned by FragmentGoogleGameBindingImpl's setVm.
     */
    @Bindable
    public SrlCommonVM vm;
    /**
     * Read by getGoogleGameVm; assigned by FragmentGoogleGameBindingImpl's setGoogleGameVm.
     */
    @Bindable
    public GoogleGameVM googleGameVm;

    public FragmentGoogleGameBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeSrlCommonBinding includeSrlCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = includeSrlCommon;
    }

    @Deprecated
    public static FragmentGoogleGameBinding bindWithComponent(@NonNull View view,
                                                              @Nullable Object _bindingComponent) {
        // bind maps an existing view tree; the view must come from fragment_google_game for the
        // cast to hold.
        return (FragmentGoogleGameBinding) bind(_bindingComponent, view, R.layout.fragment_google_game);
    }

    public static FragmentGoogleGameBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGoogleGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object _bindingComponent) {
        // root supplies layout parameters and, when attachToRoot is true, receives the inflated
        // views.
        return (FragmentGoogleGameBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_google_game, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentGoogleGameBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGoogleGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object _bindingComponent) {
        // No parent and no attaching, so the caller places getRoot() itself.
        return (FragmentGoogleGameBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_google_game, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentGoogleGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store vm and decide how it reaches the included binding.
     */
    public abstract void setVm(@Nullable SrlCommonVM vm);

    @Nullable
    public SrlCommonVM getVm() {
        return vm;
    }

    /**
     * Implementations decide whether a new value leads to a rebind.
     */
    public abstract void setGoogleGameVm(@Nullable GoogleGameVM googleGameVm);

    @Nullable
    public GoogleGameVM getGoogleGameVm() {
        return googleGameVm;
    }
}
