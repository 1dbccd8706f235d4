/*
 * Declares the typed binding for the fragment_reservation_game layout. It holds the nested
 * include_srl_common binding and two bindable view model fields, and offers static factories that
 * inflate or bind that layout. The view model setters are abstract, so the concrete subclass
 * decides how a new value reaches the views, while the getters only read the public fields.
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

import com.mitanor.market.viewmodel.fragment.home.ReservationVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentReservationGameBinding extends ViewDataBinding {

    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    @Bindable
    public ReservationVM reservationVM;

    @Bindable
    public SrlCommonVM srlCommonVM;

    /**
     * The local field count passed up sizes the slots the base class uses to watch observables,
     * such as the nested binding.
     */
    public FragmentReservationGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeSrlCommonBinding idISrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = idISrl;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return srlCommonVM;
    }

    public abstract void setReservationVM(@Nullable ReservationVM reservationVM);

    @Nullable
    public ReservationVM getReservationVM() {
        return reservationVM;
    }

    @NonNull
    public static FragmentReservationGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the process-wide default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentReservationGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated into root, and is attached only when attachToRoot is true.
        return ViewDataBinding.<FragmentReservationGameBinding>inflateInternal(inflater, com.mitanor.market.R.layout.fragment_reservation_game, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReservationGameBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and without attaching, so the caller must add the returned
        // root view itself.
        return inflateWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentReservationGameBinding inflateWithoutRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReservationGameBinding>inflateInternal(inflater, com.mitanor.market.R.layout.fragment_reservation_game, null, false, component);
    }
    public static FragmentReservationGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReservationGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The base lookup is given this layout's resource id, and its result is cast to this type.
        return (FragmentReservationGameBinding)bind(component, view, com.mitanor.market.R.layout.fragment_reservation_game);
    }
}
