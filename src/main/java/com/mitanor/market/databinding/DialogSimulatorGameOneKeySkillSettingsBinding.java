package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogSimulatorGameOneKeySkillSettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View keyHideView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSkill;

  protected DialogSimulatorGameOneKeySkillSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View keyHideView, androidx.recyclerview.widget.RecyclerView rvSkill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyHideView = keyHideView;
    this.rvSkill = rvSkill;
  }

  @NonNull
  public static DialogSimulatorGameOneKeySkillSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimulatorGameOneKeySkillSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorGameOneKeySkillSettingsBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_one_key_skill_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSimulatorGameOneKeySkillSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimulatorGameOneKeySkillSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorGameOneKeySkillSettingsBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_one_key_skill_settings, null, false, component);
  }

  public static DialogSimulatorGameOneKeySkillSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorGameOneKeySkillSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSimulatorGameOneKeySkillSettingsBinding)bind(component, view, R.layout.dialog_simulator_game_one_key_skill_settings);
  }
}
