/*
 * Binds the activity_hour_game layout to typed references: a constraint layout, an included app
 * toolbar binding, a scroll indicator for titles and a ViewPager for content. It also holds
 * bindable HourGameVM and BaseVM slots. Every static inflate and bind factory resolves through
 * ViewDataBinding with R.layout.activity_hour_game. The setters are abstract, so storing a
 * view-model and requesting a rebind is left to a concrete subclass. The getters only return the
 * fields, which stay null until set.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.home.HourGameVM;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public abstract class ActivityHourGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;

  @NonNull
  public final ScrollIndicatorView titleIndicator;

  @NonNull
  public final ViewPager contentViewPager;

  /**
   * Written only through setHourGameVM; callers reading it through the getter must handle null.
   */
  @Bindable
  public HourGameVM hourGameVM;

  @Bindable
  public BaseVM baseVM;

  /**
   * The base constructor takes _localFieldCount to size its observer slots; the four views follow
   * in the order the layout's bindings array supplies them.
   */
  public ActivityHourGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout coordinator, IncludeAppToolbarCommonBinding idITl,
      ScrollIndicatorView idSivTitle, ViewPager idVpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinator;
    this.includeAppToolbarCommon = idITl;
    this.titleIndicator = idSivTitle;
    this.contentViewPager = idVpContent;
  }

  public abstract void setHourGameVM(@Nullable HourGameVM hourGameVM);

  @Nullable
  public HourGameVM getHourGameVM() {
    return hourGameVM;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  /**
   * Uses the default binding component; the deprecated overload accepts an explicit one.
   */
  @NonNull
  public static ActivityHourGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHourGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is returned
    // unattached.
    return ViewDataBinding.<ActivityHourGameBinding>inflateInternal(inflater, R.layout.activity_hour_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHourGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHourGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityHourGameBinding>inflateInternal(inflater, R.layout.activity_hour_game, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_hour_game for the cast in the delegate to
   * hold.
   */
  public static ActivityHourGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHourGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHourGameBinding)bind(component, view, R.layout.activity_hour_game);
  }
}
