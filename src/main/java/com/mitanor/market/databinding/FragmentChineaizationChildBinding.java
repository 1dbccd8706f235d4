/*
 * Abstract binding for the fragment_chineaization_child layout. Its only named child is the
 * included refresh-list binding, and it has bindable slots for a SrlCommonVM and a
 * ChinesizationChildVM. Instances come from the static bind and inflate methods, each of which
 * passes this layout id to ViewDataBinding and casts the result. The concrete subclass supplies
 * both setters.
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
import com.mitanor.market.viewmodel.fragment.home.ChinesizationChildVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentChineaizationChildBinding extends ViewDataBinding {
  /**
   * Binding of the included layout; the subclass pushes srlCommonVm into it during
   * executeBindings.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @Bindable
  public SrlCommonVM srlCommonVm;

  /**
   * The subclass setter stores this reference without setting a dirty bit, so assigning it
   * triggers no rebind.
   */
  @Bindable
  public ChinesizationChildVM chinesizationVm;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, and srlCommon is stored once.
   */
  public FragmentChineaizationChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding srlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlCommon = srlCommon;
  }

  /**
   * Binds an existing view against this layout id, using the given component.
   */
  @Deprecated
  public static FragmentChineaizationChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChineaizationChildBinding)bind(component, view, R.layout.fragment_chineaization_child);
  }

  public static FragmentChineaizationChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChineaizationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentChineaizationChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chineaization_child, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @Deprecated
  @NonNull
  public static FragmentChineaizationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentChineaizationChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chineaization_child, null, false, component);
  }

  @NonNull
  public static FragmentChineaizationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component. attachToRoot decides whether the tree is added to root or root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentChineaizationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    return srlCommonVm;
  }

  /**
   * Implemented by the subclass, which sets dirty bit 0x2, notifies property 185 and requests a
   * rebind.
   */
  public abstract void setSrlCommonVm(@Nullable SrlCommonVM vm);

  @Nullable
  public ChinesizationChildVM getChinesizationVm() {
    return chinesizationVm;
  }

  public abstract void setChinesizationVm(@Nullable ChinesizationChildVM vm);
}
