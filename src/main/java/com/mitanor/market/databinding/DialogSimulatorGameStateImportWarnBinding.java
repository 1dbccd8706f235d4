package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogSimulatorGameStateImportWarnBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbNoRemind;

  @NonNull
  public final android.view.View tvDefault;

  @NonNull
  public final android.view.View okText;

  @NonNull
  public final android.widget.TextView titleText02;

  @NonNull
  public final android.view.View tvBtnCancel;

  @NonNull
  public final android.view.View tvBtnConfirm;

  protected DialogSimulatorGameStateImportWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox idCbNoRemind,
      android.view.View idTvDefault,
      android.view.View idOkText,
      android.widget.TextView idTitleText02,
      android.view.View idTvBtnCancel,
      android.view.View idTvBtnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNoRemind = idCbNoRemind;
    this.tvDefault = idTvDefault;
    this.okText = idOkText;
    this.titleText02 = idTitleText02;
    this.tvBtnCancel = idTvBtnCancel;
    this.tvBtnConfirm = idTvBtnConfirm;
  }

  @NonNull
  public static DialogSimulatorGameStateImportWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimulatorGameStateImportWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorGameStateImportWarnBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_state_import_warn, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSimulatorGameStateImportWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimulatorGameStateImportWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorGameStateImportWarnBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_state_import_warn, null, false, component);
  }

  public static DialogSimulatorGameStateImportWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorGameStateImportWarnBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSimulatorGameStateImportWarnBinding)bind(component, view, R.layout.dialog_simulator_game_state_import_warn);
  }
}
