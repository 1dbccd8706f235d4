/*
 * Holds typed references to the views of the fragment_all_model_brand layout, so callers use
 * fields instead of looking views up by id. The constructor stores six views that it receives
 * already resolved, and the subclass supplies setViewModel. Each inflate and bind factory passes
 * that layout id to ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default
 * component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentAllModelBrandBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbMaxDown;

  @NonNull
  public final RadioButton rbNewDown;

  @NonNull
  public final RadioGroup rgContent;

  @NonNull
  public final RecyclerView rvClassify;

  /**
   * getViewModel returns this value, and it stays null until a model is assigned; the subclass
   * writes it in setViewModel.
   */
  @Bindable
  public SrlCommonVM viewModel;

  /**
   * Passes the binding component, root view and count of observed local fields up to
   * ViewDataBinding, then keeps each view reference exactly as handed in.
   */
  public FragmentAllModelBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvContent, RadioButton rbDef, RadioButton rbMaxDown,
      RadioButton rbNewDown, RadioGroup rgContent, RecyclerView rvClassify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvContent = fcvContent;
    this.rbDef = rbDef;
    this.rbMaxDown = rbMaxDown;
    this.rbNewDown = rbNewDown;
    this.rgContent = rgContent;
    this.rvClassify = rvClassify;
  }

  /**
   * The subclass decides whether setting a model also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentAllModelBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so ordinary callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllModelBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and its layout
    // parameters are not resolved against any parent.
    return (FragmentAllModelBrandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_model_brand, null, false, component);
  }

  @NonNull
  public static FragmentAllModelBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is true, the inflated layout is added to root; when it
    // is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllModelBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAllModelBrandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_model_brand, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAllModelBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllModelBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the existing view tree must match.
    return (FragmentAllModelBrandBinding)bind(component, view, R.layout.fragment_all_model_brand);
  }
}
