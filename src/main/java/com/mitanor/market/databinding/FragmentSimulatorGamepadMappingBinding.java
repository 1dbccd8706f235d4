/*
 * Holds one RecyclerView and creates its view tree from
 * R.layout.fragment_simulator_gamepad_mapping. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout, either directly or through another overload.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). bind
 * wraps a view of the same layout that is already inflated, instead of creating one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class FragmentSimulatorGamepadMappingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView basicRecyclerView;

  /**
   * The local field count goes straight to ViewDataBinding; the subclass passes 0, so no
   * observable fields are watched.
   */
  public FragmentSimulatorGamepadMappingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRvBasic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicRecyclerView = idRvBasic;
  }

  @NonNull
  public static FragmentSimulatorGamepadMappingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSimulatorGamepadMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSimulatorGamepadMappingBinding>inflateInternal(inflater, R.layout.fragment_simulator_gamepad_mapping, null, false, component);
  }

  @NonNull
  public static FragmentSimulatorGamepadMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSimulatorGamepadMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimulatorGamepadMappingBinding>inflateInternal(inflater, R.layout.fragment_simulator_gamepad_mapping, root, attachToRoot, component);
  }

  public static FragmentSimulatorGamepadMappingBinding bind(@NonNull View view) {
    // Expects the root view of fragment_simulator_gamepad_mapping and casts the result to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSimulatorGamepadMappingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSimulatorGamepadMappingBinding)bind(component, view, R.layout.fragment_simulator_gamepad_mapping);
  }
}
