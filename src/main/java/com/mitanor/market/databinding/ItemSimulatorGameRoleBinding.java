/*
 * Exposes the icon and name views of the item_simulator_game_role layout and one bindable
 * SimulatorGameRoleInfo. The static bind and inflate factories build the binding for that layout;
 * the non-deprecated ones pass DataBindingUtil.getDefaultComponent() into the deprecated ones.
 * setRoleInfo is implemented by ItemSimulatorGameRoleBindingImpl, which keeps the value in
 * mRoleInfo and later loads the icon and sets the name text from it.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SimulatorGameRoleInfo;

public abstract class ItemSimulatorGameRoleBinding extends ViewDataBinding {
  /**
   * Null until setRoleInfo stores a value, and returned unchanged by getRoleInfo.
   */
  @Bindable
  public SimulatorGameRoleInfo mRoleInfo;

  @NonNull
  public final ImageView roleIcon;

  /**
   * Despite the field name, executeBindings writes the role's name here, not a skill name.
   */
  @NonNull
  public final TextView roleSkillName;

  /**
   * The subclass passes slots 1 and 2 in this order; positions must stay matched with those casts.
   */
  public ItemSimulatorGameRoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvGameRole, TextView idIvRoleSkillName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roleIcon = idIvGameRole;
    this.roleSkillName = idIvRoleSkillName;
  }

  @Deprecated
  public static ItemSimulatorGameRoleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view hierarchy inflated from item_simulator_game_role.
    return (ItemSimulatorGameRoleBinding)bind(component, view, R.layout.item_simulator_game_role);
  }

  public static ItemSimulatorGameRoleBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimulatorGameRoleBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorGameRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSimulatorGameRoleBinding)inflateInternal(inflater, R.layout.item_simulator_game_role, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorGameRoleBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root. False uses root only for layout
    // parameters.
    return (ItemSimulatorGameRoleBinding)inflateInternal(inflater, R.layout.item_simulator_game_role, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimulatorGameRoleBinding inflateWithRootDefault(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null is accepted: both the image source and the name text then become null.
   */
  public abstract void setRoleInfo(@Nullable SimulatorGameRoleInfo roleInfo);

  @Nullable
  public SimulatorGameRoleInfo getRoleInfo() {
    return mRoleInfo;
  }
}
