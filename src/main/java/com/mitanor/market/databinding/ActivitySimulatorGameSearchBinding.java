/*
 * Defines the abstract binding type for the simulator game search layout. It holds typed
 * references to its views and a bindable SearchVM, and offers static helpers that inflate or bind
 * the layout. Every helper ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_simulator_game_search, and the concrete subclass supplies setSearchVm.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.SearchVM;

/**
 * Holds the bindings of the layout {@code activity_simulator_game_search}.
 */
public abstract class ActivitySimulatorGameSearchBinding extends ViewDataBinding {
    /**
     * Each view reference is assigned once in the constructor from the subclass's slot array and
     * never changes after that.
     */
    @NonNull
    public final Toolbar idTl;
    @NonNull
    public final LinearLayout appBarSearch;
    @NonNull
    public final EditText btnGoSearch;
    @NonNull
    public final ImageView btnMenuLeft;
    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final FragmentContainerView container;
    @NonNull
    public final RelativeLayout idRlRoot;
    @NonNull
    public final TextView idTvSearch;

    /**
     * Written only through the subclass's setSearchVm; readers use getSearchVm.
     */
    @Bindable
    public SearchVM searchVm;

    /**
     * The constructor parameters follow slot order rather than field order, and the local field
     * count is passed through to the base binding.
     */
    public ActivitySimulatorGameSearchBinding(
        Object _bindingComponent,
        View _root,
    int _localFieldCount,
    LinearLayout appBarSearch,
    EditText btnGoSearch,
    ImageView btnMenuLeft,
    ImageView btnSearch,
    FragmentContainerView container,
    RelativeLayout idRlRoot,
    Toolbar idTl,
    TextView idTvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarSearch = appBarSearch;
        this.btnGoSearch = btnGoSearch;
        this.btnMenuLeft = btnMenuLeft;
        this.btnSearch = btnSearch;
        this.container = container;
        this.idRlRoot = idRlRoot;
        this.idTl = idTl;
        this.idTvSearch = idTvSearch;
    }

    @Nullable
    public SearchVM getSearchVm() {
        return searchVm;
    }

    /**
     * The concrete subclass decides whether setting the view model triggers a rebind.
     */
    public abstract void setSearchVm(@Nullable SearchVM searchVm);

    // static methods for inflate/bind

    @NonNull
    public static ActivitySimulatorGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component and returns an unattached binding.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimulatorGameSearchBinding inflate(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup root,
    boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root as well.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySimulatorGameSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding type.
        return (ActivitySimulatorGameSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_simulator_game_search, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySimulatorGameSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout parameters from a parent are not applied.
        return (ActivitySimulatorGameSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_simulator_game_search, null, false, component);
    }

    public static ActivitySimulatorGameSearchBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySimulatorGameSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_simulator_game_search, otherwise the cast to this type
        // does not hold.
        return (ActivitySimulatorGameSearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_simulator_game_search);
    }
}
