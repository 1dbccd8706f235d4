/*
 * Declares the binding for the fragment_record_recycle layout, with the included
 * include_srl_common binding and bindable references to a SrlCommonVM and a RecordRecycleVM.
 * Callers obtain an instance through the static inflate or bind overloads. Each overload passes
 * R.layout.fragment_record_recycle to the library's inflateInternal or bind, using the default
 * component when none is given. The setters are left abstract for the concrete subclass to decide
 * how a new value triggers a rebind, and the getters return the stored fields.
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
import com.mitanor.market.viewmodel.fragment.trading.RecordRecycleVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentRecordRecycleBinding extends ViewDataBinding {
  /**
   * Binding of the included layout; it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  @Bindable
  public RecordRecycleVM mRecordRecycleVM;

  /**
   * The base class allocates tracking for _localFieldCount observed fields; the subclass passes 1.
   */
  public FragmentRecordRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding includeSrlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  public abstract void setRecordRecycleVM(@Nullable RecordRecycleVM recordRecycleVM);

  @Nullable
  public RecordRecycleVM getRecordRecycleVM() {
    return mRecordRecycleVM;
  }

  public static FragmentRecordRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component before delegating to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root is not attached and the caller must place it in a
   * container.
   */
  public static FragmentRecordRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordRecycleBinding>inflateInternal(inflater, R.layout.fragment_record_recycle, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentRecordRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordRecycleBinding>inflateInternal(inflater, R.layout.fragment_record_recycle, null, false, component);
  }

  public static FragmentRecordRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding looked up by layout id, hence the cast.
    return (FragmentRecordRecycleBinding)bind(component, view, R.layout.fragment_record_recycle);
  }
}
