/*
 * Gives typed access to the fragment_month_game_child layout: the included include_srl_common
 * binding plus two bindable fields, one MonthGameChildVM and one SrlCommonVM. The inflate
 * overloads build the view tree, optionally inside a parent, and bind wraps a view already
 * inflated from this layout. The shorter overloads supply DataBindingUtil.getDefaultComponent() to
 * the longer ones. Both setters belong to the concrete subclass, so that class decides how each
 * model reaches the views.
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
import com.mitanor.market.viewmodel.fragment.home.MonthGameChildVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentMonthGameChildBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSrlCommonBinding srlBinding;

  @Bindable
  public MonthGameChildVM mViewModel;

  /**
   * Kept apart from mViewModel: the two are set under different variable ids, and only this one is
   * passed on to the included binding.
   */
  @Bindable
  public SrlCommonVM mSrlViewModel;

  public FragmentMonthGameChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding srlBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlBinding = srlBinding;
  }

  /**
   * Both setters are abstract, so the subclass decides which change schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MonthGameChildVM viewModel);

  @Nullable
  public MonthGameChildVM getViewModel() {
    return mViewModel;
  }

  public abstract void setSrlViewModel(@Nullable SrlCommonVM srlViewModel);

  @Nullable
  public SrlCommonVM getSrlViewModel() {
    return mSrlViewModel;
  }

  @NonNull
  public static FragmentMonthGameChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthGameChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMonthGameChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_month_game_child, null, false, component);
  }

  @NonNull
  public static FragmentMonthGameChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies layout parameters and the caller adds
    // the root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthGameChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentMonthGameChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_month_game_child, parent, attachToParent, component);
  }

  public static FragmentMonthGameChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthGameChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_month_game_child.
    return (FragmentMonthGameChildBinding)bind(component, view, R.layout.fragment_month_game_child);
  }
}
