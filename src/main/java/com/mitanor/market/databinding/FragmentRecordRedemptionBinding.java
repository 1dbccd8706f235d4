/*
 * Declares the binding for the fragment_record_redemption layout. It holds the included
 * include_srl_common binding and bindable references to a SrlCommonVM and a RecordRedemptionVM.
 * The static inflate and bind overloads are the way to obtain an instance. All of them hand
 * R.layout.fragment_record_redemption to the library's inflateInternal or bind, and they use the
 * default binding component when none is passed. The setters are abstract so that the concrete
 * subclass controls how an assignment schedules a rebind; the getters just return the stored
 * fields.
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
import com.mitanor.market.viewmodel.fragment.trading.RecordRedemptionVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentRecordRedemptionBinding extends ViewDataBinding {
  /**
   * The included layout's binding, assigned once in the constructor.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  @Bindable
  public RecordRedemptionVM mRecordRedemptionVM;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 1.
   */
  public FragmentRecordRedemptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding includeSrlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  public abstract void setRecordRedemptionVM(@Nullable RecordRedemptionVM recordRedemptionVM);

  @Nullable
  public RecordRedemptionVM getRecordRedemptionVM() {
    return mRecordRedemptionVM;
  }

  public static FragmentRecordRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and unattached, so adding the root view to a container is left to
   * the caller.
   */
  public static FragmentRecordRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordRedemptionBinding>inflateInternal(inflater, R.layout.fragment_record_redemption, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentRecordRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordRedemptionBinding>inflateInternal(inflater, R.layout.fragment_record_redemption, null, false, component);
  }

  public static FragmentRecordRedemptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordRedemptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the library's bind returns for this layout
    // id.
    return (FragmentRecordRedemptionBinding)bind(component, view, R.layout.fragment_record_redemption);
  }
}
