package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvSimulatorGameCoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View clRoot;

  @NonNull
  public final android.view.View groupTopRight;

  @NonNull
  public final android.widget.TextView mtvTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final android.widget.CheckBox scOpen;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.view.View tvName;

  @NonNull
  public final android.view.View vPlace;

  @NonNull
  public final android.view.View viewOpen;

  protected ItemRvSimulatorGameCoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View idClRoot,
      android.view.View idGroupTopRight,
      android.widget.TextView idMtvTitle,
      androidx.recyclerview.widget.RecyclerView idRvContent,
      android.widget.CheckBox idScOpen,
      android.widget.TextView idTvDesc,
      android.view.View idTvName,
      android.view.View idVPlace,
      android.view.View idViewOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.groupTopRight = idGroupTopRight;
    this.mtvTitle = idMtvTitle;
    this.rvContent = idRvContent;
    this.scOpen = idScOpen;
    this.tvDesc = idTvDesc;
    this.tvName = idTvName;
    this.vPlace = idVPlace;
    this.viewOpen = idViewOpen;
  }

  @NonNull
  public static ItemRvSimulatorGameCoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorGameCoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorGameCoreSettingBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_core_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorGameCoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorGameCoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorGameCoreSettingBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_core_setting, null, false, component);
  }

  public static ItemRvSimulatorGameCoreSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorGameCoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvSimulatorGameCoreSettingBinding)bind(component, view, R.layout.item_rv_simulator_game_core_setting);
  }
}
