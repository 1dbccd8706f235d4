/*
 * Exposes the views of the item_simulator_game_one_key_skill_settings layout together with one
 * bindable SimulatorSkillSettingsInfo value. The static factories create the binding from a view
 * or by inflating that layout; the default variants supply DataBindingUtil.getDefaultComponent()
 * to the deprecated ones. Callers set the value through setSkillSettingsInfo.
 * ItemSimulatorGameOneKeySkillSettingsBindingImpl implements it by storing the value in
 * mSkillSettingsInfo and scheduling executeBindings, which writes the derived texts into the
 * views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SimulatorSkillSettingsInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemSimulatorGameOneKeySkillSettingsBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setSkillSettingsInfo. It is null until then, and
   * getSkillSettingsInfo returns it as is.
   */
  @Bindable
  public SimulatorSkillSettingsInfo mSkillSettingsInfo;

  /**
   * Located by id only; executeBindings never writes to it.
   */
  @NonNull
  public final TextView keyHideView;

  @NonNull
  public final MediumBoldTextView skillNameView;

  @NonNull
  public final TextView skillContentView;

  /**
   * Arguments map to fields by position. The subclass passes slots 3, 1 and 2 in this order, so
   * both places must change together.
   */
  public ItemSimulatorGameOneKeySkillSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idSS1KeyHide, MediumBoldTextView idTvS1,
      TextView idTvS1Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyHideView = idSS1KeyHide;
    this.skillNameView = idTvS1;
    this.skillContentView = idTvS1Content;
  }

  @Deprecated
  public static ItemSimulatorGameOneKeySkillSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view hierarchy was inflated from this skill settings layout.
    return (ItemSimulatorGameOneKeySkillSettingsBinding)bind(component, view, R.layout.item_simulator_game_one_key_skill_settings);
  }

  public static ItemSimulatorGameOneKeySkillSettingsBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimulatorGameOneKeySkillSettingsBinding inflateDefault(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorGameOneKeySkillSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container.
    return (ItemSimulatorGameOneKeySkillSettingsBinding)inflateInternal(inflater, R.layout.item_simulator_game_one_key_skill_settings, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorGameOneKeySkillSettingsBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemSimulatorGameOneKeySkillSettingsBinding)inflateInternal(inflater, R.layout.item_simulator_game_one_key_skill_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimulatorGameOneKeySkillSettingsBinding inflateWithRootDefault(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations must store the value in mSkillSettingsInfo so getSkillSettingsInfo sees it.
   * Null is accepted and yields an empty key text and the fallback content text.
   */
  public abstract void setSkillSettingsInfo(@Nullable SimulatorSkillSettingsInfo skillSettingsInfo);

  @Nullable
  public SimulatorSkillSettingsInfo getSkillSettingsInfo() {
    return mSkillSettingsInfo;
  }
}
