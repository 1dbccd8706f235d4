/*
 * Gives typed access to the views of the fragment_simulator_game_nds_screen_layout layout. These
 * are a title view, a description TextView, a Switch, a plain View, a RadioGroup and ten
 * RadioButtons. A binding comes either from inflating the layout through an inflate overload or
 * from bind on a view already inflated from it. The short overloads only add DataBindingUtil's
 * default component before delegating to the deprecated ones, which give the layout id to
 * ViewDataBinding. Each view reference is final and is assigned once in the constructor, so it
 * stays fixed for the binding's life.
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

public abstract class FragmentSimulatorGameNdsScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView mtvTitle;

  @NonNull
  public final RadioButton rbBottom;

  @NonNull
  public final RadioButton rbBottomTop;

  @NonNull
  public final RadioButton rbFlippedHybridBottom;

  @NonNull
  public final RadioButton rbFlippedHybridTop;

  @NonNull
  public final RadioButton rbHybridBottom;

  @NonNull
  public final RadioButton rbHybridTop;

  @NonNull
  public final RadioButton rbLeftRight;

  @NonNull
  public final RadioButton rbRightLeft;

  @NonNull
  public final RadioButton rbTop;

  @NonNull
  public final RadioButton rbTopBottom;

  /**
   * Held as its own reference, separate from the ten RadioButton fields.
   */
  @NonNull
  public final RadioGroup rgScreenLayout;

  /**
   * android.widget.Switch, the platform widget, not a compat switch class.
   */
  @NonNull
  public final Switch scOpen;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vOpen;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the views in
   * the layout. The subclass must pass each view cast to the matching type, or the call does not
   * compile.
   */
  public FragmentSimulatorGameNdsScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumBoldTextView idMtvTitle, RadioButton idRbBottom,
      RadioButton idRbBottomTop, RadioButton idRbFlippedHybridBottom,
      RadioButton idRbFlippedHybridTop, RadioButton idRbHybridBottom, RadioButton idRbHybridTop,
      RadioButton idRbLeftRight, RadioButton idRbRightLeft, RadioButton idRbTop,
      RadioButton idRbTopBottom, RadioGroup idRgScreenLayout, Switch idScOpen, TextView idTvDesc,
      View idVOpen) {
    // The local field count is handed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.mtvTitle = idMtvTitle;
    this.rbBottom = idRbBottom;
    this.rbBottomTop = idRbBottomTop;
    this.rbFlippedHybridBottom = idRbFlippedHybridBottom;
    this.rbFlippedHybridTop = idRbFlippedHybridTop;
    this.rbHybridBottom = idRbHybridBottom;
    this.rbHybridTop = idRbHybridTop;
    this.rbLeftRight = idRbLeftRight;
    this.rbRightLeft = idRbRightLeft;
    this.rbTop = idRbTop;
    this.rbTopBottom = idRbTopBottom;
    this.rgScreenLayout = idRgScreenLayout;
    this.scOpen = idScOpen;
    this.tvDesc = idTvDesc;
    this.vOpen = idVOpen;
  }

  @NonNull
  public static FragmentSimulatorGameNdsScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attachToRoot are passed through. Only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorGameNdsScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached. The caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameNdsScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_nds_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameNdsScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null and false here are what make the single-argument inflate return a detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_nds_screen_layout, null, false, component);
  }

  public static FragmentSimulatorGameNdsScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimulatorGameNdsScreenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this class. Otherwise it throws
    // ClassCastException.
    return (FragmentSimulatorGameNdsScreenLayoutBinding)bind(component, view, R.layout.fragment_simulator_game_nds_screen_layout);
  }
}
