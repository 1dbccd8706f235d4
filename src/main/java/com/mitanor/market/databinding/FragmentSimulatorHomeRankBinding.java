/*
 * Declares the typed views and the bindable SimulatorAllClassifyHomeVM for the
 * fragment_simulator_home_rank layout, with static factories to inflate or bind it. Every factory
 * passes R.layout.fragment_simulator_home_rank to ViewDataBinding.inflateInternal or bind, which
 * returns the matching concrete binding. The overloads without a component use DataBindingUtil's
 * default component. A subclass implements setVm and supplies the views through the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorAllClassifyHomeVM;
import com.mitanor.market.widget.viewpager.NoScrollViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class FragmentSimulatorHomeRankBinding extends ViewDataBinding {
    @NonNull
    public final ImageView filterButton;
    @NonNull
    public final ScrollIndicatorView titleIndicator;
    @NonNull
    public final NoScrollViewPager contentPager;
    /**
     * Backing field for getVm. Only the subclass's setVm writes it.
     */
    @Bindable
    public SimulatorAllClassifyHomeVM vm;

    /**
     * The parameters keep the layout's id names. The constructor copies them, in order, into the
     * filter button, the title indicator and the content pager fields.
     */
    public FragmentSimulatorHomeRankBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idIvFiltrate, ScrollIndicatorView idSivTitle,
                                               NoScrollViewPager idVpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterButton = idIvFiltrate;
        this.titleIndicator = idSivTitle;
        this.contentPager = idVpContent;
    }

    public abstract void setVm(@Nullable SimulatorAllClassifyHomeVM vm);

    @Nullable
    public SimulatorAllClassifyHomeVM getVm() {
        return vm;
    }

    @NonNull
    public static FragmentSimulatorHomeRankBinding inflateView(@NonNull LayoutInflater inflater) {
        // Passes the default component and no parent.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSimulatorHomeRankBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the root detached from any view group.
        return ViewDataBinding.<FragmentSimulatorHomeRankBinding>inflateInternal(inflater, R.layout.fragment_simulator_home_rank, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSimulatorHomeRankBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return ViewDataBinding.<FragmentSimulatorHomeRankBinding>inflateInternal(inflater, R.layout.fragment_simulator_home_rank, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSimulatorHomeRankBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSimulatorHomeRankBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSimulatorHomeRankBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of fragment_simulator_home_rank.
        return (FragmentSimulatorHomeRankBinding) bind(component, view, R.layout.fragment_simulator_home_rank);
    }
}
