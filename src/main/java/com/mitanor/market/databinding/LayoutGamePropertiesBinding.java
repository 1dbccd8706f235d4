/*
 * Wraps the layout_game_properties layout and exposes its single RecyclerView as labelList. The
 * binding declares no bindable variables, so it has no setters or getters. The static inflate and
 * bind helpers create the instance, each ending in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_game_properties.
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

public abstract class LayoutGamePropertiesBinding extends ViewDataBinding {
  /**
   * This is the only view reference, and its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView labelList;

  /**
   * _localFieldCount is passed straight to the base class, and this type adds no observable state
   * of its own.
   */
  public LayoutGamePropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idRvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelList = idRvLabel;
  }

  @Deprecated
  public static LayoutGamePropertiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGamePropertiesBinding)bind(component, view, R.layout.layout_game_properties);
  }

  public static LayoutGamePropertiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGamePropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGamePropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGamePropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach create the view detached, without parent LayoutParams for
    // its root.
    return (LayoutGamePropertiesBinding)inflateInternal(inflater, R.layout.layout_game_properties, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGamePropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutGamePropertiesBinding)inflateInternal(inflater, R.layout.layout_game_properties, root, attachToRoot, component);
  }
}
