/*
 * Exposes 24 views of R.layout.fragment_simulator_gamepad_settings as non-null final fields: port,
 * reset, save, vibration and pressure views, two seek bars with value labels, and a fragment
 * container. The constructor only stores the views it is given; the subclass decides which mapped
 * slot feeds each parameter. Static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal and use the default component when none is passed, while bind
 * attaches to an existing view of the same layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public abstract class FragmentSimulatorGamepadSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout idClPressureSettings;

  @NonNull
  public final ConstraintLayout idClVibrationBinding;

  /**
   * Comes from slot 24, the highest slot in the id table.
   */
  @NonNull
  public final FragmentContainerView idFcvContent;

  @NonNull
  public final LinearLayout idLlPorts;

  /**
   * Comes from slot 17 of the mapped array.
   */
  @NonNull
  public final SeekBar idSbPressureModifier;

  /**
   * Comes from slot 21; idTvTriggerDeadzoneValue comes from slot 22.
   */
  @NonNull
  public final SeekBar idSbTriggerDeadzone;

  @NonNull
  public final Switch idSwVibrationEnabled;

  /**
   * idTvPort1 through idTvPort4 come from consecutive slots 2 to 5, and idLlPorts comes from slot
   * 1.
   */
  @NonNull
  public final CheckedTextView idTvPort1;

  @NonNull
  public final CheckedTextView idTvPort2;

  @NonNull
  public final CheckedTextView idTvPort3;

  @NonNull
  public final CheckedTextView idTvPort4;

  @NonNull
  public final TextView idTvPortsHit;

  @NonNull
  public final TextView idTvPressureDesc;

  @NonNull
  public final TextView idTvPressureModifierValue;

  @NonNull
  public final TextView idTvPressureSummary;

  @NonNull
  public final TextView idTvPressureTitle;

  @NonNull
  public final TextView idTvReset;

  @NonNull
  public final TextView idTvSave;

  @NonNull
  public final TextView idTvTriggerDeadzoneValue;

  @NonNull
  public final TextView idTvTriggerDesc;

  @NonNull
  public final TextView idTvValuePlace;

  @NonNull
  public final TextView idTvVibrationDevice;

  @NonNull
  public final TextView idTvVibrationStatus;

  @NonNull
  public final TextView idTvVibrationTitle;

  /**
   * Parameters are assigned by position, and the subclass's casts follow this order, so adding a
   * view means changing both lists. For example, the third argument, idFcvContent, arrives as
   * bindings[24] cast to FragmentContainerView.
   */
  public FragmentSimulatorGamepadSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClPressureSettings,
      ConstraintLayout idClVibrationBinding, FragmentContainerView idFcvContent,
      LinearLayout idLlPorts, SeekBar idSbPressureModifier, SeekBar idSbTriggerDeadzone,
      Switch idSwVibrationEnabled, CheckedTextView idTvPort1, CheckedTextView idTvPort2,
      CheckedTextView idTvPort3, CheckedTextView idTvPort4, TextView idTvPortsHit,
      TextView idTvPressureDesc, TextView idTvPressureModifierValue, TextView idTvPressureSummary,
      TextView idTvPressureTitle, TextView idTvReset, TextView idTvSave,
      TextView idTvTriggerDeadzoneValue, TextView idTvTriggerDesc, TextView idTvValuePlace,
      TextView idTvVibrationDevice, TextView idTvVibrationStatus, TextView idTvVibrationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idClPressureSettings = idClPressureSettings;
    this.idClVibrationBinding = idClVibrationBinding;
    this.idFcvContent = idFcvContent;
    this.idLlPorts = idLlPorts;
    this.idSbPressureModifier = idSbPressureModifier;
    this.idSbTriggerDeadzone = idSbTriggerDeadzone;
    this.idSwVibrationEnabled = idSwVibrationEnabled;
    this.idTvPort1 = idTvPort1;
    this.idTvPort2 = idTvPort2;
    this.idTvPort3 = idTvPort3;
    this.idTvPort4 = idTvPort4;
    this.idTvPortsHit = idTvPortsHit;
    this.idTvPressureDesc = idTvPressureDesc;
    this.idTvPressureModifierValue = idTvPressureModifierValue;
    this.idTvPressureSummary = idTvPressureSummary;
    this.idTvPressureTitle = idTvPressureTitle;
    this.idTvReset = idTvReset;
    this.idTvSave = idTvSave;
    this.idTvTriggerDeadzoneValue = idTvTriggerDeadzoneValue;
    this.idTvTriggerDesc = idTvTriggerDesc;
    this.idTvValuePlace = idTvValuePlace;
    this.idTvVibrationDevice = idTvVibrationDevice;
    this.idTvVibrationStatus = idTvVibrationStatus;
    this.idTvVibrationTitle = idTvVibrationTitle;
  }

  @NonNull
  public static FragmentSimulatorGamepadSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSimulatorGamepadSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and a false attach flag, so the root comes back unattached and without
    // parent layout params.
    return ViewDataBinding.<FragmentSimulatorGamepadSettingsBinding>inflateInternal(inflater, R.layout.fragment_simulator_gamepad_settings, null, false, component);
  }

  @NonNull
  public static FragmentSimulatorGamepadSettingsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSimulatorGamepadSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument sets the returned binding type, so no explicit cast is needed
    // here.
    return ViewDataBinding.<FragmentSimulatorGamepadSettingsBinding>inflateInternal(inflater, R.layout.fragment_simulator_gamepad_settings, root, attachToRoot, component);
  }

  public static FragmentSimulatorGamepadSettingsBinding bind(@NonNull View view) {
    // Expects the root view of fragment_simulator_gamepad_settings and casts the result to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSimulatorGamepadSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the component first and the layout id last, matching the parameter order of
    // ViewDataBinding.bind.
    return (FragmentSimulatorGamepadSettingsBinding)bind(component, view, R.layout.fragment_simulator_gamepad_settings);
  }
}
