/*
 * Holds direct references to the views of the key settings layout and offers static entry points
 * that either inflate that layout or attach to a view already built from it. Every inflate path
 * ends in ViewDataBinding.inflateInternal with the layout_simulator_game_key_settings resource.
 * The bind path ends in ViewDataBinding.bind with the same resource. The view fields are final and
 * are set once by the constructor, so they stay fixed for the binding's lifetime.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutSimulatorGameKeySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clKeySettingHit;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivKeySettingBack;

  @NonNull
  public final ImageView ivKeySettingHit;

  @NonNull
  public final ImageView ivKeySettingSave;

  @NonNull
  public final ConstraintLayout llKeySettings;

  @NonNull
  public final ConstraintLayout rlKeySettingDiaphaneity;

  @NonNull
  public final RelativeLayout rlKeySettingHide;

  @NonNull
  public final RelativeLayout rlKeySettingMultipleClick;

  @NonNull
  public final ConstraintLayout rlKeySettingSize;

  @NonNull
  public final Switch sKeyHide;

  @NonNull
  public final Switch sKeyMultipleClick;

  @NonNull
  public final ImageView tvDiaphaneityAdd;

  @NonNull
  public final ImageView tvDiaphaneitySubtract;

  @NonNull
  public final TextView tvKeySettingDefault;

  @NonNull
  public final TextView tvKeySettingJoystick;

  @NonNull
  public final ImageView tvSizeAdd;

  @NonNull
  public final ImageView tvSizeSubtract;

  /**
   * Views are passed in alphabetical field order, not layout order. _localFieldCount is the number
   * of observable fields a subclass tracks; both Impl and LandImpl pass 0.
   */
  public LayoutSimulatorGameKeySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clKeySettingHit, ConstraintLayout clRoot,
      ImageView ivKeySettingBack, ImageView ivKeySettingHit, ImageView ivKeySettingSave,
      ConstraintLayout llKeySettings, ConstraintLayout rlKeySettingDiaphaneity,
      RelativeLayout rlKeySettingHide, RelativeLayout rlKeySettingMultipleClick,
      ConstraintLayout rlKeySettingSize, Switch sKeyHide, Switch sKeyMultipleClick,
      ImageView tvDiaphaneityAdd, ImageView tvDiaphaneitySubtract, TextView tvKeySettingDefault,
      TextView tvKeySettingJoystick, ImageView tvSizeAdd, ImageView tvSizeSubtract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clKeySettingHit = clKeySettingHit;
    this.clRoot = clRoot;
    this.ivKeySettingBack = ivKeySettingBack;
    this.ivKeySettingHit = ivKeySettingHit;
    this.ivKeySettingSave = ivKeySettingSave;
    this.llKeySettings = llKeySettings;
    this.rlKeySettingDiaphaneity = rlKeySettingDiaphaneity;
    this.rlKeySettingHide = rlKeySettingHide;
    this.rlKeySettingMultipleClick = rlKeySettingMultipleClick;
    this.rlKeySettingSize = rlKeySettingSize;
    this.sKeyHide = sKeyHide;
    this.sKeyMultipleClick = sKeyMultipleClick;
    this.tvDiaphaneityAdd = tvDiaphaneityAdd;
    this.tvDiaphaneitySubtract = tvDiaphaneitySubtract;
    this.tvKeySettingDefault = tvKeySettingDefault;
    this.tvKeySettingJoystick = tvKeySettingJoystick;
    this.tvSizeAdd = tvSizeAdd;
    this.tvSizeSubtract = tvSizeSubtract;
  }

  @NonNull
  public static LayoutSimulatorGameKeySettingsBinding inflateLayoutDefault(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component from DataBindingUtil. The view is inflated with no
    // parent and is not attached, so no parent layout params are applied to it.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSimulatorGameKeySettingsBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false makes the binding's root a detached view, which the
    // caller must add to a hierarchy itself.
    return ViewDataBinding.<LayoutSimulatorGameKeySettingsBinding>inflateInternal(inflater, R.layout.layout_simulator_game_key_settings, null, false, component);
  }

  @NonNull
  public static LayoutSimulatorGameKeySettingsBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a caller that needs a custom component must call
    // inflateLayoutWithRoot directly.
    return inflateLayoutWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSimulatorGameKeySettingsBinding inflateLayoutWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout params. If root is null, nothing is attached.
    return ViewDataBinding.<LayoutSimulatorGameKeySettingsBinding>inflateInternal(inflater, R.layout.layout_simulator_game_key_settings, root, attachToRoot, component);
  }

  public static LayoutSimulatorGameKeySettingsBinding bindLayoutDefault(@NonNull View view) {
    // Binds to a view that already holds this layout instead of inflating a new one.
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimulatorGameKeySettingsBinding bindLayout(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this layout id is not a
    // LayoutSimulatorGameKeySettingsBinding.
    return (LayoutSimulatorGameKeySettingsBinding) ViewDataBinding.bind(component, view, R.layout.layout_simulator_game_key_settings);
  }
}
