package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitanor.market.R;

public abstract class ItemRvSimulatorGameDetailCheatChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout idClRoot;

  @NonNull
  public final TextView idTvName;

  protected ItemRvSimulatorGameDetailCheatChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, TextView idTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idClRoot = idClRoot;
    this.idTvName = idTvName;  }

  @NonNull
  public static ItemRvSimulatorGameDetailCheatChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorGameDetailCheatChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorGameDetailCheatChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_detail_cheat_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorGameDetailCheatChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorGameDetailCheatChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorGameDetailCheatChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_detail_cheat_child, null, false, component);
  }

  public static ItemRvSimulatorGameDetailCheatChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorGameDetailCheatChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvSimulatorGameDetailCheatChildBinding)bind(component, view, R.layout.item_rv_simulator_game_detail_cheat_child);
  }
}
