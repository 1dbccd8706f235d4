/*
 * Gives typed access to the fragment_dailog_app_detail layout: one title TextView, four TextView
 * buttons, and a DialogDEtailBottomVM as the layout variable. Inflation goes through
 * ViewDataBinding.inflateInternal, and wrapping an existing view goes through
 * ViewDataBinding.bind, both keyed by that one layout id. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to its explicit-component
 * twin, so both paths share one body. Once a binding exists, setVm hands it the view model and
 * getVm reads it back.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.DialogDEtailBottomVM;

public abstract class FragmentDailogAppDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView thirdButton;

  @NonNull
  public final TextView fourthButton;

  @Bindable
  public DialogDEtailBottomVM vm;

  public FragmentDailogAppDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView firstButton, TextView secondButton,
      TextView thirdButton, TextView fourthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
  }

  public abstract void setVm(@Nullable DialogDEtailBottomVM vm);

  @Nullable
  public DialogDEtailBottomVM getVm() {
    // Returns the field as last stored, which is null until something assigns it.
    return vm;
  }

  @NonNull
  public static FragmentDailogAppDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailogAppDetailBinding inflateViewDefault(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDailogAppDetailBinding>inflateInternal(inflater, R.layout.fragment_dailog_app_detail, null, false, component);
  }

  @NonNull
  public static FragmentDailogAppDetailBinding inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent at once. When it is false,
    // parent only supplies the root's layout parameters.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailogAppDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentDailogAppDetailBinding>inflateInternal(inflater, R.layout.fragment_dailog_app_detail, parent, attachToParent, component);
  }

  public static FragmentDailogAppDetailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailogAppDetailBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding produced for this view and layout id is of this class.
    return (FragmentDailogAppDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dailog_app_detail);
  }
}
