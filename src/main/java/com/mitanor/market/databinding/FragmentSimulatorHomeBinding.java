/*
 * Exposes the home layout R.layout.fragment_simulator_home as eleven non-null view fields plus one
 * bindable view model. The constructor stores each view it receives under a field name that
 * differs from the parameter name. Static inflate and bind overloads produce instances through
 * ViewDataBinding and use the default component when none is given. The view model is read through
 * getViewModel, while storing a new one is left to the concrete subclass's setViewModel.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;

public abstract class FragmentSimulatorHomeBinding extends ViewDataBinding {
  @Bindable
  public BaseVM mViewModel;

  @NonNull
  public final ConstraintLayout appBarSearchLayout;

  @NonNull
  public final LinearLayoutCompat behaviorLayout;

  @NonNull
  public final ShapeableImageView menuUserImage;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ImageView localGamesImage;

  @NonNull
  public final ScrollIndicatorView titleIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Parameters are positional: the first view, appBarSearch, becomes appBarSearchLayout, and the
   * last, idVpContent, becomes contentPager, so callers must pass them in this order.
   */
  public FragmentSimulatorHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout appBarSearch,
      LinearLayoutCompat behaviorRl, ShapeableImageView btnMenuUser,
      CoordinatorLayout coordinator, AppBarLayout idAbl, ImageView idIvDownload,
      ImageView idIvLocalGames, ScrollIndicatorView idSivTitle, Toolbar idTl,
      TextView idTvSearch, ViewPager idVpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSearchLayout = appBarSearch;
    this.behaviorLayout = behaviorRl;
    this.menuUserImage = btnMenuUser;
    this.coordinatorLayout = coordinator;
    this.appBarLayout = idAbl;
    this.downloadImage = idIvDownload;
    this.localGamesImage = idIvLocalGames;
    this.titleIndicator = idSivTitle;
    this.toolbar = idTl;
    this.searchText = idTvSearch;
    this.contentPager = idVpContent;
  }

  @NonNull
  public static FragmentSimulatorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSimulatorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSimulatorHomeBinding>inflateInternal(inflater, R.layout.fragment_simulator_home, null, false, component);
  }

  @NonNull
  public static FragmentSimulatorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSimulatorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimulatorHomeBinding>inflateInternal(inflater, R.layout.fragment_simulator_home, root, attachToRoot, component);
  }

  public static FragmentSimulatorHomeBinding bind(@NonNull View view) {
    // Expects the root view of fragment_simulator_home and casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSimulatorHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSimulatorHomeBinding)bind(component, view, R.layout.fragment_simulator_home);
  }

  @Nullable
  public BaseVM getViewModel() {
    // Returns null when no view model has been set.
    return mViewModel;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows a null argument.
   */
  public abstract void setViewModel(@Nullable BaseVM viewModel);
}
