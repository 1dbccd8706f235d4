/*
 * Holds the included include_srl_common binding of the fragment_my_sell_record layout, along with
 * the SRL and sell-record view models the layout reads. Each inflate overload resolves a binding
 * component, falling back to the default one, and inflates the fixed layout id. The bind overloads
 * cast the result to this type. The setters are abstract, so a subclass decides what assigning
 * each view model marks dirty.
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
import com.mitanor.market.viewmodel.fragment.trading.MySellRecordVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentMySellRecordBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSrlCommonBinding srlBinding;

  /**
   * Assign through setSrlVM rather than writing this field, so the subclass can react to the
   * change.
   */
  @Bindable
  public SrlCommonVM mSrlVM;

  @Bindable
  public MySellRecordVM mSellRecordVM;

  /**
   * Only the include is held as a view reference; the layout root is reached through the base
   * class.
   */
  public FragmentMySellRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding srlBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlBinding = srlBinding;
  }

  public abstract void setSrlVM(@Nullable SrlCommonVM srlVM);

  @Nullable
  public SrlCommonVM getSrlVM() {
    return mSrlVM;
  }

  public abstract void setSellRecordVM(@Nullable MySellRecordVM sellRecordVM);

  @Nullable
  public MySellRecordVM getSellRecordVM() {
    return mSellRecordVM;
  }

  @NonNull
  public static FragmentMySellRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMySellRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySellRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMySellRecordBinding>inflateInternal(inflater, R.layout.fragment_my_sell_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMySellRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must attach.
    return ViewDataBinding.<FragmentMySellRecordBinding>inflateInternal(inflater, R.layout.fragment_my_sell_record, null, false, component);
  }

  public static FragmentMySellRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMySellRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_my_sell_record.
    return (FragmentMySellRecordBinding)bind(component, view, R.layout.fragment_my_sell_record);
  }
}
