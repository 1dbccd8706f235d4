/*
 * Holds typed references to the five views of the one-key-skill simulator layout: two recycler
 * views, a switch and two text views. It declares no view model, so the class only stores views
 * and offers static ways to get an instance. Inflating goes through inflateInternal with
 * R.layout.fragment_simulator_came_one_key_skill, and binding an existing view goes through the
 * library bind call. Both paths supply the default binding component when the caller gives none.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class FragmentSimulatorCameOneKeySkillBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gameRoleRv;

  @NonNull
  public final RecyclerView gameRoleSkillsRv;

  @NonNull
  public final Switch skillSwitch;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes these views positionally, so the parameter order must match its casts;
   * e.g. idTvTitle arrives last and is stored in titleText.
   */
  public FragmentSimulatorCameOneKeySkillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRvGameRole, RecyclerView idRvGameRoleSkills,
      Switch idSwSkill, TextView idTvReset, TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameRoleRv = idRvGameRole;
    this.gameRoleSkillsRv = idRvGameRoleSkills;
    this.skillSwitch = idSwSkill;
    this.resetText = idTvReset;
    this.titleText = idTvTitle;
  }

  @Deprecated
  public static FragmentSimulatorCameOneKeySkillBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Works only when view is the root of the one-key-skill layout, since the cast expects this
    // binding type.
    return (FragmentSimulatorCameOneKeySkillBinding) bind(component, view, R.layout.fragment_simulator_came_one_key_skill);
  }

  public static FragmentSimulatorCameOneKeySkillBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorCameOneKeySkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new view is added to root; otherwise a given
    // root only lends layout params.
    return inflateWithComponentAndRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorCameOneKeySkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSimulatorCameOneKeySkillBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout's root view is returned detached.
    return inflateInternal(inflater, R.layout.fragment_simulator_came_one_key_skill, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSimulatorCameOneKeySkillBinding inflateWithComponentAndRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_simulator_came_one_key_skill, root, attachToRoot, component);
  }
}
