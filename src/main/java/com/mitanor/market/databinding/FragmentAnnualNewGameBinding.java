/*
 * Abstract binding for the annual new game layout that exposes only its included refresh-list
 * binding and a bindable SrlCommonVM. A subclass supplies the setter. The getter returns the
 * stored view model. The static inflate and bind factories resolve
 * R.layout.fragment_annual_new_game and use the default component when none is given.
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

public abstract class FragmentAnnualNewGameBinding extends ViewDataBinding {
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    /**
     * Written only through the subclass's setSrlCommonVM, which stores it and notifies observers.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVM;

    /**
     * No root-view field is kept; only the include binding, passed as idISrl, is stored.
     */
    public FragmentAnnualNewGameBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeSrlCommonBinding idISrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = idISrl;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        // Returns null until a view model has been set.
        return mSrlCommonVM;
    }

    @NonNull
    public static FragmentAnnualNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentAnnualNewGameBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAnnualNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used for layout params only.
        return ViewDataBinding.<FragmentAnnualNewGameBinding>inflateInternal(inflater, R.layout.fragment_annual_new_game, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAnnualNewGameBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentAnnualNewGameBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAnnualNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's XML layout params are ignored.
        return ViewDataBinding.<FragmentAnnualNewGameBinding>inflateInternal(inflater, R.layout.fragment_annual_new_game, null, false, component);
    }

    public static FragmentAnnualNewGameBinding bind(@NonNull View view) {
        return FragmentAnnualNewGameBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAnnualNewGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from fragment_annual_new_game.
        return (FragmentAnnualNewGameBinding) ViewDataBinding.bind(component, view, R.layout.fragment_annual_new_game);
    }
}
