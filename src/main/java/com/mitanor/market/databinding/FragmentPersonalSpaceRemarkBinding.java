/*
 * Declares the binding surface for the remark layout: a root ConstraintLayout, a nested
 * IncludeSrlCommonBinding for the included include_srl_common layout, and a bindable SrlCommonVM.
 * The static inflateLayout and bindView overloads cast whatever inflateInternal or bind returns
 * for fragment_personal_space_remark to this type. The subclass implements setViewModel and
 * forwards the model into the nested binding.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentPersonalSpaceRemarkBinding extends ViewDataBinding {
  /**
   * A child binding object for the included layout rather than a view; its own views and model are
   * reached through it.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Written by the subclass setter and passed on to includeSrlCommon during the subclass's
   * executeBindings.
   */
  @Bindable
  public SrlCommonVM viewModel;

  /**
   * The parameter order differs from the field order, so the subclass must pass the root first and
   * the include binding second.
   */
  public FragmentPersonalSpaceRemarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idCl, IncludeSrlCommonBinding idISrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idCl;
    this.includeSrlCommon = idISrl;
  }

  @Nullable
  public SrlCommonVM getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @NonNull
  @Deprecated
  public static FragmentPersonalSpaceRemarkBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return (FragmentPersonalSpaceRemarkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_space_remark, null, false, component);
  }

  @NonNull
  public static FragmentPersonalSpaceRemarkBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalSpaceRemarkBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentPersonalSpaceRemarkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_space_remark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalSpaceRemarkBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalSpaceRemarkBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree from this layout instead of inflating a new one.
    return (FragmentPersonalSpaceRemarkBinding)bind(component, view, R.layout.fragment_personal_space_remark);
  }

  public static FragmentPersonalSpaceRemarkBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
}
