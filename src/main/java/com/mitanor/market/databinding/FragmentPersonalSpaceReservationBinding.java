/*
 * Declares the binding surface for the reservation layout: a root ConstraintLayout, an
 * IncludeSrlCommonBinding for the included layout, two text views and a bindable SrlCommonVM.
 * Every inflateLayout and bindView overload resolves fragment_personal_space_reservation and casts
 * the result to this type. setViewModel is left to the subclass, which forwards the model into the
 * nested binding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentPersonalSpaceReservationBinding extends ViewDataBinding {
  /**
   * A child binding for the included layout rather than a view; its views and model are reached
   * through it.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  /**
   * Holds a view reference only; no expression in the subclass reads or writes this text view or
   * wxHitText.
   */
  @NonNull
  public final TextView openWxText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView wxHitText;

  @Bindable
  public SrlCommonVM viewModel;

  /**
   * Arguments arrive as root, include, then the two text views. The subclass fills idOpenWx from
   * slot 3 and idWxHit from slot 2, so this order must match those casts.
   */
  public FragmentPersonalSpaceReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl,
      TextView idOpenWx, TextView idWxHit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.includeSrlCommon = idISrl;
    this.openWxText = idOpenWx;
    this.wxHitText = idWxHit;
  }

  @Nullable
  public SrlCommonVM getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @NonNull
  @Deprecated
  public static FragmentPersonalSpaceReservationBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that the caller adds to a
    // container.
    return (FragmentPersonalSpaceReservationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_space_reservation, null, false, component);
  }

  @NonNull
  public static FragmentPersonalSpaceReservationBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalSpaceReservationBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPersonalSpaceReservationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_space_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalSpaceReservationBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalSpaceReservationBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (FragmentPersonalSpaceReservationBinding)bind(component, view, R.layout.fragment_personal_space_reservation);
  }

  public static FragmentPersonalSpaceReservationBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
}
