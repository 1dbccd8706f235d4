/*
 * Gives typed, non-null handles to the views of the fragment_simulator_game_hd_mode layout: a
 * title, a description text, a Switch, a plain View, and a RadioGroup holding three RadioButtons.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * one layout id. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * The concrete subclass finds the views and hands them to the constructor, so this class only
 * stores them.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentSimulatorGameHdModeBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioGroup rgHdMode;

  @NonNull
  public final Switch scOpen;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View vOpen;

  /**
   * Each view argument is stored in the matching final field. Arguments are matched by position,
   * so a subclass must pass them in exactly this order.
   */
  public FragmentSimulatorGameHdModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumBoldTextView idMtvTitle, RadioButton idRbHigh, RadioButton idRbLow,
      RadioButton idRbMedium, RadioGroup idRgHdMode, Switch idScOpen, TextView idTvDesc,
      View idVOpen) {
    // _localFieldCount is the number of observable slots the base class reserves for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = idMtvTitle;
    this.rbHigh = idRbHigh;
    this.rbLow = idRbLow;
    this.rbMedium = idRbMedium;
    this.rgHdMode = idRgHdMode;
    this.scOpen = idScOpen;
    this.tvDesc = idTvDesc;
    this.vOpen = idVOpen;
  }

  @NonNull
  public static FragmentSimulatorGameHdModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with the default component, so both paths share
    // one inflate call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorGameHdModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation as above, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameHdModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With a null root, the layout
    // params of the XML root element are not applied.
    return ViewDataBinding.<FragmentSimulatorGameHdModeBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_hd_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameHdModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned binding's root view is detached and the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentSimulatorGameHdModeBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_hd_mode, null, false, component);
  }

  public static FragmentSimulatorGameHdModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimulatorGameHdModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a view tree inflated from this layout id.
    return (FragmentSimulatorGameHdModeBinding)bind(component, view, R.layout.fragment_simulator_game_hd_mode);
  }
}
