/*
 * Declares the ten view fields of the joystick-selection dialog layout and the static ways to
 * inflate R.layout.dialog_selected_joystick or bind an existing view of it. It declares no
 * bindable variables or setters, so callers reach the views directly through the final fields,
 * which the constructor fills once from its arguments. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and both bind overloads in ViewDataBinding.bind, with the
 * non-deprecated variants supplying DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogSelectedJoystickBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDefaultJoy;

  @NonNull
  public final ConstraintLayout clStick;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDefaultJoy;

  @NonNull
  public final ImageView ivStick;

  @NonNull
  public final MediumBoldTextView mtvTitle;

  @NonNull
  public final RadioButton rbDefaultJoy;

  @NonNull
  public final RadioButton rbStick;

  @NonNull
  public final LinearLayout rgContent;

  @NonNull
  public final TextView tvSave;

  /**
   * Arguments must come in this order because the subclass passes them cast from its bindings
   * array, so reordering the parameters without changing that call would put views in the wrong
   * fields or fail the casts.
   */
  public DialogSelectedJoystickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDefaultJoy, ConstraintLayout clStick, ImageView ivBack,
      ImageView ivDefaultJoy, ImageView ivStick, MediumBoldTextView mtvTitle,
      RadioButton rbDefaultJoy, RadioButton rbStick, LinearLayout rgContent, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDefaultJoy = clDefaultJoy;
    this.clStick = clStick;
    this.ivBack = ivBack;
    this.ivDefaultJoy = ivDefaultJoy;
    this.ivStick = ivStick;
    this.mtvTitle = mtvTitle;
    this.rbDefaultJoy = rbDefaultJoy;
    this.rbStick = rbStick;
    this.rgContent = rgContent;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogSelectedJoystickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, keeping the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectedJoystickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectedJoystickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<DialogSelectedJoystickBinding>inflateInternal(inflater, R.layout.dialog_selected_joystick, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectedJoystickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectedJoystickBinding>inflateInternal(inflater, R.layout.dialog_selected_joystick, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogSelectedJoystickBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectedJoystickBinding) ViewDataBinding.bind(component, view, R.layout.dialog_selected_joystick);
  }

  public static DialogSelectedJoystickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
