/*
 * Holds typed references to the views of fragment_simulator_game_installed_list and to the nested
 * binding of its included include_srl_common layout. It also carries one bindable variable, vm.
 * The static inflate and bind overloads all reach ViewDataBinding.inflateInternal or bind with
 * that layout id, using DataBindingUtil's default component when none is given. setVm is abstract
 * so the generated subclass can mark vm dirty and schedule a rebind, while getVm just returns the
 * field.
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

public abstract class FragmentSimulatorGameInstalledListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is a child binding, not a View. The included layout's own views and its vm are reached
   * through it.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final TextView tvGameCount;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final View vLineTop;

  /**
   * The subclass writes this field in setVm. Assigning it directly skips the dirty flag, so the
   * included layout would not receive the new value.
   */
  @Bindable
  public SrlCommonVM vm;

  /**
   * Parameters are positional: the included binding comes second, and the views follow in the
   * order declared here.
   */
  public FragmentSimulatorGameInstalledListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl,
      TextView idTvGameCount, TextView idTvStorage, View idVLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.srlCommon = idISrl;
    this.tvGameCount = idTvGameCount;
    this.tvStorage = idTvStorage;
    this.vLineTop = idVLineTop;
  }

  /**
   * An implementation must both store vm and request a rebind. The subclass also forwards vm into
   * srlCommon during executeBindings.
   */
  public abstract void setVm(@Nullable SrlCommonVM vm);

  @Nullable
  public SrlCommonVM getVm() {
    // Returns null until setVm has been called with a value.
    return vm;
  }

  @NonNull
  public static FragmentSimulatorGameInstalledListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorGameInstalledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation as above, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameInstalledListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the layout is added to root. With a null root, the XML root's layout
    // params are not applied.
    return ViewDataBinding.<FragmentSimulatorGameInstalledListBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_installed_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameInstalledListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentSimulatorGameInstalledListBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_installed_list, null, false, component);
  }

  public static FragmentSimulatorGameInstalledListBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimulatorGameInstalledListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from this layout id.
    return (FragmentSimulatorGameInstalledListBinding)bind(component, view, R.layout.fragment_simulator_game_installed_list);
  }
}
