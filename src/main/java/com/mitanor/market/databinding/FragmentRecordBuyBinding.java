/*
 * Declares the binding for the fragment_record_buy layout. It holds the binding of the included
 * include_srl_common layout and two bindable view-model references, and offers static entry points
 * that either inflate the layout or attach to an existing view. Every inflate and bind overload
 * ends in the library's inflateInternal or bind with R.layout.fragment_record_buy, and the default
 * binding component is filled in when the caller gives none. The setters are abstract, so the
 * concrete subclass decides how an assignment marks views for rebinding, while the getters read
 * the shared fields directly.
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
import com.mitanor.market.viewmodel.fragment.trading.RecordBuyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentRecordBuyBinding extends ViewDataBinding {
  /**
   * Binding of the included layout, received through the constructor and fixed for the life of
   * this binding.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  @Bindable
  public RecordBuyVM mRecordBuyVM;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the concrete subclass
   * passes 1, for the included binding.
   */
  public FragmentRecordBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding includeSrlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  public abstract void setRecordBuyVM(@Nullable RecordBuyVM recordBuyVM);

  @Nullable
  public RecordBuyVM getRecordBuyVM() {
    return mRecordBuyVM;
  }

  public static FragmentRecordBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not know about components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  public static FragmentRecordBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordBuyBinding>inflateInternal(inflater, R.layout.fragment_record_buy, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentRecordBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordBuyBinding>inflateInternal(inflater, R.layout.fragment_record_buy, null, false, component);
  }

  public static FragmentRecordBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding chosen by
    // the layout id.
    return (FragmentRecordBuyBinding)bind(component, view, R.layout.fragment_record_buy);
  }
}
