/*
 * Gives typed access to the fragment_simulator_game_state_import_list layout. It holds two
 * included layouts as their own bindings (an auto-load setting header and a common block of type
 * IncludeSrlCommonBinding), a ConstraintLayout and a hint TextView. It also holds an SrlCommonVM
 * view model. The views are fixed in the constructor. The view model is set later through
 * setViewModel, which each subclass must implement, and read back with getViewModel. As in the
 * other bindings, the short inflate and bind overloads add DataBindingUtil's default component and
 * forward to the deprecated ones, which pass the layout id to ViewDataBinding.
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

public abstract class FragmentSimulatorGameStateImportListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSimulatorAutoLoadSettingHeaderBinding autoLoadSetting;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Set from the idISrl constructor argument. The field name and the argument name differ.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final TextView tvTopHint;

  @Bindable
  public SrlCommonVM mViewModel;

  /**
   * The included bindings arrive already built, alongside the plain views, in this parameter
   * order.
   */
  public FragmentSimulatorGameStateImportListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSimulatorAutoLoadSettingHeaderBinding idAutoLoadSetting,
      ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl, TextView idTvTopHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLoadSetting = idAutoLoadSetting;
    this.clRoot = idClRoot;
    this.srlCommon = idISrl;
    this.tvTopHint = idTvTopHint;
  }

  /**
   * Abstract here, so every subclass decides how the value is stored and what rebinding it
   * triggers.
   */
  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    // Returns whatever was last stored in mViewModel, or null if nothing has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentSimulatorGameStateImportListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorGameStateImportListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached. The caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameStateImportListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_state_import_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameStateImportListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null and false here are what make the single-argument inflate return a detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_state_import_list, null, false, component);
  }

  public static FragmentSimulatorGameStateImportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimulatorGameStateImportListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding for this layout id to be of this class. Any other class throws
    // ClassCastException.
    return (FragmentSimulatorGameStateImportListBinding)bind(component, view, R.layout.fragment_simulator_game_state_import_list);
  }
}
