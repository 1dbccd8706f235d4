/*
 * Declares the fields and creation entry points of the binding for R.layout.activity_my_trading,
 * whose parts are a ConstraintLayout and two included layouts. The constructor only stores what a
 * subclass passes in. Every bind and inflate overload resolves through ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ActivityMyTradingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout tabContainer;

  /**
   * tabPart and toolbarBinding are bindings of included layouts, not views.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding tabPart;

  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarBinding;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which sizes its observer slots from it.
   */
  public ActivityMyTradingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout tabContainer, PartTablayoutViewpagerBinding tabPart,
      IncludeAppToolbarCommonBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.tabPart = tabPart;
    // The constructor parameter named toolbar is stored in toolbarBinding.
    this.toolbarBinding = toolbar;
  }

  public static ActivityMyTradingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTradingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type for the activity_my_trading layout.
    return (ActivityMyTradingBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_trading);
  }

  @NonNull
  public static ActivityMyTradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyTradingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_trading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attaching.
    return (ActivityMyTradingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_trading, null, false, component);
  }
}
