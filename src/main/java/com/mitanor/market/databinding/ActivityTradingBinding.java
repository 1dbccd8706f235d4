/*
 * Declares the binding type for the activity_trading layout. It holds the views and nested
 * bindings that the generated subclass resolves, plus the bindable TradingVM reference. Callers
 * get an instance from the static inflate or bind methods. Each of these resolves
 * R.layout.activity_trading through ViewDataBinding, using either the given component or
 * DataBindingUtil's default one.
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.trading.TradingVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityTradingBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setTradingVM and read through getTradingVM.
   */
  @Bindable
  public TradingVM mTradingVM;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final PartTablayoutViewpagerBinding partTablayoutViewpager;

  @NonNull
  public final IncludeAppToolbarCommonBinding appToolbar;

  public ActivityTradingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout constraintLayout, PartTablayoutViewpagerBinding partTablayoutViewpager,
      IncludeAppToolbarCommonBinding appToolbar) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.partTablayoutViewpager = partTablayoutViewpager;
    this.appToolbar = appToolbar;
  }

  /**
   * Implemented by the generated subclass, which decides whether setting a view model schedules a
   * rebind.
   */
  public abstract void setTradingVM(@Nullable TradingVM tradingVM);

  @Nullable
  public TradingVM getTradingVM() {
    return mTradingVM;
  }

  @NonNull
  public static ActivityTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. attachToParent follows the usual LayoutInflater rule for adding
    // the root to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityTradingBinding>inflateInternal(inflater, R.layout.activity_trading, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to the
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTradingBinding>inflateInternal(inflater, R.layout.activity_trading, null, false, component);
  }

  public static ActivityTradingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ActivityTradingBinding)bind(component, view, R.layout.activity_trading);
  }
}
