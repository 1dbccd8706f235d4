/*
 * Declares the typed view fields, two bindable VMs and the factory methods for the
 * fragment_my_games layout, and leaves the setters to a generated subclass. Callers get an
 * instance through bind, for an existing view, or through inflate, which creates the view.
 * Overloads without a component delegate to the versions that take DataBindingUtil's default
 * component. Each result is cast to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyGamesVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentMyGamesBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final Group gSwitch;
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    @NonNull
    public final SwitchCompat scState;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final View vBg;
    @NonNull
    public final View vPlace;
    /**
     * Both VM fields are written by the subclass setters and read back by the getters; either may
     * be null.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVM;
    @Bindable
    public MyGamesVM mMyGamesVM;

    public FragmentMyGamesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clRoot, Group gSwitch, IncludeSrlCommonBinding includeSrlCommon, SwitchCompat scState, TextView tvDesc, View vBg, View vPlace
    ) {
        // _localFieldCount is the number of observables the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.gSwitch = gSwitch;
        this.includeSrlCommon = includeSrlCommon;
        this.scState = scState;
        this.tvDesc = tvDesc;
        this.vBg = vBg;
        this.vPlace = vPlace;
    }

    @Deprecated
    public static FragmentMyGamesBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the view using the fragment_my_games layout id and casts it to
        // this type.
        return (FragmentMyGamesBinding) bind(component, view, R.layout.fragment_my_games);
    }

    public static FragmentMyGamesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_my_games into a new view tree and casts the resulting binding. root
        // supplies layout params and, when attachToRoot is true, also becomes the parent.
        return (FragmentMyGamesBinding) inflateInternal(inflater, R.layout.fragment_my_games, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMyGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMyGamesBinding) inflateInternal(inflater, R.layout.fragment_my_games, null, false, component);
    }

    @NonNull
    public static FragmentMyGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyGamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the subclass, which stores the VM, marks it dirty and requests a rebind.
     */
    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return mSrlCommonVM;
    }

    /**
     * The subclass setter also causes the switch and group that read this VM's flags to be
     * rebound.
     */
    public abstract void setMyGamesVM(@Nullable MyGamesVM myGamesVM);

    @Nullable
    public MyGamesVM getMyGamesVM() {
        return mMyGamesVM;
    }
}
