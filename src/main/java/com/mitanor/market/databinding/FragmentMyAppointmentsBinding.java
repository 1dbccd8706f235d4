/*
 * Gives typed access to the fragment_my_appointments layout: the included include_srl_common
 * binding and one bindable SrlCommonVM field. The inflate overloads build the view tree,
 * optionally inside a parent, and bind wraps a view already inflated from this layout. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). The concrete
 * subclass implements setViewModel, and getViewModel reads back what it stored.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentMyAppointmentsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSrlCommonBinding srlBinding;

  /**
   * Stays null until setViewModel runs, and the subclass forwards it to the included binding.
   */
  @Bindable
  public SrlCommonVM mViewModel;

  /**
   * The root container is not a constructor argument here, so the subclass keeps its own reference
   * to it.
   */
  public FragmentMyAppointmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding srlBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlBinding = srlBinding;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMyAppointmentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_appointments, null, false, component);
  }

  @NonNull
  public static FragmentMyAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentMyAppointmentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_appointments, parent, attachToParent, component);
  }

  public static FragmentMyAppointmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAppointmentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_my_appointments.
    return (FragmentMyAppointmentsBinding)bind(component, view, R.layout.fragment_my_appointments);
  }
}
