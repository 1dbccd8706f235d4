/*
 * Abstract binding for the hot game update child layout. It holds one included refresh layout and
 * two bindable view models, SrlCommonVM and HotGameUpdateChildVM, each with a getter. The setters
 * are abstract. Static inflate and bind methods load or attach
 * R.layout.fragment_hot_game_update_child, using the default DataBindingUtil component unless one
 * is passed.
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
import com.mitanor.market.viewmodel.fragment.home.HotGameUpdateChildVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentHotGameUpdateChildBinding extends ViewDataBinding {
  // variable name
  @Bindable
  public SrlCommonVM mSrlCommonVm;
  @Bindable
  public HotGameUpdateChildVM mHotGameUpdateChildVm;

  /**
   * Binding of the included refresh layout, set once in the constructor.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  /**
   * _localFieldCount is the number of observed field slots the base class reserves.
   */
  public FragmentHotGameUpdateChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding includeSrlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
  }

  public abstract void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm);

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    return this.mSrlCommonVm;
  }

  public abstract void setHotGameUpdateChildVm(@Nullable HotGameUpdateChildVM HotGameUpdateChildVm);

  @Nullable
  public HotGameUpdateChildVM getHotGameUpdateChildVm() {
    return this.mHotGameUpdateChildVm;
  }

  @NonNull
  public static FragmentHotGameUpdateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHotGameUpdateChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotGameUpdateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHotGameUpdateChildBinding>inflateInternal(inflater, R.layout.fragment_hot_game_update_child, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHotGameUpdateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads end here, passing root and attachToRoot through to inflateInternal.
    return ViewDataBinding.<FragmentHotGameUpdateChildBinding>inflateInternal(inflater, R.layout.fragment_hot_game_update_child, root, attachToRoot, component);
  }

  public static FragmentHotGameUpdateChildBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotGameUpdateChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHotGameUpdateChildBinding)bind(component, view, R.layout.fragment_hot_game_update_child);
  }
}
