/*
 * Abstract binding for the hot game recommendation layout. It holds the included refresh layout
 * and two bindable view models with getters. Its static factories inflate or bind that layout. The
 * setters are abstract, so the concrete binding decides how a new model reaches the views.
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
import com.mitanor.market.viewmodel.fragment.home.BeforeSpecialVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentHotGameRecommendBinding extends ViewDataBinding {
  // variable name
  @Bindable
  public SrlCommonVM mSrlCommonVm;
  @Bindable
  public BeforeSpecialVM mBeforeSpecialVm;

  /**
   * Binding of the included include_srl_common layout, fixed at construction.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  /**
   * _localFieldCount tells the base class how many observed field slots to reserve.
   */
  public FragmentHotGameRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding includeSrlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
  }

  public abstract void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm);

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    return this.mSrlCommonVm;
  }

  public abstract void setBeforeSpecialVm(@Nullable BeforeSpecialVM BeforeSpecialVm);

  @Nullable
  public BeforeSpecialVM getBeforeSpecialVm() {
    return this.mBeforeSpecialVm;
  }

  @NonNull
  public static FragmentHotGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHotGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHotGameRecommendBinding>inflateInternal(inflater, R.layout.fragment_hot_game_recommend, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHotGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads load R.layout.fragment_hot_game_recommend through inflateInternal.
    return ViewDataBinding.<FragmentHotGameRecommendBinding>inflateInternal(inflater, R.layout.fragment_hot_game_recommend, root, attachToRoot, component);
  }

  public static FragmentHotGameRecommendBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotGameRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHotGameRecommendBinding)bind(component, view, R.layout.fragment_hot_game_recommend);
  }
}
