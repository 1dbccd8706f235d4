/*
 * Declares the binding type for fragment_bt_game, whose one named child is an included
 * include_srl_common layout exposed as its own binding. It carries two bindable slots, one of type
 * SrlCommonVM and one of type BtGameVM, each filled through an abstract setter the subclass
 * implements. Overloads without a component pass DataBindingUtil's default component on to those
 * that take one, which load or wrap the fragment_bt_game layout.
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
import com.mitanor.market.viewmodel.fragment.home.BtGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentBtGameBinding extends ViewDataBinding {
  /**
   * Binding of the included layout, not a plain view; the subclass forwards invalidation, pending
   * checks and the lifecycle owner to it.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommonBinding;

  /**
   * Last value given to setSrlVM; the subclass passes it down to the included binding on the next
   * rebind.
   */
  @Bindable
  public SrlCommonVM mSrlVM;

  /**
   * Last value given to setBtGameVM; getBtGameVM returns it unchanged and it is null until set.
   */
  @Bindable
  public BtGameVM mBtGameVM;

  public FragmentBtGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding srlCommonBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlCommonBinding = srlCommonBinding;
  }

  public abstract void setSrlVM(@Nullable SrlCommonVM srlVM);

  @Nullable
  public SrlCommonVM getSrlVM() {
    return mSrlVM;
  }

  public abstract void setBtGameVM(@Nullable BtGameVM btGameVM);

  @Nullable
  public BtGameVM getBtGameVM() {
    return mBtGameVM;
  }

  @NonNull
  public static FragmentBtGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBtGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root view itself.
    return ViewDataBinding.<FragmentBtGameBinding>inflateInternal(inflater, R.layout.fragment_bt_game, null, false, component);
  }

  @NonNull
  public static FragmentBtGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBtGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBtGameBinding>inflateInternal(inflater, R.layout.fragment_bt_game, root, attachToRoot, component);
  }

  public static FragmentBtGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBtGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_bt_game, since the result is cast to this
    // type.
    return (FragmentBtGameBinding)bind(component, view, R.layout.fragment_bt_game);
  }
}
