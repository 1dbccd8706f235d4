/*
 * Exposes four views of the item_simulator_game_role_skill layout and one bindable
 * SimulatorGameRoleSkillInfo. The static factories create the binding from an existing view or by
 * inflating the layout; the default variants supply DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Those call ViewDataBinding.bind or inflateInternal with the layout id.
 * Subclasses implement setSkillInfo and must keep mSkillInfo in step so getSkillInfo returns the
 * current value.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;

public abstract class ItemSimulatorGameRoleSkillBinding extends ViewDataBinding {
  /**
   * Null until setSkillInfo stores a value.
   */
  @Bindable
  public SimulatorGameRoleSkillInfo mSkillInfo;

  @NonNull
  public final ImageView roleSkillIcon;

  @NonNull
  public final TextView roleSkillDesc;

  /**
   * Typed as a LinearLayout, so this is a container of views, not a text view.
   */
  @NonNull
  public final LinearLayout roleSkillNameContainer;

  @NonNull
  public final TextView roleSkillText;

  /**
   * Arguments map to fields by position, so a subclass must pass its views in this exact order.
   */
  public ItemSimulatorGameRoleSkillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvRoleSkill, TextView idIvRoleSkillDesc,
      LinearLayout idIvRoleSkillName, TextView idTvRoleSkill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roleSkillIcon = idIvRoleSkill;
    this.roleSkillDesc = idIvRoleSkillDesc;
    this.roleSkillNameContainer = idIvRoleSkillName;
    this.roleSkillText = idTvRoleSkill;
  }

  @Deprecated
  public static ItemSimulatorGameRoleSkillBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view hierarchy inflated from item_simulator_game_role_skill.
    return (ItemSimulatorGameRoleSkillBinding)bind(component, view, R.layout.item_simulator_game_role_skill);
  }

  public static ItemSimulatorGameRoleSkillBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimulatorGameRoleSkillBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorGameRoleSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, leaving the caller to add getRoot() to a container.
    return (ItemSimulatorGameRoleSkillBinding)inflateInternal(inflater, R.layout.item_simulator_game_role_skill, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorGameRoleSkillBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root. False uses root only for layout
    // parameters.
    return (ItemSimulatorGameRoleSkillBinding)inflateInternal(inflater, R.layout.item_simulator_game_role_skill, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimulatorGameRoleSkillBinding inflateWithRootDefault(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations must store the value in mSkillInfo, because getSkillInfo reads that field
   * directly.
   */
  public abstract void setSkillInfo(@Nullable SimulatorGameRoleSkillInfo skillInfo);

  @Nullable
  public SimulatorGameRoleSkillInfo getSkillInfo() {
    return mSkillInfo;
  }
}
