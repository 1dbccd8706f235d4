/*
 * Declares the typed views and two bindable view models, a SrlCommonVM and a BaseVM, for the
 * fragment_simulator_home_recommend layout, with static factories to inflate or bind it. The views
 * include a binding for an included layout, srlCommon. Each factory passes this layout id to
 * inflateInternal or bind, and the component-less overloads use DataBindingUtil's default
 * component. A subclass implements both setters and fills the fields through the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import viewmodel.BaseVM;

public abstract class FragmentSimulatorHomeRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout appBarSearch;
    @NonNull
    public final ShapeableImageView menuUserAvatar;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Binding of the included layout, not a View. Its updates are run by whatever drives this
     * binding.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;
    @NonNull
    public final ImageView coreListButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView searchText;
    /**
     * Backing field for getSrlVm. It is written only through setSrlVm in a subclass.
     */
    @Bindable
    public SrlCommonVM srlVm;
    /**
     * Backing field for getBaseVm. It is kept apart from srlVm, so each view model can be set on
     * its own.
     */
    @Bindable
    public BaseVM baseVm;

    /**
     * The parameters keep the layout's id names and are renamed on assignment. For example,
     * btnMenuUser becomes menuUserAvatar and idIvCoreList becomes coreListButton. Callers must
     * pass the views in this exact order.
     */
    public FragmentSimulatorHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout appBarSearch,
                                                    ShapeableImageView btnMenuUser, AppBarLayout idAbl, ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl,
                                                    ImageView idIvCoreList, Toolbar idTl, TextView idTvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarSearch = appBarSearch;
        this.menuUserAvatar = btnMenuUser;
        this.appBar = idAbl;
        this.rootLayout = idClRoot;
        this.srlCommon = idISrl;
        this.coreListButton = idIvCoreList;
        this.toolbar = idTl;
        this.searchText = idTvSearch;
    }

    /**
     * A subclass stores vm in srlVm. getSrlVm then returns that value.
     */
    public abstract void setSrlVm(@Nullable SrlCommonVM vm);

    @Nullable
    public SrlCommonVM getSrlVm() {
        return srlVm;
    }

    /**
     * A subclass stores vm in baseVm, which getBaseVm returns.
     */
    public abstract void setBaseVm(@Nullable BaseVM vm);

    @Nullable
    public BaseVM getBaseVm() {
        return baseVm;
    }

    @NonNull
    public static FragmentSimulatorHomeRecommendBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSimulatorHomeRecommendBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the default component.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSimulatorHomeRecommendBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root before the binding is
        // returned.
        return ViewDataBinding.<FragmentSimulatorHomeRecommendBinding>inflateInternal(inflater, R.layout.fragment_simulator_home_recommend, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSimulatorHomeRecommendBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached.
        return ViewDataBinding.<FragmentSimulatorHomeRecommendBinding>inflateInternal(inflater, R.layout.fragment_simulator_home_recommend, null, false, component);
    }

    @Deprecated
    public static FragmentSimulatorHomeRecommendBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of fragment_simulator_home_recommend.
        return (FragmentSimulatorHomeRecommendBinding) bind(component, view, R.layout.fragment_simulator_home_recommend);
    }

    public static FragmentSimulatorHomeRecommendBinding bindView(@NonNull View view) {
        // Binds an existing view, using the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
