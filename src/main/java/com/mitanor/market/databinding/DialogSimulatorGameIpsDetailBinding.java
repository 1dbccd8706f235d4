package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogSimulatorGameIpsDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView mtvTitle;

  @NonNull
  public final android.widget.TextView tvContent;

  protected DialogSimulatorGameIpsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView mtvTitle, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mtvTitle = mtvTitle;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogSimulatorGameIpsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimulatorGameIpsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorGameIpsDetailBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_ips_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSimulatorGameIpsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimulatorGameIpsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorGameIpsDetailBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_ips_detail, null, false, component);
  }

  public static DialogSimulatorGameIpsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorGameIpsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSimulatorGameIpsDetailBinding)bind(component, view, R.layout.dialog_simulator_game_ips_detail);
  }
}
